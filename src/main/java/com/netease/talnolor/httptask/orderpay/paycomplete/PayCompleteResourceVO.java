/*
 * Holds one pay-complete resource entry: an int type code, display texts, a picture, a target URL
 * and two QR URLs.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.libs.neimodel.BaseModel;

public class PayCompleteResourceVO extends BaseModel {
    public int type;
    public String title;
    public String desc;
    public String picUrl;
    public String targetUrl;

    public String qrUrl;
    public String qrUrl2;
}
