package com.netease.yanxuan.module.base.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * The image a web page asks to share: a url, or the image data itself when there is no url.
 */
public class WebviewShareImgParamsModel extends BaseModel {
    public String imageUrl;
    public String imageData;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageData() {
        return imageData;
    }
}
