/*
 * Models one comment in the user's own comment list, with its order, package, SKU and item ids,
 * text, media, follow-up, rating, reply, share gift and flags that control editing and deleting.
 * It holds plain fields behind getters and setters and has no linking step like
 * ItemCommentVO.fillLocalData. The CommentMediaVO items in its media list therefore keep null
 * parent links here and report comment id 0, item id 0 and comment type 0.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.List;

public class ProfileCommentVO extends BaseStatisticsModel {
    /**
     * The comment's own id, separate from orderId, packageId, skuId and itemId below.
     */
    private long id;
    private boolean showInitialReview; // 是否显示"初次评价"提示
    /**
     * Exposed as isAutoGood, like the other boolean fields here that use an is prefix.
     */
    private boolean autoGood;
    private AfterSaleCard afterSaleCard;
    private long orderId;
    private long packageId;
    private long skuId;
    private long itemId;
    private String itemName;
    private String remarkCopyWrite;
    private String itemIconUrl;
    private String content;
    private long createTime;
    /**
     * Typed as ProfileAppendCommentVO rather than AppendCommentVO, the follow-up type that
     * ItemCommentVO links.
     */
    private ProfileAppendCommentVO appendCommentVO;
    private List<CommentMediaVO> mediaList;
    private List<String> skuInfo;
    /**
     * The same ShareGiftVO type as the shareGift in InsertCommodityCommentArrayModel.
     */
    private ShareGiftVO shareGift;
    /**
     * Together with deleteOption below, decides what the user may change on this comment. Both
     * default to false when unset.
     */
    private boolean starEditable;
    private boolean deleteOption;
    /**
     * Rating data with chosen and candidate problem tags, star words and selling-point tags.
     */
    private StarVO starVO;
    /**
     * Its getter and setter are named getProfileCommentReplyVO and setProfileCommentReplyVO after
     * the field, not after the CommentReplyVO type.
     */
    private CommentReplyVO profileCommentReplyVO;
    /**
     * Reward text kept as a String; nothing here parses it.
     */
    private String giftCardAward;

    public boolean isStarEditable() {
        return starEditable;
    }

    public void setStarEditable(boolean starEditable) {
        this.starEditable = starEditable;
    }

    public boolean isDeleteOption() {
        return deleteOption;
    }

    public void setDeleteOption(boolean deleteOption) {
        this.deleteOption = deleteOption;
    }

    public StarVO getStarVO() {
        return starVO;
    }

    public void setStarVO(StarVO starVO) {
        this.starVO = starVO;
    }

    public CommentReplyVO getProfileCommentReplyVO() {
        return profileCommentReplyVO;
    }

    public void setProfileCommentReplyVO(CommentReplyVO profileCommentReplyVO) {
        this.profileCommentReplyVO = profileCommentReplyVO;
    }

    public ShareGiftVO getShareGift() {
        return shareGift;
    }

    public void setShareGift(ShareGiftVO shareGift) {
        this.shareGift = shareGift;
    }

    public String getRemarkCopyWrite() {
        return remarkCopyWrite;
    }

    public void setRemarkCopyWrite(String remarkCopyWrite) {
        this.remarkCopyWrite = remarkCopyWrite;
    }

    public ProfileAppendCommentVO getAppendCommentVO() {
        return appendCommentVO;
    }

    public void setAppendCommentVO(ProfileAppendCommentVO appendCommentVO) {
        this.appendCommentVO = appendCommentVO;
    }

    public String getItemIconUrl() {
        return itemIconUrl;
    }

    public void setItemIconUrl(String itemIconUrl) {
        this.itemIconUrl = itemIconUrl;
    }

    public boolean isShowInitialReview() {
        return showInitialReview;
    }

    public void setShowInitialReview(boolean showInitialReview) {
        this.showInitialReview = showInitialReview;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public AfterSaleCard getAfterSaleCard() {
        return afterSaleCard;
    }

    public void setAfterSaleCard(AfterSaleCard afterSaleCard) {
        this.afterSaleCard = afterSaleCard;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored list itself, so edits made through it change this comment.
     */
    public List<CommentMediaVO> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<CommentMediaVO> mediaList) {
        this.mediaList = mediaList;
    }

    public List<String> getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(List<String> skuInfo) {
        this.skuInfo = skuInfo;
    }

    public boolean isAutoGood() {
        return autoGood;
    }

    public void setAutoGood(boolean autoGood) {
        this.autoGood = autoGood;
    }

    public String getGiftCardAward() {
        return giftCardAward;
    }

    public void setGiftCardAward(String giftCardAward) {
        this.giftCardAward = giftCardAward;
    }
}
