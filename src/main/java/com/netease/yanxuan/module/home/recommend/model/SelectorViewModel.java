/*
 * Pairs a colour resource id with a SelectorPanel so both travel as one BaseModel item.
 */
package com.netease.yanxuan.module.home.recommend.model;

import androidx.annotation.ColorRes;

import app.category.SelectorPanel;

import com.netease.libs.neimodel.BaseModel;

public class SelectorViewModel extends BaseModel {
    @ColorRes
    public int color;
    public SelectorPanel selectorModel;

    public SelectorViewModel(@ColorRes int color, SelectorPanel selectorModel) {
        this.color = color;
        this.selectorModel = selectorModel;
    }
}
