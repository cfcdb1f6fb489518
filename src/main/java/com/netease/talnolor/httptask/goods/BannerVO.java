/*
 * Banner model with int type and status codes, both zero by default, and two sub-banners, either
 * of which may be null.
 */
package com.netease.talnolor.httptask.goods;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;

public class BannerVO extends BaseModel<Void> {
    public int type;
    public int status;
    @Nullable
    public ProcessBannerVO processBanner;
    @Nullable
    public PreBannerVO preBanner;
}
