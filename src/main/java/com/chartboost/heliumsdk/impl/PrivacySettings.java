package com.chartboost.heliumsdk.impl;

/**
 * The privacy settings a consent adapter was made with; the adapter hands them back through
 * getSettings.
 */
public class PrivacySettings {
}
