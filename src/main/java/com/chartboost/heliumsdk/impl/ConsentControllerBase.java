package com.chartboost.heliumsdk.impl;

/**
 * Base of the consent controllers.
 */
public abstract class ConsentControllerBase {
}
