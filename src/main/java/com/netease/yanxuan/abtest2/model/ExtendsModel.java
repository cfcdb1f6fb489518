package com.netease.yanxuan.abtest2.model;

import com.netease.libs.neimodel.BaseModel;

public class ExtendsModel extends BaseModel {
    public String groupId;
    public String testId;
    public String accessory;
}
