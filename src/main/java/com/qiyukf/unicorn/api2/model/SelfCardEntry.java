/*
 * A serializable bean for one entry of a self-service card. Every field is read and written
 * through plain getters and setters that do no checking. Until a setter runs, the numbers are 0,
 * the strings null and hasShown false.
 */
package com.qiyukf.unicorn.api2.model;

import java.io.Serializable;

/**
 * One entry of a self-service card: its type, text, icon, colour, link and FAQ id.
 */
public class SelfCardEntry implements Serializable {

    private int type;
    private String text;
    private String icon;
    private String backgroundColor;
    private String url;
    /**
     * A long, with 0 as the value when none has been set.
     */
    private long faqId;
    /**
     * A flag held with the entry, not read from its text or link. Because the class is
     * Serializable, it is carried along wherever the entry is serialized.
     */
    private boolean hasShown;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getFaqId() {
        return faqId;
    }

    public void setFaqId(long faqId) {
        this.faqId = faqId;
    }

    public boolean isHasShown() {
        return hasShown;
    }

    public void setHasShown(boolean hasShown) {
        this.hasShown = hasShown;
    }
}
