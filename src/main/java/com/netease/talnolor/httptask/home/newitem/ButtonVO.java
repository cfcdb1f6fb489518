/*
 * Stores three strings for one button: name, picture URL and scheme link.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;

/**
 * 按钮，支持文字和Icon
 */
public class ButtonVO extends BaseModel {

    public String name;
    public String picUrl;
    public String schemeUrl;
}
