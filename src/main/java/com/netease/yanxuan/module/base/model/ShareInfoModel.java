/*
 * Holds a share type string, which defaults to "share_type_action_url", and an optional image
 * parameter model, both exposed through plain getters and setters.
 */
package com.netease.yanxuan.module.base.model;

import com.netease.libs.neimodel.BaseModel;

public class ShareInfoModel extends BaseModel {
    public String shareType = "share_type_action_url";

    /**
     * Stays null unless it is set, so callers of getShareImageModel need to handle null.
     */
    public WebviewShareImgParamsModel shareImageModel;


    public WebviewShareImgParamsModel getShareImageModel() {
        return shareImageModel;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareImageModel(WebviewShareImgParamsModel shareImageModel) {
        this.shareImageModel = shareImageModel;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }
}
