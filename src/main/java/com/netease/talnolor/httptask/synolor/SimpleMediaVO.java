/*
 * One media item whose type is TYPE_PIC (1) or TYPE_VIDEO (2), with separate video and pic fields
 * for the details.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

public class SimpleMediaVO extends BaseModel {

    /**
     * 图片
     */
    public static final int TYPE_PIC = 1;

    /**
     * 视频
     */
    public static final int TYPE_VIDEO = 2;

    /**
     * 媒体类型
     * {
     *
     * @see #TYPE_PIC
     * @see #TYPE_VIDEO
     * }
     */
    public int type;

    public SimpleVideoVO video;

    public SimplePicVO pic;
}
