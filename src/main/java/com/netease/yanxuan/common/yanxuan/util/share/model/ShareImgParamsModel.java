/*
 * Carries an image share's title and the IBmpFetcher that supplies its bitmap, on top of the
 * common BaseShareParamsModel fields. FragmentShareActivity sends this object as a serializable
 * intent extra.
 */
package com.netease.yanxuan.common.yanxuan.util.share.model;

import com.netease.yanxuan.common.yanxuan.util.share.view.img.IBmpFetcher;
import com.netease.talnolor.share.model.BaseShareParamsModel;

public class ShareImgParamsModel extends BaseShareParamsModel {
    private String title;
    private IBmpFetcher bmpFetcher;

    public String getTitle() {
        return this.title;
    }

    public IBmpFetcher getBmpFetcher() {
        return this.bmpFetcher;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBmpFetcher(IBmpFetcher bmpFetcher) {
        this.bmpFetcher = bmpFetcher;
    }
}
