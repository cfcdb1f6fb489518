/*
 * Entry image with its link, and its width and height as ints, which stay zero if never set.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

public class ActivityEntranceVO extends BaseModel {
    /**
     * 入口图片
     */
    public String picUrl;
    /**
     * 跳转链接
     */
    public String clockOnUrl;
    /**
     * 图片宽
     */
    public int width;
    /**
     * 图片高
     */
    public int height;
}
