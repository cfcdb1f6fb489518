/*
 * Carries the parameters of a link share on top of the common share fields. Most fields are
 * private and reached through getters and setters that store and return values exactly as given,
 * with no checks, defaults or conversions, so a null that is set comes back as null. baseId and
 * huodongId are the exceptions: they are public and read or written directly. Nothing here ties
 * one field to another, so callers must fill in whatever combination their share needs.
 */
package com.netease.talnolor.share.model;

public class ShareUrlParamsModel extends BaseShareParamsModel {
    /**
     * Public, unlike most fields here, and 0 when never assigned.
     */
    public long baseId;
    private String cmdId;
    private int cmdSource;
    private String content;
    /**
     * An int, unlike the URL fields beside it; it reads 0 until setDefaultIcon is called.
     */
    private int defaultIcon;
    public long huodongId;
    private String imageUrl;
    /**
     * Held as an int rather than a boolean, and 0 until setIsRebate is called.
     */
    private int isRebate;
    private String largeImageUrl;
    private String miniProgramId;
    private String miniProgramPath;
    /**
     * Null until setQrcodeShare is called; the getter returns it without a null check.
     */
    private QrcodeShareModel qrcodeShare;
    private String shareMiniAppPath;
    private String sharePosterContent;
    private String shareQrcodeUrl;
    private String shareUrl;
    private String thumbnailData;
    private String timeline;
    private String title;

    public String getCmdId() {
        return this.cmdId;
    }

    public int getCmdSource() {
        return this.cmdSource;
    }

    public String getContent() {
        return this.content;
    }

    public int getDefaultIcon() {
        return this.defaultIcon;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getIsRebate() {
        return this.isRebate;
    }

    public String getLargeImageUrl() {
        return this.largeImageUrl;
    }

    public String getMiniProgramId() {
        return this.miniProgramId;
    }

    public String getMiniProgramPath() {
        return this.miniProgramPath;
    }

    public QrcodeShareModel getQrcodeShare() {
        return this.qrcodeShare;
    }

    public String getShareMiniAppPath() {
        return this.shareMiniAppPath;
    }

    public String getSharePosterContent() {
        return this.sharePosterContent;
    }

    public String getShareQrcodeUrl() {
        return this.shareQrcodeUrl;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public String getThumbnailData() {
        return this.thumbnailData;
    }

    public String getTimeline() {
        return this.timeline;
    }

    public String getTitle() {
        return this.title;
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

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    /**
     * Keeps the reference passed in, so later changes to that QR model are seen through
     * getQrcodeShare.
     */
    public void setQrcodeShare(QrcodeShareModel qrcodeShareModel) {
        this.qrcodeShare = qrcodeShareModel;
    }

    public void setShareMiniAppPath(String shareMiniAppPath) {
        this.shareMiniAppPath = shareMiniAppPath;
    }

    public void setSharePosterContent(String sharePosterContent) {
        this.sharePosterContent = sharePosterContent;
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
