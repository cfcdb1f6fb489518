/*
 * Holds the data for a link share: title, text, image URLs, target URL, mini-program path and id,
 * poster text, command id and source, thumbnail data, QR code URL and model, and two public ids.
 * FragmentShareActivity sets the inherited task id on this object. It replaces shareUrl with a
 * rewritten value, then sends the whole object as a serializable intent extra. The activity also
 * saves the object in its instance state so it survives recreation, which means every field here
 * is carried through Java serialization.
 */
package com.netease.yanxuan.common.yanxuan.util.share.model;

import com.netease.talnolor.share.model.BaseShareParamsModel;
import com.netease.talnolor.share.model.QrcodeShareModel;

public class ShareUrlParamsModel extends BaseShareParamsModel {
    public long baseId;
    public long huodongId;
    private String content;
    /**
     * This resource id is handed to ShareUtil.setShareIconRes when the share activity is created.
     * The activity resets the icon to 0 when it is destroyed.
     */
    private int defaultIcon;
    /**
     * The six-argument FragmentShareActivity.shareUrl prefetches this URL into the Fresco cache
     * before the panel opens, and the five-argument shareUrl does the same.
     */
    private String imageUrl;
    private int isRebate;
    /**
     * Only the six-argument FragmentShareActivity.shareUrl prefetches this URL, alongside
     * imageUrl.
     */
    private String largeImageUrl;
    private String timeline;
    private String title;
    /**
     * FragmentShareActivity.startActivity overwrites this with the result of
     * TuiShouConfigFetcher.rewriteShareUrl before sending the model. A value read back after the
     * panel opens can therefore differ from the one that was set.
     */
    private String shareUrl;
    private String miniProgramPath;
    private String miniProgramId;
    private String sharePosterContent;

    private String shareMiniAppPath;

    private String cmdId;
    private int cmdSource;
    private String thumbnailData;
    private String shareQrcodeUrl;
    /**
     * A non-null value makes the four-argument FragmentShareActivity.shareUrl open the panel with
     * isWechatCard set to true.
     */
    private QrcodeShareModel qrcodeShare;

    public String getLargeImageUrl() {
        return this.largeImageUrl;
    }

    public void setLargeImageUrl(String largeImageUrl) {
        this.largeImageUrl = largeImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getContent() {
        return this.content;
    }

    public String getTimeline() {
        return this.timeline;
    }

    public void setTimeline(String timeline) {
        this.timeline = timeline;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getThumbnailData() {
        return this.thumbnailData;
    }

    public void setThumbnailData(String thumbnailData) {
        this.thumbnailData = thumbnailData;
    }

    public String getShareQrcodeUrl() {
        return this.shareQrcodeUrl;
    }

    public void setShareQrcodeUrl(String shareQrcodeUrl) {
        this.shareQrcodeUrl = shareQrcodeUrl;
    }

    public String getShareMiniAppPath() {
        return this.shareMiniAppPath;
    }

    public void setShareMiniAppPath(String shareMiniAppPath) {
        this.shareMiniAppPath = shareMiniAppPath;
    }

    public int getDefaultIcon() {
        return this.defaultIcon;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public String getCmdId() {
        return cmdId;
    }

    public void setCmdId(String cmdId) {
        this.cmdId = cmdId;
    }

    public int getCmdSource() {
        return cmdSource;
    }

    public void setCmdSource(int cmdSource) {
        this.cmdSource = cmdSource;
    }

    public QrcodeShareModel getQrcodeShare() {
        return this.qrcodeShare;
    }

    public void setQrcodeShare(QrcodeShareModel qrcodeShare) {
        this.qrcodeShare = qrcodeShare;
    }

    public String getMiniProgramPath() {
        return this.miniProgramPath;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public int getIsRebate() {
        return this.isRebate;
    }

    public void setIsRebate(int isRebate) {
        this.isRebate = isRebate;
    }

    public String getMiniProgramId() {
        return this.miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public String getSharePosterContent() {
        return this.sharePosterContent;
    }

    public void setSharePosterContent(String sharePosterContent) {
        this.sharePosterContent = sharePosterContent;
    }
}
