/*
 * Entry config with a show flag, title, link, a version string, and a map from string keys to
 * status text.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

import java.util.Map;

/**
 * @description 用户趣划状态
 */

public class QuHuaCheckVO extends BaseModel {

    // 是否显示入口
    public boolean open;

    // 入口显示文案
    public String title;

    // 跳转连接
    public String url;

    public String version;

    /**
     * Stays null unless assigned, so check it before looking up keys.
     */
    public Map<String, String> statusDescMap;
}
