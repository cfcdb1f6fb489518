/*
 * Holds a status number and a list of group entries, each an ABTestGroupVO.
 */
package com.netease.yanxuan.abtest.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ABTestConfigModel extends BaseModel {
    public int dataStatus;
    public List<ABTestGroupVO> abtestConfig;
}
