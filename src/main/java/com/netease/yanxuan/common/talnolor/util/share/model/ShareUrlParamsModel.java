/*
 * Holds the parameters of a web-page share, exposed through plain getters and setters over public
 * fields: text, image URLs, target URL, mini-program paths, QR-code data, command and rebate
 * fields. FragmentShareActivity reads it along the launch path. qrcodeShare decides whether the
 * cover is shown, and both image URLs are prefetched. shareUrl is rewritten and the task id
 * stamped before the model goes into the Intent. defaultIcon sets the global share icon while the
 * activity lives.
 */
package com.netease.yanxuan.common.talnolor.util.share.model;

/**
 * 分享参数
 */

public class ShareUrlParamsModel extends BaseShareParamsModel {
    public String title;
    public String content;
    /**
     * Prefetched through Fresco in FragmentShareActivity.shareUrl when non-null, as is
     * largeImageUrl.
     */
    public String imageUrl;
    public String thumbnailData;
    public String largeImageUrl; //大图
    /**
     * Replaced in place by TuiShouConfigFetcher.rewriteShareUrl in
     * FragmentShareActivity.startActivity, so the caller's own object ends up holding the
     * rewritten value.
     */
    public String shareUrl;
    public String miniProgramPath;
    public String shareMiniAppPath;
    public String shareQrcodeUrl;//二维码图片
    /**
     * A non-null value makes the four-argument FragmentShareActivity.shareUrl show the share
     * cover.
     */
    public QrcodeShareModel qrcodeShare;//二维码分享参数
    public String cmdId;
    public int cmdSource;
    public int isRebate; //是否支持返利
    /**
     * Passed to ShareUtil.setShareIconRes when the share activity is created; the activity puts 0
     * back when it is destroyed.
     */
    public int defaultIcon;
    public String timeline;//朋友圈的标题

    public String getCmdId() {
        return cmdId;
    }

    public int getCmdSource() {
        return cmdSource;
    }

    public String getContent() {
        return content;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsRebate() {
        return isRebate;
    }

    public String getLargeImageUrl() {
        return largeImageUrl;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public QrcodeShareModel getQrcodeShare() {
        return qrcodeShare;
    }

    public String getShareMiniAppPath() {
        return shareMiniAppPath;
    }

    public String getShareQrcodeUrl() {
        return shareQrcodeUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getThumbnailData() {
        return thumbnailData;
    }

    public String getTimeline() {
        return timeline;
    }

    public String getTitle() {
        return title;
    }

    public void setCmdId(String cmdId) {
        this.cmdId = cmdId;
    }

    public void setCmdSource(int cmdSource) {
        this.cmdSource = cmdSource;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsRebate(int isRebate) {
        this.isRebate = isRebate;
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public void setQrcodeShare(QrcodeShareModel qrcodeShare) {
        this.qrcodeShare = qrcodeShare;
    }

    public void setShareMiniAppPath(String shareMiniAppPath) {
        this.shareMiniAppPath = shareMiniAppPath;
    }

    public void setShareQrcodeUrl(String shareQrcodeUrl) {
        this.shareQrcodeUrl = shareQrcodeUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setThumbnailData(String thumbnailData) {
        this.thumbnailData = thumbnailData;
    }

    public void setTimeline(String timeline) {
        this.timeline = timeline;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
