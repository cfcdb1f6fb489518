/*
 * Describes how a web view should exit. The type field picks one of the listed exit constants, and
 * deliveryMethod carries a transfer mode; both are plain ints.
 */
package com.netease.yanxuan.module.base.model;

import com.netease.libs.neimodel.BaseModel;

public class ExitWebViewDataModel extends BaseModel {

    //======退出行为type===========
    //没有data需要返回，退出webview
    public static final int CLOSE_WITHOUT_DATA_TYPE = 2;

    //携带data返回，并退出webview
    public static final int CLOSE_WITH_DATA_TYPE = 1;

    //没有data返回并退出webview,但是需要给calling activity回传RESULT_OK
    public static final int CLOSE_WITHOUT_DATA_NEED_RESULT_OK_TYPE = 4;

    //没有data返回不退出webview,但是需要给calling activity回传RESULT_OK
    public static final int NOT_CLOSE_WITHOUT_DATA_NEED_RESULT_OK_TYPE = 3;

    //默认
    public static final int DEFAULT_TYPE = 0;
    /**
     * Expected to hold one of the *_TYPE constants. Left unset, it stays at the int default of 0,
     * which equals DEFAULT_TYPE.
     */
    public int type;
    // 传输方式
    public int deliveryMethod;
}
