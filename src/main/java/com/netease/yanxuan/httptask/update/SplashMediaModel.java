/*
 * Splash response with boot picture and video media plus flags for new device, video effect and
 * the rookie category guide.
 */
package com.netease.yanxuan.httptask.update;

import com.netease.libs.neimodel.BaseModel;

public class SplashMediaModel extends BaseModel {
    /**
     * Picture and video are separate fields, so either may be left null.
     */
    public BootMedia bootPic;
    public BootMedia bootVideo;
    /**
     * 是否是新设备
     */
    public boolean newDevice;
    /**
     * 是否是 新手效果
     */
    public boolean videoEffect;
    /**
     * app首次发布时的logo url封面
     */
    public String firstPublishLogoUrl;

    /**
     * 是否展示选择感兴趣的品类引导
     */
    public boolean needRookieGuide;

    /**
     * 是否允许跳过选择品类引导
     */
    public boolean allowSkipRookieGuide;
}
