/*
 * An int media type code and a picture URL, same fields as MediaContentVO.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class KefuMediaContentVO extends BaseModel {
    public int mediaType;
    public String picUrl;
}
