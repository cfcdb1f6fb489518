/*
 * Bundles a PreviewParams location with three comment holders: the SPAppendCommentVO and
 * SPCommentVO text wrappers and a full ItemCommentVO.
 */
package com.netease.yanxuan.module.image.preview.successivepreview;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.yanxuan.module.image.preview.model.PreviewParams;

public class SuccessivePhotoStructure extends BaseModel {
    public PreviewParams location;

    public SPAppendCommentVO appendVO;
    public SPCommentVO commentVO;
    public ItemCommentVO itemCommentVO;
}
