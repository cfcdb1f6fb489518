/*
 * Holds the background of a promotion floor as an image address and a color string.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

/**
 * 大促楼层背景图
 */
public class BackgroundVO extends BaseModel implements IProguardKeep {
    public String picUrl;
    public String color;
}
