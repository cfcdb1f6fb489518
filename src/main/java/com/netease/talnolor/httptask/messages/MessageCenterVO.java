/*
 * Describes one message-center category entry: its numeric type, title, latest digest, unread
 * count, icon id and the minimum version string that supports it. All fields are private and are
 * reached only through plain getters and setters with no validation, so an unknown type or a
 * negative count passes through unchanged.
 */
package com.netease.talnolor.httptask.messages;

import com.netease.libs.neimodel.BaseModel;

public class MessageCenterVO extends BaseModel {

    /**
     * 消息编号，1 系统消息 2 物流消息 3 账户消息 4 优惠券消息
     */
    private int type;

    /**
     * 消息标题
     */
    private String title;

    /**
     * 消息摘要
     */
    private String digest;

    /**
     * 未读消息数量
     */
    private int unReadMsgCount;

    /**
     * 消息icon id
     */
    private int iconId;

    /**
     * 支持的消息类型最小版本
     */
    private String supportMinVersion;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDigest() {
        return digest;
    }

    public int getUnReadMsgCount() {
        return unReadMsgCount;
    }

    public int getIconId() {
        return iconId;
    }

    public String getSupportMinVersion() {
        return supportMinVersion;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    /**
     * Stored as given; nothing here keeps the count at or above zero.
     */
    public void setUnReadMsgCount(int unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    /**
     * Kept as raw text; this class does no version parsing or comparison.
     */
    public void setSupportMinVersion(String supportMinVersion) {
        this.supportMinVersion = supportMinVersion;
    }
}
