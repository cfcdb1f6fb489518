/*
 * Carries the outcome of an encryption handshake: a failure cause, where null means success, the
 * public key's version, the key object and its digest, and a flag telling whether the key-update
 * path ran. The copying constructor takes the three key fields from the request event. Both
 * constructors leave the failure cause null and the update flag false until the setters are used.
 */
package com.netease.mail.wzp.encrypt;

import java.security.PublicKey;

public class EncryptHandshakeDoneEvent {

    /**
     * 握手失败原因，为null表示握手成功
     */
    private Throwable failedCause;

    /**
     * 公钥版本
     */
    private int pubKeyVersion;
    /**
     * 公钥真身
     */
    private transient PublicKey pubKey;
    /**
     * 公钥摘要
     */
    private byte[] pubKeyMd5;

    /**
     * Stays false unless setPubKeyUpdated is called.
     */
    private boolean pubKeyUpdated = false;

    /**
     * With every field at its default, isHandshakeSuccess reports true until setFailedCause is
     * given a non-null cause.
     */
    public EncryptHandshakeDoneEvent() {

    }

    @Override
    public String toString() {
        try {
            return super.toString();
        } catch (Throwable t) {
            return super.toString();
        }
    }

    /**
     * 构造函数，从请求事件中复制公钥版本号、公钥真身及其摘要
     */
    public EncryptHandshakeDoneEvent(EncryptHandshakeRequestEvent requestEvent) {
        // Only the key fields are copied, so the event reports success until a failure cause is
        // set.
        pubKeyVersion=requestEvent.getPubKeyVersion();
        pubKey=requestEvent.getPubKey();
        pubKeyMd5=requestEvent.getPubKeyMd5();
    }

    public Throwable getFailedCause() {
        return failedCause;
    }

    public PublicKey getPubKey() {
        return pubKey;
    }

    public byte[] getPubKeyMd5() {
        return pubKeyMd5;
    }

    public int getPubKeyVersion() {
        return pubKeyVersion;
    }

    public boolean isHandshakeSuccess() {
        // Success depends only on whether a failure cause was recorded, not on the key fields.
        return failedCause==null;
    }

    /**
     * 用于标识这次协商过程走了密钥的更新流程
     */
    public boolean isPubKeyUpdated() {
        return pubKeyUpdated;
    }

    public void setFailedCause(Throwable e) {
        failedCause=e;
    }

    public void setPubKey(PublicKey pubKey) {
        this.pubKey=pubKey;
    }

    public void setPubKeyMd5(byte[] pubKeyMd5) {
        this.pubKeyMd5=pubKeyMd5;
    }

    public void setPubKeyUpdated(boolean pubKeyUpdated) {
        this.pubKeyUpdated=pubKeyUpdated;
    }

    public void setPubKeyVersion(int pubKeyVersion) {
        this.pubKeyVersion=pubKeyVersion;
    }

}
