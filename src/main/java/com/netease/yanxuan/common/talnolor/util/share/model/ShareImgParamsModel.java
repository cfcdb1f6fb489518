/*
 * Image-share parameters: a title and an IBmpFetcher, exposed through plain getters and setters
 * over public fields. FragmentShareActivity.shareImage stamps its task id and passes it to the
 * share screen in the launch Intent.
 */
package com.netease.yanxuan.common.talnolor.util.share.model;

import com.netease.yanxuan.common.talnolor.util.share.view.img.IBmpFetcher;

/**
 * 微信图片分享的参数
 */
public class ShareImgParamsModel extends BaseShareParamsModel {
    public String title; // 标题
    public IBmpFetcher bmpFetcher; //获取bitmap

    public IBmpFetcher getBmpFetcher() {
        return bmpFetcher;
    }

    public String getTitle() {
        return title;
    }

    public void setBmpFetcher(IBmpFetcher bmpFetcher) {
        this.bmpFetcher = bmpFetcher;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
