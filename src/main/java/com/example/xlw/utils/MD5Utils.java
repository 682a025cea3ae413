/*
 * Hashes a string with MD5 and returns the 16-byte digest as a 32-character lowercase hex string;
 * both methods return "" if the MD5 algorithm cannot be obtained.
 */
package com.example.xlw.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具包
 */
public class MD5Utils {
    public static String getMD5(String s) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        // Encodes as UTF-8, so the hash does not depend on the platform charset; a null input
        // throws NullPointerException.
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        byte[] md5Bytes = digest.digest(bytes);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masking with 0xff turns a signed byte into 0..255, e.g. byte -1 becomes 255, hex
            // "ff"; values below 16 get a leading 0 so each byte is exactly two digits, e.g. 5
            // becomes "05".
            int val = ((int) md5Bytes[i]) & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }



    public static String md5Password(String password) {
        try {
            // 得到一个信息摘要器
            MessageDigest digest = MessageDigest.getInstance("md5");
            // getBytes() uses the platform default charset, so the result equals getMD5 only where
            // that default is UTF-8.
            byte[] result = digest.digest(password.getBytes());
            StringBuffer buffer = new StringBuffer();
            //把每一个byte 做一个与运算 0xff;
            for (byte b : result) {
                //与运算
                int number = b & 0xff;
                String str = Integer.toHexString(number);
                if (str.length() == 1) {
                    buffer.append("0");
                }
                buffer.append(str);
            }
            return buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

}
