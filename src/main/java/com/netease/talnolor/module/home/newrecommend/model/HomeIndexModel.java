/*
 * Holds either a loaded index model or a code and message pair, set by one of its two
 * constructors.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.talnolor.httptask.home.newrecommend.NewIndexModel;

public class HomeIndexModel {

    public NewIndexModel model;

    public int code;

    public String msg;

    /**
     * code stays 0 and msg stays null.
     */
    public HomeIndexModel(NewIndexModel model) {
        this.model = model;
    }

    /**
     * model stays null.
     */
    public HomeIndexModel(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
