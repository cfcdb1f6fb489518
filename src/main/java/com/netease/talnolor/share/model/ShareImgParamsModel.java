/*
 * Adds a bitmap fetcher and a title, reached through plain getters and setters, plus a public
 * copyTextGone flag, to the common share fields.
 */
package com.netease.talnolor.share.model;

import com.netease.talnolor.share.view.img.IBmpFetcher;

public class ShareImgParamsModel extends BaseShareParamsModel {
    private IBmpFetcher bmpFetcher;
    public boolean copyTextGone;
    private String title;

    public IBmpFetcher getBmpFetcher() {
        return this.bmpFetcher;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Stores the fetcher as given, with no null check.
     */
    public void setBmpFetcher(IBmpFetcher bmpFetcher) {
        this.bmpFetcher = bmpFetcher;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
