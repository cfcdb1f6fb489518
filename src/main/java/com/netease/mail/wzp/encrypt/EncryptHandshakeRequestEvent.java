/*
 * Holds the fields of an encryption handshake request: serial id, public key version, tag, app and
 * service ids, and the RSA public key with its MD5 digest. The RSAInfo constructor fills the three
 * key fields from one stored key, and the rest are set through the public fields or setters.
 */
package com.netease.mail.wzp.encrypt;

import java.security.PublicKey;

public class EncryptHandshakeRequestEvent {

	/** serial id */
	public int serialId;
	
	/** pub key version */
	public int pubKeyVersion;
	
	public int tag = 0;
	
	public int appId = 0;
	
	public int serviceId = 0;

	/** JDK rsa public key */
	public transient PublicKey pubKey;
	
	/** pub key md5 */
	public byte[] pubKeyMd5;
	
	
	public EncryptHandshakeRequestEvent() {
		super();
	}
	
	/**
	 * Leaves serialId, tag, appId and serviceId at zero, so callers set those afterwards.
	 */
	public EncryptHandshakeRequestEvent(RSAInfo rsainfo) {
		this.pubKeyVersion = rsainfo.getId();
		this.pubKey = rsainfo.getRsaPubKey();
		this.pubKeyMd5 = rsainfo.getRsaPubKeyMd5();
	}
	
	public int getAppId() {
		return appId;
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

	public int getSerialId() {
		return serialId;
	}

	public int getServiceId() {
		return serviceId;
	}

	public int getTag() {
		return tag;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setPubKey(PublicKey pubKey) {
		this.pubKey = pubKey;
	}

	public void setPubKeyMd5(byte[] pubKeyMd5) {
		this.pubKeyMd5 = pubKeyMd5;
	}

	public void setPubKeyVersion(int pubKeyVersion) {
		this.pubKeyVersion = pubKeyVersion;
	}
	
	public void setSerialId(int serialId) {
		this.serialId = serialId;
	}
	
	public void setServiceId(int serviceId) {
		this.serviceId = serviceId;
	}
	
	public void setTag(int tag) {
		this.tag = tag;
	}
}
