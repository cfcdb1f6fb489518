// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.android.wzp;

import com.netease.mail.wzp.entity.WZPUnit;

/**
 * 分块发送的消息: 第一块之后的每一块发出前, 按它在内容中的偏移补上自己的参数.
 */
public interface MultiPartArgs {

	void addMultiPartArgs(WZPUnit unit, int offset);
}
