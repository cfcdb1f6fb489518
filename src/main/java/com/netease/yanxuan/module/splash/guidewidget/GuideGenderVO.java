package com.netease.yanxuan.module.splash.guidewidget;

import com.netease.libs.neimodel.BaseModel;

/**
 * 性别实体类
 */
public class GuideGenderVO extends BaseModel {
    /**
     * 男性文案
     */
    public String male;

    /**
     * 女性文案
     */
    public String female;

    /**
     * 是否已经被标记了
     */
    public boolean hasMarked;

}
