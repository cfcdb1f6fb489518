/*
 * A minimal popup model that holds just a title and a content string as public fields.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

/**
 * 单一的弹窗
 */
public class SimplePopWindowVO extends BaseModel {
    public String title; //任意文案
    public String content; //任意文案
}
