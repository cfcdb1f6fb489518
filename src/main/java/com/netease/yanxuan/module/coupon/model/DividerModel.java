/*
 * Holds a spacer's height and width with two flags, one for a white background and one for a
 * deletion state, all in public fields.
 */
package com.netease.yanxuan.module.coupon.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * 间隔模型
 */
public class DividerModel extends BaseModel {
    public int mDividerHeight;
    public int mDividerWidth;
    /**
     * 是否显示白色背景
     */
    public boolean mIsWhite;
    /**
     * 是否需要删除状态
     */
    public boolean isNeedDelete;
}
