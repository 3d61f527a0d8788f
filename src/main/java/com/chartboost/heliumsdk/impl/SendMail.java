package com.chartboost.heliumsdk.impl;

import android.content.Intent;
import android.net.Uri;

import common.platform;

/**
 * A mail to an address with subject and text, handed to the user's choice of mail app (run on the
 * UI thread).
 */
public class SendMail implements Runnable {
    private final String address;
    private final String subject;
    private final String text;

    /** kind is 2, the only one. */
    public SendMail(int kind, String address, String subject, String text) {
        this.address = address;
        this.subject = subject;
        this.text = text;
    }

    @Override
    public void run() {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        mail.putExtra(Intent.EXTRA_SUBJECT, subject);
        mail.putExtra(Intent.EXTRA_TEXT, text);
        platform.mActivity.startActivity(Intent.createChooser(mail, null));
    }
}
