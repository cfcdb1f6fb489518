/*
 * Like state of one comment, keyed by commentId, with its like count and user flag.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;

public class CommentLikeVO extends BaseModel {
    public long commentId;
    //评论点赞数
    public int likeCount;
    //是否点过赞
    public boolean userLike;
}
