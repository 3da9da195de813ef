package com.valvito.reader.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Request key of the content server's protocol.
 */
public class AESencrp {

    /**
     * DES/CBC with the key (also the IV), Base64 out; null when the cipher fails.
     */
    public static String DES_CBC_Encrypt(byte[] data, byte[] key) {
        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // The key must be exactly 8 bytes. Fewer fail in DESKeySpec, and more give the IV a
            // length CBC rejects; either way the result is null.
            cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generateSecret(new DESKeySpec(key)), new IvParameterSpec(key));
            // Padding rounds up to 8-byte blocks. For example, 10 bytes encrypt to 16, which is 24
            // Base64 characters with no line breaks.
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e("AESencrp", "DES_CBC_Encrypt", e);
            return null;
        }
    }
}
