/*
 * Wraps a single content string, which SuccessivePhotoStructure holds as appendVO.
 */
package com.netease.yanxuan.module.image.preview.successivepreview;

import com.netease.libs.neimodel.BaseModel;

public class SPAppendCommentVO extends BaseModel {
    public String content;
}
