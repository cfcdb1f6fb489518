/*
 * Plain data holder for a home-page title block: title text, more-link text and target, divider
 * and centering flags, module order and an exposure event id.
 */
package com.netease.talnolor.module.home.newrecommend.model;

/**
 * 标题模块的数据
 */
public class HomeCommonTitleModel {
    /**
     * 标题内容
     */
    private String mTitle;
    /**
     * 更多文案
     */
    private String mMoreText;
    /**
     * 更多页的跳转链接
     */
    private String mSchemeUrl;
    /**
     * 在首页中的序
     */
    private int mModuleSequence;
    /**
     * 是否需要绘制下边分割线
     */
    private boolean mShowDivider;
    /**
     * 标题是否居中
     */
    private boolean mCentered;
    /**
     * 曝光id
     */
    private int mEventId;

    /**
     * Leaves the event id at 0, the more text null and centering false. The module sequence stays
     * 0 until setModuleSequence is called.
     */
    public HomeCommonTitleModel(String title, String schemeUrl, boolean showDivider) {
        this.mTitle = title;
        this.mSchemeUrl = schemeUrl;
        this.mShowDivider = showDivider;
    }

    /**
     * Same as the three-argument constructor, but also stores the exposure event id; the other
     * fields keep their defaults.
     */
    public HomeCommonTitleModel(String title, String schemeUrl, boolean showDivider, int eventId) {
        this.mTitle = title;
        this.mSchemeUrl = schemeUrl;
        this.mShowDivider = showDivider;
        this.mEventId = eventId;
    }

    public int getEventId() {
        return mEventId;
    }

    public int getModuleSequence() {
        return mModuleSequence;
    }

    public String getMoreText() {
        return mMoreText;
    }

    /**
     * More text is only set here, so getMoreText returns null until this runs.
     */
    public void setMoreText(String moreText) {
        this.mMoreText = moreText;
    }

    public String getSchemeUrl() {
        return mSchemeUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isCentered() {
        return mCentered;
    }

    public void setCentered(boolean centered) {
        this.mCentered = centered;
    }

    public boolean isShowDivider() {
        return mShowDivider;
    }

    public void setModuleSequence(int moduleSequence) {
        this.mModuleSequence = moduleSequence;
    }
}
