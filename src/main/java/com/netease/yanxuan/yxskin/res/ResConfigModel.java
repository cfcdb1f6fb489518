/*
 * Holds a start and end time plus per-version descriptions for a resource configuration.
 */
package com.netease.yanxuan.yxskin.res;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ResConfigModel extends BaseModel {

    public long startTime;
    public long endTime;
    public List<VersionDescModel> versionControl;//多个特殊版本的描述
}
