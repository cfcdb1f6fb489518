/*
 * Holds plain fields, each with a getter and a setter, on top of BaseModel. Nothing here checks,
 * converts or defaults a value, so a field never set stays 0 or null.
 */
package com.netease.yanxuan.module.userpage.myphone.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * One account linked to the same phone number: who it is, how it signs in, its membership level
 * and when it last ordered.
 */
public class CorrelationUserVO extends BaseModel {
    /**
     * A long, so ids beyond the int range still fit; 0 when the field was never set.
     */
    private long userId;
    private int aliasType;
    private String nickName;
    private String avatar;
    private int proLevel;
    /**
     * Kept as the text it was given; nothing here parses or formats it as a time.
     */
    private String lastedOrderCreateTime;
    private String mobile;
    private String email;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getAliasType() {
        return aliasType;
    }

    public void setAliasType(int aliasType) {
        this.aliasType = aliasType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getProLevel() {
        return proLevel;
    }

    public void setProLevel(int proLevel) {
        this.proLevel = proLevel;
    }

    public String getLastedOrderCreateTime() {
        return lastedOrderCreateTime;
    }

    public void setLastedOrderCreateTime(String lastedOrderCreateTime) {
        this.lastedOrderCreateTime = lastedOrderCreateTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
