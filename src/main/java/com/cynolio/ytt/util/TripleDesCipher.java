/*
 * Encrypts with Triple DES in CBC mode with PKCS5 padding and returns the ciphertext as a String
 * via ByteEncoder.encode. The String overload first turns the key, IV and plaintext into UTF-8
 * bytes.
 */
package com.cynolio.ytt.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES3加密
 *
 */
@SuppressWarnings("restriction")
public class TripleDesCipher {
	public static String encrypt(String key, String iv, String encryptString)
			throws Exception {
		byte[] keyBytes = key.getBytes("UTF-8");
		byte[] ivBytes = iv.getBytes("UTF-8");
		byte[] data = encryptString.getBytes("UTF-8");
		return encrypt(keyBytes, ivBytes, data);
	}

	public static String encrypt(byte[] keyBytes, byte[] ivBytes, byte[] data)
			throws Exception {
		// DESedeKeySpec needs at least 24 key bytes, and CBC needs an 8-byte IV. If either is
		// wrong, an exception propagates to the caller.
		DESedeKeySpec spec = new DESedeKeySpec(keyBytes);
		SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DESede");
		SecretKey deskey = keyfactory.generateSecret(spec);
		Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		IvParameterSpec ips = new IvParameterSpec(ivBytes);
		cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
		byte[] bOut = cipher.doFinal(data);
		return ByteEncoder.encode(bOut);
	}
}
