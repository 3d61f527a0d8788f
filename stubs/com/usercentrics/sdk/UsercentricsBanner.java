/*
 * Stand-in for the consent SDK's banner (no consent SDK on this host): showSecondLayer, its privacy
 * settings screen, shows nothing here and keeps the context it was opened on.
 */
package com.usercentrics.sdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UsercentricsBanner {
    public static final List<Context> shownOn = new CopyOnWriteArrayList<>();
    private final Context context;

    public UsercentricsBanner(Context context) {
        this.context = context;
    }

    public void showSecondLayer() {
        shownOn.add(context);
    }
}
