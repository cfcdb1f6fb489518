// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.wzp.entity;

/**
 * 公共扩展头的编码; 超过MAX_COMMON_HEADER_CODE的编码由应用自定义.
 */
public enum WZPCommEHCode {
	PRIORITY(1),
	EXPIRED_TIME(2),
	CLIENT_IP(3),
	AUTHED_USER(4),
	BODY_DIGEST(5),
	COMPRESS_TYPE(6),
	SUPPORTED_COMPRESS_TYPE(7),
	RSA_PUBKEY_VERSION(8),
	RSA_PUBKEY_MD5(9),
	STREAM_UID(10),
	CHUNKED_SEQ_NUM(11),
	CHUNKED_STATUS_FLAG(12),
	SYSTEM_INFO(13),
	TRACE_ID(20),
	MAX_COMMON_HEADER_CODE(255);

	private final int code;

	WZPCommEHCode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	/**
	 * @return 编码对应的公共扩展头, 不是公共扩展头时返回null.
	 */
	public static WZPCommEHCode valueOf(int code) {
		for (WZPCommEHCode c : values()) {
			if (c.code == code && c != MAX_COMMON_HEADER_CODE) {
				return c;
			}
		}
		return null;
	}
}
