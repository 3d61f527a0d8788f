package com.chartboost.heliumsdk.impl;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Owns a text input layout, whose EditText labels views for accessibility.
 */
public class TextFieldController {

    public final TextInputLayout inputLayout;

    public TextFieldController(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }
}
