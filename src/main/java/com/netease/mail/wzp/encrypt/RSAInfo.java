/*
 * Holds everything known about one public key version. That is the fixed version id, the key
 * object, its encoded bytes, those bytes encrypted for transfer, and a digest of the key.
 * RSAKeyStore.load fills the fields through the setters, and until then every field except the id
 * is null.
 */
package com.netease.mail.wzp.encrypt;

import java.security.PublicKey;
import java.util.Arrays;

public class RSAInfo {

    /**
     * key的版本id
     */
    private final int id;
    /**
     * 公钥真身,X509_EncodedKeySpec
     */
    private PublicKey rsaPubKey;

    private byte[] rsaPubKeyBytes;

    /**
     * 做为传输的公钥真身
     */
    private byte[] encryptedPubKeyBytes;
    /**
     * PublicKey的摘要
     */
    private byte[] rsaPubKeyMd5;

    public RSAInfo(int id) {
        // Only the id is set here, so the getters return null until the setters run.
        this.id=id;
    }

    public byte[] getEncryptedPubKeyBytes() {
        return encryptedPubKeyBytes;
    }

    public int getId() {
        return id;
    }

    public PublicKey getRsaPubKey() {
        return rsaPubKey;
    }

    public byte[] getRsaPubKeyBytes() {
        return rsaPubKeyBytes;
    }
    public byte[] getRsaPubKeyMd5() {
        return rsaPubKeyMd5;
    }

    public boolean isMatchedPubKey(byte[] md5) {
        // A null argument gives false; otherwise the arrays are compared byte by byte, and a
        // digest that was never set (null) never matches a non-null argument.
        return md5==null?false:Arrays.equals(rsaPubKeyMd5, md5);
    }

    /**
     * Sets the value for property encryptedPubKeyBytes.
     * 
     * @param encryptedPubKeyBytes
     */
    public void setEncryptedPubKeyBytes(byte[] encryptedPubKeyBytes) {
        this.encryptedPubKeyBytes=encryptedPubKeyBytes;
    }

    /**
     * Sets the value for property rsaPubKey.
     * 
     * @param rsaPubKey
     */
    public void setRsaPubKey(PublicKey rsaPubKey) {
        this.rsaPubKey=rsaPubKey;
    }

    public void setRsaPubKeyBytes(byte[] rsaPubKeyBytes) {
        this.rsaPubKeyBytes=rsaPubKeyBytes;
    }

    public void setRsaPubKeyMd5(byte[] rsaPubKeyMd5) {
        this.rsaPubKeyMd5=rsaPubKeyMd5;
    }

}
