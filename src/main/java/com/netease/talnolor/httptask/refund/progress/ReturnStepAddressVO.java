/*
 * Holds a return-step address: address text, contact name and mobile, ship address id and time,
 * plus a completeness flag and the feedback shown when it is incomplete. Getters and setters read
 * and write the public fields directly.
 */
package com.netease.talnolor.httptask.refund.progress;

import com.netease.libs.neimodel.BaseModel;

public class ReturnStepAddressVO extends BaseModel {

    public String address;
    public String name;
    public String mobile;
    public long shipAddressId;
    public String time;

    // 是否完整
    public boolean completed;

    // 不完整填写反馈内容
    public String incompleteDesc;

    /**
     * No-arg constructor leaves all fields at defaults: null strings, id 0, completed false.
     */
    public ReturnStepAddressVO() {
    }

    /**
     * Sets only address, name and mobile; shipAddressId, time, completed and incompleteDesc keep
     * their defaults.
     */
    public ReturnStepAddressVO(String address, String name, String mobile) {
        this.address = address;
        this.name = name;
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Defaults to false, so an object never marked complete reads as incomplete.
     */
    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getIncompleteDesc() {
        return incompleteDesc;
    }

    public void setIncompleteDesc(String incompleteDesc) {
        this.incompleteDesc = incompleteDesc;
    }

    public long getShipAddressId() {
        return shipAddressId;
    }

    public void setShipAddressId(long shipAddressId) {
        this.shipAddressId = shipAddressId;
    }
}
