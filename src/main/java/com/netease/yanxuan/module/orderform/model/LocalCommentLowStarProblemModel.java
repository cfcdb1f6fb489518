/*
 * Pairs one low-star problem label with a flag telling whether that label is selected.
 */
package com.netease.yanxuan.module.orderform.model;

import com.netease.libs.neimodel.BaseModel;

public class LocalCommentLowStarProblemModel extends BaseModel {
    /**
     * 标签
     */
    public String problem;
    /**
     * 是否被选中
     */
    public boolean isSelected;
}
