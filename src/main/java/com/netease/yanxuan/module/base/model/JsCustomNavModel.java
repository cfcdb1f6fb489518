/*
 * Carries navigation bar styling values and normalizes them for display. Color strings get a
 * leading # added. A non-empty background image is turned into a thumbnail URL that is as wide as
 * the screen and as tall as the action bar plus the status bar.
 */
package com.netease.yanxuan.module.base.model;

import android.text.TextUtils;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;

import app.util3.ResourceUtil;
import app.util3.ScreenUtil;

public class JsCustomNavModel extends BaseModel {
    public static final String MODE_DARK = "dark";
    public static final String MODE_LIGHT = "light";

    public String backgroundColor;
    public String backgroundImage;
    public String mode;
    public String searchTips;
    public int actId;
    public String webViewBGColor;

    /**
     * Adds # only when the value is non-empty and lacks one. For example, "ffffff" becomes
     * "#ffffff", while null or "" come back unchanged.
     */
    private String adjustColor(String color) {
        if (!TextUtils.isEmpty(color) && !color.startsWith("#")) {
            color = "#" + color;
        }
        return color;
    }

    public String getBackgroundColor() {
        return adjustColor(backgroundColor);
    }

    public String getBackgroundImage() {
        String picUrl = backgroundImage;
        // A null or empty image is returned as is, with no thumbnail URL built.
        if (!TextUtils.isEmpty(backgroundImage)) {
            int bgH = ResourceUtil.getDimensionPixelSize(R.dimen.action_bar_height) + ScreenUtil.getStatusBarHeight();
            picUrl = UrlGenerator.buildYThumbnailUrl(backgroundImage, ScreenUtil.screenWidth, bgH, 75) + "&axis=5_10";
        }
        return picUrl;
    }

    public String getWebViewBGColor() {
        return adjustColor(webViewBGColor);
    }

}
