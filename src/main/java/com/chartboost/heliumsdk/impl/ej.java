package com.chartboost.heliumsdk.impl;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.cocos2dx.lib.Cocos2dxHelper;

import common.platform;

/**
 * The game's dialog (run on the UI thread): title, text and up to three buttons. It closes only by
 * a button, whose index in the buttons reaches platform.nativeDialogCallBack on the GL thread.
 */
public class ej implements Runnable {
    private final String a;
    private final String b;
    private final String[] c;

    /** kind is 15, the only one. */
    public ej(String title, String content, String[] buttons, int kind) {
        a = title;
        b = content;
        c = buttons;
    }

    @Override
    public void run() {
        DialogInterface.OnClickListener pressed = (dialog, which) -> {
            final int index = which == DialogInterface.BUTTON_POSITIVE ? 0 : which == DialogInterface.BUTTON_NEGATIVE ? 1 : 2;
            Cocos2dxHelper.runOnGLThread(() -> platform.nativeDialogCallBack(index));
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(platform.mActivity).setTitle(a).setMessage(b).setCancelable(false);
        if (c.length > 0) {
            builder.setPositiveButton(c[0], pressed);
        }
        if (c.length > 1) {
            builder.setNegativeButton(c[1], pressed);
        }
        if (c.length > 2) {
            builder.setNeutralButton(c[2], pressed);
        }
        builder.show();
    }
}
