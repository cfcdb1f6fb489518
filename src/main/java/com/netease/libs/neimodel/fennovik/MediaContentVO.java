/*
 * Media type and picture URL; type 2 marks an image.
 */
package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class MediaContentVO extends BaseModel{
    public int mediaType;//媒体类型：2 = 图片
    public String picUrl;//图片链接
}
