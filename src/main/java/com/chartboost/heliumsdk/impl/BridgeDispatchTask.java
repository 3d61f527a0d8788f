/*
 * Runnable that passes one message and Bundle to the bridge's callback when run, with kind
 * choosing which callback method gets them.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

public final class BridgeDispatchTask implements Runnable {
  public final int kind;
  public final WebViewBridge bridge;
  public final String message;
  public final Bundle data;

  public BridgeDispatchTask(WebViewBridge bridge, String message, Bundle data, int kind) {
    this.kind = kind;
    this.bridge = bridge;
    this.message = message;
    this.data = data;
  }

  @Override
  public final void run() {
    // Kind 0 calls extraCallback; every other value, negative ones included, goes to
    // onPostMessage, with message and data passed on unchanged.
    switch (kind) {
      case 0:
        bridge.callback.extraCallback(message, data);
        return;
      default:
        bridge.callback.onPostMessage(message, data);
        return;
    }
  }

}
