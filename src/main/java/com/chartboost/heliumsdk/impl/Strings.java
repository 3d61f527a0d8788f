/*
 * Joins three strings in order; a null argument appears as "null".
 */
package com.chartboost.heliumsdk.impl;

public final class Strings {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
