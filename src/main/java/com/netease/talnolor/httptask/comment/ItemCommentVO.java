/*
 * Models one comment on an item, with the author, rating, text, media, customer-service reply,
 * like data, tags, SKU info and an optional follow-up comment. After the object is filled,
 * fillLocalData must be called before its media are used for statistics. It gives every
 * CommentMediaVO a link back to this comment and hands the follow-up comment the same link, which
 * in turn links the follow-up's media to both comments. Until that call, media report comment id 0
 * and item id 0.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.talnolor.statistics.BaseStatisticsModel;
import com.qiyukf.unicorn.util.ListUtils;

import java.util.List;

public class ItemCommentVO extends BaseStatisticsModel {
    //平常评论
    public static final int NORNAL_COMMENT_TYPE = 0;
    //优选体验师点评
    public static final int REPORT_TYPE = 1;

    //评论 id
    private long commentId;
    //商品 id
    private long itemId;
    //用户头像
    private String frontUserAvatar;
    //用户昵称
    private String frontUserName;
    //用户会员等级
    private int memLevel;
    //用户评分
    private int star;
    //评论类型
    private int type;
    //创建时间
    private long createTime;
    //创建时间展示文案
    private String createTimeDesc;
    //评论内容
    private String content;
    //评论晒图
    private List<CommentMediaVO> mediaList;
    //评论回复的小图标
    private String replyIcon;
    //客服回复标题
    private String kfReplyTitle;
    //客服回复内容
    private String kfReplyContent;
    //评论点赞
    private CommentLikeVO commentLikeVO;
    //评论内容的标签
    private CommentItemTagVO commentItemTagVO;
    //商品规格信息
    private List<String> skuInfo;
    //追加评论 VO
    private AppendCommentVO appendCommentVO;
    // 评论文案 - 标题
    private String title;
    // scheme跳转地址
    private String schemeUrl;

    /**
     * Walks the media list first, then the follow-up. Calling it again only rewrites the same
     * references.
     */
    public void fillLocalData() {
        // A null or empty media list is skipped, as is a missing follow-up below.
        if (!ListUtils.isEmpty(mediaList)) {
            for (int i = 0; i < mediaList.size(); i++) {
                mediaList.get(i).fillLocalData(this);
            }
        }

        if (appendCommentVO != null) {
            appendCommentVO.fillLocalData(this);
        }
    }

    /**
     * CommentMediaVO.getCommentId reads this through the parent link, both for this comment's own
     * media and for those of its follow-up.
     */
    public long getCommentId() {
        return commentId;
    }

    /**
     * Also the source of CommentMediaVO.getItemId once the media are linked.
     */
    public long getItemId() {
        return itemId;
    }

    public String getFrontUserAvatar() {
        return frontUserAvatar;
    }

    public String getFrontUserName() {
        return frontUserName;
    }

    public int getMemLevel() {
        return memLevel;
    }

    public int getStar() {
        return star;
    }

    /**
     * The constants NORNAL_COMMENT_TYPE (0) and REPORT_TYPE (1) declare the two type values this
     * class names.
     */
    public int getType() {
        return type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeDesc() {
        return createTimeDesc;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it reach this comment.
     */
    public List<CommentMediaVO> getMediaList() {
        return mediaList;
    }

    public String getReplyIcon() {
        return replyIcon;
    }

    public String getKfReplyTitle() {
        return kfReplyTitle;
    }

    public String getKfReplyContent() {
        return kfReplyContent;
    }

    public CommentLikeVO getCommentLikeVO() {
        return commentLikeVO;
    }

    public CommentItemTagVO getCommentItemTagVO() {
        return commentItemTagVO;
    }

    public List<String> getSkuInfo() {
        return skuInfo;
    }

    /**
     * Linked media see a changed id at once, since they read it through the parent reference
     * instead of keeping their own copy.
     */
    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setFrontUserAvatar(String frontUserAvatar) {
        this.frontUserAvatar = frontUserAvatar;
    }

    public void setFrontUserName(String frontUserName) {
        this.frontUserName = frontUserName;
    }

    public void setMemLevel(int memLevel) {
        this.memLevel = memLevel;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeDesc(String createTimeDesc) {
        this.createTimeDesc = createTimeDesc;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Media in a list set after fillLocalData have no parent link and report comment id 0 until
     * fillLocalData runs again.
     */
    public void setMediaList(List<CommentMediaVO> mediaList) {
        this.mediaList = mediaList;
    }

    public void setReplyIcon(String replyIcon) {
        this.replyIcon = replyIcon;
    }

    public void setCommentItemTagVO(CommentItemTagVO commentItemTagVO) {
        this.commentItemTagVO = commentItemTagVO;
    }

    public void setKfReplyTitle(String kfReplyTitle) {
        this.kfReplyTitle = kfReplyTitle;
    }

    public void setKfReplyContent(String kfReplyContent) {
        this.kfReplyContent = kfReplyContent;
    }

    public void setSkuInfo(List<String> skuInfo) {
        this.skuInfo = skuInfo;
    }

    public void setCommentLikeVO(CommentLikeVO commentLikeVO) {
        this.commentLikeVO = commentLikeVO;
    }

    public AppendCommentVO getAppendCommentVO() {
        return appendCommentVO;
    }

    /**
     * As with media, a follow-up set after fillLocalData stays unlinked until fillLocalData is
     * called again.
     */
    public void setAppendCommentVO(AppendCommentVO appendCommentVO) {
        this.appendCommentVO = appendCommentVO;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }
}
