/*
 * Stand-in for Smaato's com.smaato.sdk.core.mvvm.view.ViewDelegateStorage, which no registry
 * serves: the view delegates handed to an interstitial activity.
 */
package com.smaato.sdk.core.mvvm.view;

public class ViewDelegateStorage {
}
