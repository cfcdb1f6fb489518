/*
 * Holds display text for an extra service: title, more-text, district and a scheme URL.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class ExtraServiceInfoVO extends BaseModel {
    public String serviceTitle;
    public String serviceMore;
    public String schemeUrl;
    public String serviceDistrict;
}
