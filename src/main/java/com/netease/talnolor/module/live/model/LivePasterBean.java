/*
 * Describes an overlay image for a live room: its picture, link, width and height, and a type
 * matching either the floating-window or the jump constant.
 */
package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * Description: 直播贴片
 */
public class LivePasterBean extends BaseModel {
    /**
     * 图片
     */
    public String image;
    /**
     * url跳转
     */
    public String link;
    /**
     * 宽
     */
    public int width;
    /**
     * 高
     */
    public int height;
    /**
     * 0悬浮窗；1跳转
     */
    public int type;

    public static final int FLOAT_WINDOW = 0;

    public static final int JUMP = 1;
}
