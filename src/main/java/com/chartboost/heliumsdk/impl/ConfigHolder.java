/*
 * Holds one Configuration, handed to ConsentDependencies as its config holder.
 */
package com.chartboost.heliumsdk.impl;

public final class ConfigHolder {
    public final Configuration configuration;

    public ConfigHolder(Configuration configuration) {
        this.configuration = configuration;
    }
}
