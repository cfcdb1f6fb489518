/*
 * Plain model for one button on a common card: a display name, a knowledge link id, a type code, a
 * jump link, and start and end time values, each with a getter and a setter. It holds no logic.
 * CommonCardInfo keeps a list of these, which Gson fills from the card JSON by matching field
 * names.
 */
package com.qiyukf.unicorn.api2.model;

public class CommonCardButton {

    /**
     * 按钮名称
     */
    private String name;

    /**
     * 跳知识链接
     */
    private long faqId;

    /**
     * 类型
     */
    private int type;

    /**
     * 跳转链接
     */

    private String url;

    /**
     * 显示时间
     */
    private long timeStart;

    /**
     * 结束时间
     */
    private long timeEnd;

    public long getFaqId() {
        return faqId;
    }

    public String getName() {
        return name;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setFaqId(long faqId) {
        this.faqId = faqId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
