/*
 * Stand-in for Chartboost's click error (com.chartboost.sdk.events.ClickError), which no registry
 * serves: why an ad could not be clicked.
 */
package com.chartboost.sdk.events;

public class ClickError {
}
