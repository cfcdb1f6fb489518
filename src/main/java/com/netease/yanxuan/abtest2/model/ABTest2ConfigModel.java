/*
 * Container whose only field is a list of AbtExperimentVO experiment entries.
 */
package com.netease.yanxuan.abtest2.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ABTest2ConfigModel extends BaseModel {
    public List<AbtExperimentVO> abts;
}
