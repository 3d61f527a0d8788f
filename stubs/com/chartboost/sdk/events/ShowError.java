/*
 * Stand-in for Chartboost's show error (com.chartboost.sdk.events.ShowError), which no registry
 * serves: why an ad could not be shown.
 */
package com.chartboost.sdk.events;

public class ShowError {
}
