/*
 * Maps each header field kind to a numeric code and turns that field's value into bytes for
 * sending. Each constant checks the value's Java type, then encodes strings as UTF-8 or
 * ISO-8859-1, or encodes the redirect limit as a short through ByteUtils.
 */
package com.netease.mail.android.wzp.internel;

import com.netease.mail.android.wzp.Args;
import com.netease.mail.backend.utils.ByteUtils;
import com.netease.mail.backend.utils.StringUtils;

public enum HttpEHCode {
	URL(0x0100),
	METHOD(0x0101),
	REDIRECT_LIMIT(0x0102),
	
	VERSION(0x0110),
	RESPONSE_STATUS(0x0111);
	
	int code;

	HttpEHCode(int code) {
		this.code = code;
	}
	/**
	 * Args checks that the value is non-null and has the type this constant expects before the
	 * cast. URL and status text use UTF-8 so non-ASCII text survives; method and version use
	 * ISO-8859-1.
	 */
	public byte[] tobytes(Object value) {
		Args.notNull(value, "eh value");
		switch (this) {
		case URL:
			Args.check(value instanceof String, "the url value type must be string");
			return ((String)value).getBytes(StringUtils.CHARSET_UTF8);
		case METHOD:
			Args.check(value instanceof String, "the method value type must be string");
			return ((String)value).getBytes(StringUtils.CHARSET_ISO_8859_1);
		case REDIRECT_LIMIT:
			Args.check(value instanceof Short, "the redirect limit value type must be short");
			return ByteUtils.getAsBytes((short)value);
		case VERSION:
			Args.check(value instanceof String, "the version value type must be string");
			return ((String)value).getBytes(StringUtils.CHARSET_ISO_8859_1);
		case RESPONSE_STATUS:
			Args.check(value instanceof String, "the status value type must be string");
			return ((String)value).getBytes(StringUtils.CHARSET_UTF8);
		}
		throw new IllegalArgumentException("Bug! should not be here!");
	}
	
	public int code() {
		return code;
	}
	
}
