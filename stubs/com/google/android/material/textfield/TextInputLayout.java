/*
 * Stand-in for material's com.google.android.material.textfield.TextInputLayout, which fails under
 * Robolectric without material's generated R classes: a plain LinearLayout whose EditText is its
 * first EditText child.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context) {
        super(context);
    }

    public EditText getEditText() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                return (EditText) getChildAt(i);
            }
        }
        return null;
    }
}
