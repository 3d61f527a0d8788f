package com.chartboost.heliumsdk.impl;

import android.content.Intent;
import android.net.Uri;

import common.platform;

/**
 * A mail to an address with subject and text, handed to the user's choice of mail app (run on the
 * UI thread).
 */
public class dt0 implements Runnable {
    private final String a;
    private final String b;
    private final String c;

    /** kind is 2, the only one. */
    public dt0(int kind, String address, String subject, String text) {
        a = address;
        b = subject;
        c = text;
    }

    @Override
    public void run() {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", a, null));
        mail.putExtra(Intent.EXTRA_SUBJECT, b);
        mail.putExtra(Intent.EXTRA_TEXT, c);
        platform.mActivity.startActivity(Intent.createChooser(mail, null));
    }
}
