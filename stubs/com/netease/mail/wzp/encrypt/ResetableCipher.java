// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.wzp.encrypt;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding的加密或解密器, 可以重置回刚初始化的状态. 向量取密钥的前16个字节.
 */
public class ResetableCipher {
	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

	private final SecretKeySpec key;
	private final IvParameterSpec iv;
	private final int mode;
	private final Cipher cipher;

	public ResetableCipher(byte[] aesKey, int mode) throws NoSuchAlgorithmException, NoSuchPaddingException,
			InvalidKeyException, InvalidAlgorithmParameterException, NoSuchProviderException {
		this.key = new SecretKeySpec(aesKey, "AES");
		this.iv = new IvParameterSpec(Arrays.copyOf(aesKey, 16));
		this.mode = mode;
		this.cipher = Cipher.getInstance(TRANSFORMATION);
		this.cipher.init(mode, key, iv);
	}

	public Cipher cipher() {
		return cipher;
	}

	public void reset() {
		try {
			cipher.init(mode, key, iv);
		} catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
			throw new IllegalStateException(e);
		}
	}
}
