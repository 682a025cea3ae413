/*
 * Encrypts data of any length with an RSA public key by cutting it into blocks that fit PKCS#1
 * v1.5 padding and concatenating each block's ciphertext.
 */
package com.example.xlw.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 分段加密：RSA 一次能加密的明文长度有限（密钥字节数 - 11），长数据按块依次加密后拼接
 */
public class RSAMultipartUtils {

    private static final String KEY_ALGORITHM = "RSA";
    private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";

    /**
     * 用公钥加密
     *
     * @param data      明文
     * @param publicKey Base64 编码的 X.509 公钥
     * @return 密文（各块密文依次拼接）
     */
    public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        // The key string is Base64-decoded and parsed as an X.509 public key; a malformed key
        // throws here.
        RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS1 填充占 11 个字节
        int maxBlock = (key.getModulus().bitLength() + 7) / 8 - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = 0;
        // Empty input skips the loop and returns an empty array.
        while (offset < data.length) {
            int len = Math.min(maxBlock, data.length - offset);
            // doFinal resets the cipher, so the same instance encrypts every block.
            out.write(cipher.doFinal(data, offset, len));
            offset += len;
        }
        return out.toByteArray();
    }
}
