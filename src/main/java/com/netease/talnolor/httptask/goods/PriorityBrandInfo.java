/*
 * Brand link pairing a description string with a scheme URL.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class PriorityBrandInfo extends BaseModel {
    public String desc;
    public String schemeUrl;
}
