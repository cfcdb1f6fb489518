/*
 * One service entry for a SKU: its title, extra text and scheme URL.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class SkuServiceExtVO extends BaseModel {
    public String schemeUrl;
    public String serviceMore;
    public String serviceTitle;
}
