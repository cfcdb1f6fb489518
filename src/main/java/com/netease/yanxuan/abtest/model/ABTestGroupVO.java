/*
 * Data holder for one group: its id, a type number, an accessory string and its ABTestVO entries.
 */
package com.netease.yanxuan.abtest.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ABTestGroupVO extends BaseModel {
    public String groupId;
    public int type;
    public String accessory;
    public List<ABTestVO> testIdList;
}
