/*
 * Holds descriptive strings for one delivery message: the carrier, the item name, a picture URL
 * and two display descriptions. Getters and setters only read and write the public fields, so each
 * value is whatever string was stored, and the count and sequence text are not parsed.
 */
package com.netease.talnolor.httptask.messages;

import com.netease.libs.neimodel.BaseModel;

/**
 * MessageVO的content
 */

public class MessageDeliveryVO extends BaseModel {


    public String getCompany() {
        return company;
    }

    public String getCountDesc() {
        return countDesc;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSequenceDesc() {
        return sequenceDesc;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCountDesc(String countDesc) {
        this.countDesc = countDesc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSequenceDesc(String sequenceDesc) {
        this.sequenceDesc = sequenceDesc;
    }

    public String company;   //运送快递公司
    /**
     * Kept as display text rather than as a number, so no arithmetic or range check is applied to
     * it.
     */
    public String countDesc;
    public String name;   //运送商品名称
    public String picUrl;   //图片url地址
    public String sequenceDesc;   // 该数量，序号数量，视具体消息版本而定

}
