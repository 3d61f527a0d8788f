package com.chartboost.heliumsdk.impl;

import androidx.browser.customtabs.CustomTabsCallback;

/**
 * Carries messages from a web view to the custom tabs callback it was given.
 */
public class WebViewBridge {

    public final CustomTabsCallback callback;

    public WebViewBridge(CustomTabsCallback callback) {
        this.callback = callback;
    }
}
