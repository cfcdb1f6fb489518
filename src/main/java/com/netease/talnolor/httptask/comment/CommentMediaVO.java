/*
 * Describes one image or video attached to a comment and reports, for statistics, which comment
 * and item it belongs to through parent links set after loading.
 */
package com.netease.talnolor.httptask.comment;

import androidx.annotation.Nullable;

import com.netease.talnolor.statistics.BaseStatisticsModel;

import app.imagepipeline.ImageSize;

/**
 * 用户评论媒体
 */
public class CommentMediaVO extends BaseStatisticsModel {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    //媒体类型，1.图片；2.视频
    public int type;
    //图片或者视频链接
    public String url;
    //视频帧图片链接
    public String videoFramePicUrl;
    //视频或者图片缩略图
    @Nullable
    public String thumbNosUrl;

    // 用于记录该图片的长和宽的信息
    @Nullable
    private ImageSize localImageInfo;

    @Nullable
    public ItemCommentVO parentComment;

    @Nullable
    private AppendCommentVO parentAppendComment;

    public void fillLocalData(ItemCommentVO parentComment) {
        this.parentComment = parentComment;
    }

    public void fillLocalData(AppendCommentVO parentComment) {
        this.parentAppendComment = parentComment;
    }

    /**
     * Returns 0 until fillLocalData(ItemCommentVO) has linked a main comment. Media of a follow-up
     * comment also carry this link, so they report the main comment's id.
     */
    public long getCommentId() {
        return parentComment != null ? parentComment.getCommentId() : 0;
    }

    // 0：普通评论；1：追加评论
    public int getCommentType() {
        // Any link to an AppendCommentVO makes this 1, and only the second fillLocalData overload
        // sets that link.
        return parentAppendComment == null ? 0 : 1;
    }

    public long getItemId() {
        return parentComment != null ? parentComment.getItemId() : 0;
    }

    public ImageSize getLocalImageInfo() {
        return localImageInfo;
    }

    public void setLocalImageInfo(ImageSize localImageInfo) {
        this.localImageInfo = localImageInfo;
    }
}
