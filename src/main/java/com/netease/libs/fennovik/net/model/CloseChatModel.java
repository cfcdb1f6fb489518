/*
 * Result of closing a chat, carrying just one integer status field.
 */
package com.netease.libs.fennovik.net.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * 关闭云客服用的
 *
 */
public class CloseChatModel extends BaseModel {
    public int status;//状态

}
