package com.chartboost.heliumsdk.impl;

/**
 * What a ResolvedType is built on: its classifier, or null when it has none.
 */
public interface TypeHead {
    ClassifierInfo getClassifier();
}
