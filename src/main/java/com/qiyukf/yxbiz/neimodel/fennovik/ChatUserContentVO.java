/*
 * A typed text content pair, same shape as ChatKfElementVO.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class ChatUserContentVO extends BaseModel {
    public int type;
    public String content;
}
