/*
 * Activity banner data extended with one extra background image address.
 */
package com.netease.yanxuan.tangram.templates.customviews.richbanner;

public class IndexCommonBannerVO2 extends IndexActivityBannerVO {
    public String backgroundUrl;
}
