// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.android.wzp;

import com.netease.mail.wzp.entity.WZPUnit;

import java.io.InputStream;

/**
 * 由WZP发送的消息: 自己给出内容(整块或流)和要加的扩展头.
 */
public interface TransferMessage {

	/**
	 * @return 内容长度; 0表示没有内容, 负数表示未知.
	 */
	int getContentLength();

	/**
	 * @return 整块内容, 不能整块给出时返回null.
	 */
	byte[] getContenteAsBytes();

	InputStream getContentAsStream();

	void addExtraHeader(WZPUnit unit);
}
