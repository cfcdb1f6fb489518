/*
 * Video with its duration, size and URL, plus a SimplePicVO for a frame image.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

public class SimpleVideoVO extends BaseModel {

    /**
     * 视频时长
     */
    public String duration;
    /**
     * 视频大小
     */
    public String size;
    /**
     * 视频URL
     */
    public String url;

    public SimplePicVO videoFramePic;
}
