/*
 * Wraps a single content string, which SuccessivePhotoStructure holds as commentVO.
 */
package com.netease.yanxuan.module.image.preview.successivepreview;

import com.netease.libs.neimodel.BaseModel;

public class SPCommentVO extends BaseModel {
    public String content;
}
