/*
 * Holds one follow-up comment appended to an item comment, plus the customer-service reply to it,
 * and links that follow-up and its media back to the main comment once the data is loaded.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.talnolor.statistics.BaseStatisticsModel;
import com.qiyukf.unicorn.util.ListUtils;

import java.util.List;

/**
 * 追加评论
 * <p>
 */
public class AppendCommentVO extends BaseStatisticsModel {
    //评论追加时间
    public long createTime;
    //评论追加时间描述
    public String createTimeText;
    //用户追加评论内容
    public String content;
    //已废弃
    @Deprecated
    public List<String> picList;
    //评论追加媒体内容
    public List<CommentMediaVO> mediaList;
    //客服回复内容
    public String kfReplyContent;
    //客服回复标题
    public String kfReplyTitle;
    //回复图标
    public String replyIcon;

    private ItemCommentVO parentComment;

    /**
     * Called from ItemCommentVO.fillLocalData. Each media item gets both links, so it reports the
     * main comment's ids and comment type 1.
     */
    public void fillLocalData(ItemCommentVO parentComment) {
        this.parentComment = parentComment;
        if (!ListUtils.isEmpty(mediaList)) {
            for (int i = 0; i < mediaList.size(); i++) {
                CommentMediaVO mediaVO = mediaList.get(i);
                mediaVO.fillLocalData(parentComment);
                mediaVO.fillLocalData(this);
            }
        }

    }

    public void getCommentId() {
        parentComment.getCommentId();
    }
}
