/*
 * Encrypts and decrypts short texts with one AES key per install. getKey loads the key from
 * preferences, or makes and stores it on first use. encrypt puts a random IV in front of the
 * sealed bytes, and decrypt reads that IV back from the same place.
 */
package com.belrorex.miexpenses.application.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.belrorex.miexpenses.application.screen.common.EnableMultiDexApplication;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM with a key made once per install and kept in the app's private preferences. Results are
 * Base64 text; a failure gives null.
 */
public class CryptoHelper {
    private static final String PREFS = "crypto";
    private static final String KEY = "key";
    private static final int IV_LENGTH = 12;

    /**
     * Synchronized so two first calls can't each make a key and store different ones. If the
     * preference is cleared, a new key is made and older texts no longer decrypt.
     */
    private static synchronized SecretKey getKey() throws Exception {
        SharedPreferences prefs = EnableMultiDexApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY, null);
        if (stored != null) {
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey key = generator.generateKey();
        // apply writes in the background, but the key is returned right away and used at once.
        prefs.edit().putString(KEY, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).apply();
        return key;
    }

    public static String encrypt(String text) {
        try {
            // A fresh 12-byte IV on every call makes the same text encrypt to different output
            // each time.
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, getKey(), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // Output layout: 12 IV bytes, then the ciphertext with its 16-byte tag. A 5-byte text
            // gives 12+5+16 = 33 bytes, which is 44 Base64 characters.
            return Base64.encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String text) {
        try {
            byte[] data = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is read from the first 12 bytes, which matches the layout encrypt writes.
            cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(128, data, 0, IV_LENGTH));
            // A wrong key, altered data or input shorter than the IV makes doFinal or the decoder
            // throw, and the catch turns that into null.
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
