/*
 * Groups preview location parameters with the comment text, the append comment text and the full
 * comment item for a successive photo preview.
 */
package com.netease.yanxuan.module.comment.successivepreview;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.yanxuan.module.image.preview.model.PreviewParams;

public class SuccessivePhotoStructure extends BaseModel {
    public PreviewParams location;
    public SPCommentVO commentVO;
    public SPAppendCommentVO appendVO;
    public ItemCommentVO itemCommentVO;
}
