/*
 * Stand-in for Smaato's ad repository (com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository),
 * which no registry serves: it records each request that reached it.
 */
package com.smaato.sdk.core.mvvm.repository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SmaatoSdkRepository {
    // One entry per request: the list, the location and the two strings.
    public final List<List<Object>> received = new ArrayList<>();

    public static void l(SmaatoSdkRepository repository, List list, String location, String first, String second) {
        repository.received.add(Arrays.asList(list, location, first, second));
    }
}
