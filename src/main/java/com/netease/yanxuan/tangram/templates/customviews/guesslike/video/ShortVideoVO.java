/*
 * Describes one short video by its id, video and picture URLs, duration, width, height and size.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.video;

import com.netease.libs.neimodel.BaseModel;

public class ShortVideoVO extends BaseModel {
    public long id;
    public String videoUrl;
    public String picUrl;
    public int duration;
    public int width;
    public int height;
    public long size;
}
