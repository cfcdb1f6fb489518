/*
 * Holds one append comment as private fields with a getter and setter each. Nothing is checked or
 * copied, and every field starts at zero or null until it is set.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

/**
 * The append comment of one of the user's own comments (the profile's comment list): its id, text, time, media and the service's reply.
 */
public class ProfileAppendCommentVO extends BaseStatisticsModel {

    private long id;

    private String content;

    private long createTime;

    /**
     * This is null rather than empty until set, and the getter returns the same list it was given.
     */
    private List<CommentMediaVO> mediaList;

    /**
     * This stays null when no reply has been set.
     */
    private CommentReplyVO profileCommentReplyVO;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public CommentReplyVO getProfileCommentReplyVO() {
        return profileCommentReplyVO;
    }

    public void setProfileCommentReplyVO(CommentReplyVO profileCommentReplyVO) {
        this.profileCommentReplyVO = profileCommentReplyVO;
    }

    public List<CommentMediaVO> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<CommentMediaVO> mediaList) {
        this.mediaList = mediaList;
    }
}
