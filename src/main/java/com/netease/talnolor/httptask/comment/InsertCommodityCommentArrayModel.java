/*
 * Holds the server's reply after a comment is submitted, with its result, message and any share
 * gift.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;

public class InsertCommodityCommentArrayModel extends BaseModel {
    public CommentInsertResultVO result;
    public boolean goodComment;
    public String message;
    public ShareGiftVO shareGift;
    public PartnerMomentVO partnerMomentVO;
}
