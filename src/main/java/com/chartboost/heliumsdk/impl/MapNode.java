package com.chartboost.heliumsdk.impl;

import java.util.Map;

/**
 * One key-value entry of a LinkedMap, linked to its neighbours. Equality and hash follow
 * Map.Entry: key and value compared null-aware, hash is key hash XOR value hash.
 */
public class MapNode implements Map.Entry {

    public final Object key;
    public Object value;
    public MapNode prev;
    public MapNode next;

    public MapNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        Object old = this.value;
        this.value = value;
        return old;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        return Checks.areEqual(key, entry.getKey()) && Checks.areEqual(value, entry.getValue());
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
