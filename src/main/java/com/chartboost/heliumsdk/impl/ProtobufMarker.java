package com.chartboost.heliumsdk.impl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a protobuf field with its tag and integer encoding.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtobufMarker {
    int tag();

    IntEncoding intEncoding() default IntEncoding.DEFAULT;
}
