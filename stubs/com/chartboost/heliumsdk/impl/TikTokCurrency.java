/*
 * Stand-in for the TikTok SDK's currency codes, under the name the game's code uses.
 */
package com.chartboost.heliumsdk.impl;

public enum TikTokCurrency {
    USD
}
