/*
 * Static helper that encrypts text with Triple DES in CBC mode with PKCS5 padding, then
 * Base64-encodes the ciphertext; decode reverses both steps. Both directions build the key and the
 * IV from the same fixed strings, so a value only decodes if it was encoded with these same
 * settings.
 */
package com.net.jiubao.base.library.rxhttp.custom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CustomDes {
	private static final String encoding = "utf-8";
	/**
	 * Its bytes, taken in the platform charset, must be at least 24 long or DESedeKeySpec rejects
	 * them.
	 */
	private static String secretKey = "012345670123456701234567";
	/**
	 * Must be exactly 8 bytes, the Triple DES block size, or cipher init rejects the IV.
	 */
	private static final String iv = "01234567";

	/**
	 * 私有构造方法,工具类不可实例化.
	 */
	private CustomDes() {
	}

	/**
	 * 明文加密
	 *
	 * @return String 加密后的密文，并经过Base64加密.
	 */
	public static String encode(String str)  {
		// Stays null if any step below throws; the exception is only printed, not rethrown.
		byte[] result = null;
		try {
			DESedeKeySpec dst = new DESedeKeySpec(secretKey.getBytes());
			SecretKey securekey = SecretKeyFactory.getInstance("desede").generateSecret(dst);

			Cipher c1 = Cipher.getInstance("desede/CBC/PKCS5Padding");
			c1.init(Cipher.ENCRYPT_MODE, securekey, new IvParameterSpec(iv.getBytes()));
			result = c1.doFinal(str.getBytes(encoding));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return CustomBase64.encode(result);
	}

	/**
	 * 密文解密
	 *
	 * @param  str 待解密的密文，经过 Base64加密的.
	 * @return String 解密后得的明文.
	 */
	public static String decode(String str) throws Exception {
		DESedeKeySpec dst = new DESedeKeySpec(secretKey.getBytes());
		SecretKey securekey = SecretKeyFactory.getInstance("desede").generateSecret(dst);

		Cipher c1 = Cipher.getInstance("desede/CBC/PKCS5Padding");
		c1.init(Cipher.DECRYPT_MODE, securekey, new IvParameterSpec(iv.getBytes()));

		// Throws on malformed Base64 or bad padding instead of returning a value.
		byte[] result = c1.doFinal(CustomBase64.decode(str));
		return new String(result, encoding);
	}
}
