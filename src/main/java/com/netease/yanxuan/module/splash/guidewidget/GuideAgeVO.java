/*
 * Plain data holder for one age option, pairing an int type with its ages text and two state
 * flags.
 */
package com.netease.yanxuan.module.splash.guidewidget;

import com.netease.libs.neimodel.BaseModel;

public class GuideAgeVO extends BaseModel {

    /**
     * The flags are not parameters, so each new instance starts unselected and unmarked.
     */
    public GuideAgeVO(int type, String ages) {
        this.type = type;
        this.ages = ages;
    }

    public int type;
    public String ages; //岁数
    public boolean selected = false; //是否选中
    public boolean hasMarked = false; //是否打过点
}
