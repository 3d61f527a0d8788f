package com.chartboost.heliumsdk.impl;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.cocos2dx.lib.Cocos2dxHelper;

import common.platform;

/**
 * The game's dialog (run on the UI thread): title, text and up to three buttons. It closes only by
 * a button, whose index in the buttons reaches platform.nativeDialogCallBack on the GL thread.
 */
public class GameDialog implements Runnable {
    private final String title;
    private final String content;
    private final String[] buttons;

    /** kind is 15, the only one. */
    public GameDialog(String title, String content, String[] buttons, int kind) {
        this.title = title;
        this.content = content;
        this.buttons = buttons;
    }

    @Override
    public void run() {
        DialogInterface.OnClickListener pressed = (dialog, which) -> {
            final int index = which == DialogInterface.BUTTON_POSITIVE ? 0 : which == DialogInterface.BUTTON_NEGATIVE ? 1 : 2;
            Cocos2dxHelper.runOnGLThread(() -> platform.nativeDialogCallBack(index));
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(platform.mActivity).setTitle(title).setMessage(content).setCancelable(false);
        if (buttons.length > 0) {
            builder.setPositiveButton(buttons[0], pressed);
        }
        if (buttons.length > 1) {
            builder.setNegativeButton(buttons[1], pressed);
        }
        if (buttons.length > 2) {
            builder.setNeutralButton(buttons[2], pressed);
        }
        builder.show();
    }
}
