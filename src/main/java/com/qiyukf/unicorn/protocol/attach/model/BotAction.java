/*
 * Holds one button-style item returned by the bot, with each field tagged by @AttachTag with the
 * attachment key it belongs to. It also acts as an IQuickEntry, so quick-entry code reads its id,
 * its label as the name, and no icon.
 */
package com.qiyukf.unicorn.protocol.attach.model;

import com.qiyukf.unicorn.model.IQuickEntry;
import com.qiyukf.unicorn.protocol.attach.AttachObject;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;

/**
 * 机器人返回的会话项
 */
public class BotAction implements AttachObject, IQuickEntry {

    /**
     * id
     */
    @AttachTag("id")
    public long id;

    /**
     * 按钮的显示文本
     */
    @AttachTag("label")
    public String label;

    /**
     * url 可空
     */
    @AttachTag("url")
    public String url;

    /**
     * action
     */
    @AttachTag("action")
    public int action;

    public int getAction() {
        return action;
    }

    @Override
    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The quick-entry name is the button label, so setLabel changes what both getLabel and getName
     * return.
     */
    @Override
    public String getName() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Always null, because a bot action carries no icon URL.
     */
    @Override
    public String getIconUrl() {
        return null;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
