package com.netease.yanxuan.httptask.goods;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;

public class PayAfterUseVO extends BaseModel<Void> {
    /**
     * 是否开启随心用
     * 1、true 开
     * 2、false 闭
     */
    public boolean opened = false;

    /**
     * 标签文案
     */
    @Nullable
    public String labelDesc;
    /**
     * 浮窗文案
     */
    @Nullable
    public String bubbleDesc;
    /**
     * 商品详情弹窗文件 - 已开通
     */
    @Nullable
    public String openedUserDesc;
    /**
     * 商品详情弹窗文件 - 未开通
     */
    @Nullable
    public String unOpenUserDesc;
}
