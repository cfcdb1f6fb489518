/*
 * Media element of a chat message; type 2 means an image URL.
 */
package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class KefuMediaContentVO extends BaseModel{
    public int mediaType;//媒体类型：2 = 图片
    public String picUrl;//图片链接
}
