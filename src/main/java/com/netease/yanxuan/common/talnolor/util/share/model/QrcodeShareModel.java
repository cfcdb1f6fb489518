/*
 * Groups a list of image URLs with a QR code URL, a title and text. ShareUrlParamsModel embeds it,
 * and a non-null instance turns on the share cover.
 */
package com.netease.yanxuan.common.talnolor.util.share.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 活动分享--二维码分享
 */

public class QrcodeShareModel extends BaseModel {
    public List<String> imgUrls;
    public String qrcodeUrl;
    public String content;
    public String title;
}
