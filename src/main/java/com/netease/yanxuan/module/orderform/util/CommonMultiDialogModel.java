/*
 * Plain data holder for a two-button dialog: title and title color, content, positive and negative
 * texts, an optional refund object, a flag, and a type.
 */
package com.netease.yanxuan.module.orderform.util;

import androidx.annotation.ColorInt;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.FirstOrderRefundVO;

public class CommonMultiDialogModel extends BaseModel {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_FULL_REFUND = 1;


    public FirstOrderRefundVO refundVO;
    public String title;
    public String content;

    @ColorInt
    public int titleColor;

    public String posText;
    public String negText;

    public boolean hasSpmc;

    public int type = TYPE_DEFAULT;
}
