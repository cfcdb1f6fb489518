/*
 * FAQ entry of three strings; type is a String, not an int code as elsewhere.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class KefuFaqVO extends BaseModel {
    public String faqDesc;
    public String faqId;
    public String type;
}
