// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.wzp.entity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 自己编解码包体和自定义扩展头的单元.
 */
public interface WZPUnitAware {

	Object decodeExtraHeader(int code, byte[] value) throws IOException;

	byte[] encodeExtraHeaderValue(int code, Object value) throws IOException;

	void decodeBody(InputStream in) throws IOException;

	void encodeBody(OutputStream out) throws IOException;
}
