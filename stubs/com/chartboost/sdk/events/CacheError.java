/*
 * Stand-in for Chartboost's cache error (com.chartboost.sdk.events.CacheError), which no registry
 * serves: why an ad could not be cached.
 */
package com.chartboost.sdk.events;

public class CacheError {
}
