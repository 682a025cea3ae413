/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, using one key and one IV
 * held in static fields. encrypt returns Base64 without trailing padding, and decode reverses each
 * step, so a string only round-trips when both sides use the same key, IV and Base64 flags.
 */
package com.example.xlw.helper;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Des加密、解密
 */
public class DES {
    private static byte[] iv = {0, 0, 0, 0, 0, 0, 0, 0};
    private static final String secretKey = "CHANGEME";
    /**
     * 加密
     */
    public static String encrypt(String data) throws Exception {
        IvParameterSpec zeroIv = new IvParameterSpec(iv);
        SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(), "DES");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
        byte[] encryptedData = cipher.doFinal(data.getBytes());
        // NO_PADDING drops the trailing '=' characters, so decode must pass the same flag when it
        // turns the text back into bytes.
        return Base64.encodeToString(encryptedData,Base64.NO_PADDING);
    }
    /**
     * 解密
     */
    public static String decode(String data) throws Exception {
        IvParameterSpec zeroIv = new IvParameterSpec(iv);
        SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(), "DES");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
        byte[] decryptedData = cipher.doFinal(Base64.decode(data, Base64.NO_PADDING));
        // Builds the text with the platform default charset, matching the getBytes call in
        // encrypt.
        return new String(decryptedData);
    }
}
