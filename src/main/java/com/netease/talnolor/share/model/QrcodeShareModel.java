/*
 * Holds QR code share data: a title, content, a QR code URL and a list of image URLs.
 */
package com.netease.talnolor.share.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class QrcodeShareModel extends BaseModel {
    public String content;
    public List<String> imgUrls;
    public String qrcodeUrl;
    public String title;
}
