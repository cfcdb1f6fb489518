/*
 * Describes an order error dialog: a type, an optional title, content, and for each of two buttons
 * a name plus an optional scheme.
 */
package com.netease.talnolor.httptask.orderpay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;

/**
 * Description: 订单状态异常弹窗 Model
 */
public class OrderingErrorDialogModel extends BaseModel {
    public int type;
    @Nullable
    public String title;
    /**
     * The NonNull and Nullable annotations only mark intent; nothing here assigns defaults, so
     * content and the button names stay null until set.
     */
    @NonNull
    public String content;
    @NonNull
    public String leftBtnName;
    @Nullable
    public String leftBtnScheme;
    @NonNull
    public String rightBtnName;
    @Nullable
    public String rightBtnScheme;
}
