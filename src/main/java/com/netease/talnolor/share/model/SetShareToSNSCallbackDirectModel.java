/*
 * Groups the image and link direct share params; its own directShareSnsType also starts at -1.
 */
package com.netease.talnolor.share.model;

import com.netease.libs.neimodel.BaseModel;

public class SetShareToSNSCallbackDirectModel extends BaseModel {
    public DirectShareImgParamsModel directShareImgParams;
    public DirectShareUrlParamsModel directShareUrlParams;
    public int directShareSnsType = -1;
}
