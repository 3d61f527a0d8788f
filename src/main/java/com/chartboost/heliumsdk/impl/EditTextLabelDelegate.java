/*
 * An accessibility delegate that runs the default node setup first, then marks the node as
 * labelled by the EditText held in the owner's inputLayout.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class EditTextLabelDelegate extends View.AccessibilityDelegate {

    public final TextFieldController owner;

    public EditTextLabelDelegate(TextFieldController owner) {
        this.owner = owner;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        EditText child = owner.inputLayout.getEditText();
        // When getEditText returns null, the node keeps only the default setup.
        if (null != child) {
            info.setLabeledBy(child);
        }
    }

}
