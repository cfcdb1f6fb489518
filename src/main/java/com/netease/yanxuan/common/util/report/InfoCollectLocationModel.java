/*
 * Carries a latitude and longitude plus a string map of extra location fields for upload.
 */
package com.netease.yanxuan.common.util.report;

import com.netease.libs.neimodel.BaseModel;

import java.util.Map;

/**
 * 上传位置信息实体类
 */
public class InfoCollectLocationModel extends BaseModel {

    public double latitude;
    public double longitude;
    public Map<String, String> locMap;
}
