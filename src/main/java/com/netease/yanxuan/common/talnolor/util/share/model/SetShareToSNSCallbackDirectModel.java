/*
 * Bundles a direct-share channel with optional image-type and web-type direct share parameters.
 * The channel defaults to the base model's -1 value for "none".
 */
package com.netease.yanxuan.common.talnolor.util.share.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * 直接分享到社交平台的参数
 */

public class SetShareToSNSCallbackDirectModel extends BaseModel {
    public int directShareSnsType = BaseShareParamsModel.SNS_TYPE_NO;//直接分享
    public DirectShareImgParamsModel directShareImgParams;//直接分享的参数--图片类型
    public DirectShareUrlParamsModel directShareUrlParams;//直接分享的参数--网页类型
}
