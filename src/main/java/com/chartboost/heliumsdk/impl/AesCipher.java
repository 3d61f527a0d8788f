package com.chartboost.heliumsdk.impl;

import android.util.Base64;

import org.cocos2dx.lib.R;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with the game's key, the string resource aes_key.
 */
public class AesCipher {
    private final SecretKeySpec key = new SecretKeySpec(
            PlatformUtils.context.getString(R.string.aes_key).getBytes(StandardCharsets.UTF_8), "AES");

    /** The encrypted bytes as Base64 text. */
    public String encrypt(byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }
}
