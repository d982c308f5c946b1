/*
 * Encrypts strings to Base64 and decrypts them back using Triple DES in CBC mode with PKCS5
 * padding. A fixed key and IV are held in constants. Text is UTF-8 encoded before encryption and
 * after decryption, so decode reverses encode.
 */
package com.net.jiubao.shop.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Des3Util {
    private final static String iv = "IV_8BYTE";
    private final static String encoding = "utf-8";
    private static final String secretKey = "REPLACE_WITH_24_BYTE_KEY";

    public static String encode(String source) throws Exception {
        // The key bytes use the platform default charset; DESedeKeySpec reads the first 24 bytes
        // and throws InvalidKeyException if there are fewer.
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes());

        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        SecretKey deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede" + "/CBC/PKCS5Padding");

        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        //  加密
        cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
        byte[] encryptData = cipher.doFinal(source.getBytes(encoding));
        // Base64.DEFAULT inserts line breaks into longer output; decode uses the same flag, so it
        // accepts them.
        return Base64.encodeToString(encryptData, Base64.DEFAULT);
    }

    public static String decode(String destination) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes());

        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        SecretKey deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede" + "/CBC/PKCS5Padding");

        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        //  解密
        cipher.init(Cipher.DECRYPT_MODE, deskey, ips);
        byte[] bytesData = Base64.decode(destination, Base64.DEFAULT);
        // Input that was not made by encode with this key and IV usually fails here with
        // BadPaddingException.
        byte[] decryptData = cipher.doFinal(bytesData);
        return new String(decryptData, encoding);
    }
}
