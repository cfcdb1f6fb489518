/*
 * Carries string fields for an information-collection upload: device brand and model, OS version,
 * screen, network and telecom.
 */
package com.netease.yanxuan.common.util.report;

import com.netease.libs.neimodel.BaseModel;

/**
 * 上传手机信息model
 */
public class InfoCollectDeviceModel extends BaseModel {
    public String deviceBrand;
    public String deviceModel;
    public String osVersion;
    public String screen;
    public String network;
    public String telecom;
}
