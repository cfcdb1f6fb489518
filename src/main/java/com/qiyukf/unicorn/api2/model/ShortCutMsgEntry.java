/*
 * Quick-entry item that ties a shortcut message model and its raw data string to a position, the
 * session and session type it belongs to, and a message UUID. Every field is public and most also
 * have a plain setter, so callers can fill it either way.
 */
package com.qiyukf.unicorn.api2.model;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.unicorn.model.IQuickEntry;

public class ShortCutMsgEntry implements IQuickEntry {
    public int position;
    public long id;
    public String name;
    public String iconUrl;
    public ShortCutMsgModel shortCutMsgModel;
    public String allData;

    /**
     * 会话的ID
     */
    public String sessionId;

    /**
     * 会话类型
     */
    public SessionTypeEnum sessionType;

    /**
     * 消息的UUID
     */
    public String uuid;

    public String getAllData() {
        return allData;
    }

    public int getPosition() {
        return position;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public ShortCutMsgModel getShortCutMsgModel() {
        return shortCutMsgModel;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAllData(String allData) {
        this.allData = allData;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public void setShortCutMsgModel(ShortCutMsgModel shortCutMsgModel) {
        this.shortCutMsgModel = shortCutMsgModel;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * These three IQuickEntry getters ignore the stored fields: getIconUrl and getName return null
     * and getId returns 0, so a caller reading through the interface never sees values given to
     * setIconUrl, setId or setName.
     */
    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }
}
