/*
 * Pairs a button label with its target link as public, mutable fields.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.libs.neimodel.BaseModel;

/**
 * PayCompleteCustomButton
 */
public class PayCompleteCustomButton extends BaseModel {
    public String text; // 按钮文案
    public String targetUrl; // 按钮链接
}
