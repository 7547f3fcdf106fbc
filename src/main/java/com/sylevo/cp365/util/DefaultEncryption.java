/*
 * Encrypts bytes with AES, keyed by the raw bytes of a string, and returns the ciphertext as
 * Base64 text.
 */
package com.sylevo.cp365.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class DefaultEncryption {

    public static String encryptAes(byte[] data, String keyStr) throws Exception {
        // The key must be 16, 24 or 32 bytes, otherwise init throws.
        SecretKey key = new SecretKeySpec(keyStr.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        //加密数据
        byte[] enc = cipher.doFinal(data);
        return new String(Base64.encode(enc));
    }
}
