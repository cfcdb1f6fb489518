/*
 * One customer service reply under a comment, with its help rating.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;

/**
 * 商品详情购买后评价-客服回复list-列表数据回复
 */
public class CommentReplyVO extends BaseModel {
    public long replyId;
    /**
     * Compared with the STATUS_ constants below; an int field defaults to 0, which matches
     * STATUS_HELPLESS rather than STATUS_INIT.
     */
    public int helpStatus;
    //客服icon
    public String replyIcon;
    //客服title
    public String kfReplyTitle;
    //客服回复
    public String kfReplyContent;

    public static final int STATUS_INIT = -1;
    public static final int STATUS_HELPLESS = 0;    //无用
    public static final int STATUS_HELPFUL = 1;     //有用

}
