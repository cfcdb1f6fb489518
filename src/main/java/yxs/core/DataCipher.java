package yxs.core;

/**
 * 缓存数据读写磁盘时的加密/解密
 */
public interface DataCipher {

    /** 加密明文字符串，返回密文 */
    String encrypt(String content);

    /** 解密密文字符串，返回明文 */
    String decrypt(String cipherText);
}
