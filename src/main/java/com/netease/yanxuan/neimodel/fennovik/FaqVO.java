/*
 * Plain data holder for one FAQ entry: its id, description and numeric type.
 */
package com.netease.yanxuan.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class FaqVO extends BaseModel {
    public String faqDesc;
    public String faqId;
    public int type;
}
