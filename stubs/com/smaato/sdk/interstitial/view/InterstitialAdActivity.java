/*
 * Stand-in for Smaato's com.smaato.sdk.interstitial.view.InterstitialAdActivity, which no registry
 * serves: its statics record what reached the activity, named by the static.
 */
package com.smaato.sdk.interstitial.view;

import com.smaato.sdk.core.mvvm.view.ViewDelegateStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InterstitialAdActivity {
    public final List<List<Object>> received = new ArrayList<>();

    public static void a(InterstitialAdActivity activity, Boolean value) {
        activity.received.add(Arrays.asList("a", value));
    }

    public static void b(InterstitialAdActivity activity, Boolean value) {
        activity.received.add(Arrays.asList("b", value));
    }

    public static void d(InterstitialAdActivity activity, ViewDelegateStorage storage) {
        activity.received.add(Arrays.asList("d", storage));
    }
}
