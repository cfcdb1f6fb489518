/*
 * Pairs two optional scheme URL strings, each null until assigned.
 */
package com.netease.talnolor.httptask.goods;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;

public class MiniDetailJumpInfo extends BaseModel<Void> {
    /**
     * 一般跳转链接
     */
    @Nullable
    public String generalSchemeUrl;
    /**
     * 按钮跳转链接
     */
    @Nullable
    public String buttonSchemeUrl;
}
