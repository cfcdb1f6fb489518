package com.netease.yanxuan.module.live.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * A marquee message of the live room: type 0 text, 1 picture.
 */
public class MarqueeVO extends BaseModel {
    public int type;
    public String text;
    public String textColor;
    public String textBGC;
    public int textRepeat;
    public String picUrl;
    public int picPlayTime;
}
