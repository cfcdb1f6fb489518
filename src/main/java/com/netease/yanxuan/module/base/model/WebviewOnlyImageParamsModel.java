package com.netease.yanxuan.module.base.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * The images a web page will share on their own; they are fetched to the disk cache beforehand.
 */
public class WebviewOnlyImageParamsModel extends BaseModel {
    public List<String> imageUrls;

    public List<String> getImageUrls() {
        return imageUrls;
    }
}
