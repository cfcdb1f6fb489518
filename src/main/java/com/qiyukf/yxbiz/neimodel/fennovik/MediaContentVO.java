/*
 * Same two fields as KefuMediaContentVO, kept as a separate type.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class MediaContentVO extends BaseModel {
    public int mediaType;
    public String picUrl;
}
