/*
 * One card entry used by the send-back, group and page lists: picture, serial, secret code,
 * status, face value, disable flag and id.
 */
package com.netease.talnolor.httptask.giftcards;

import com.netease.libs.neimodel.BaseModel;

public class VirtualGiftCardExtractVO extends BaseModel {

    public String picUrl;
    public String serialNumber;
    public String secretCode;
    public String statusDesc;
    public double faceValue;
    public boolean disable;
    public long id;
}
