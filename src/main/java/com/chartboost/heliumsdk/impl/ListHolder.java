/*
 * Holds the list it is given in one public final field.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class ListHolder {
    public final List items;

    public ListHolder(List items) {
        this.items = items;
    }
}
