package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 系统推送开启弹窗，场景配置
 */
public class GalroNexSceneVO extends BaseModel {

    // 唤起场景名，可选值Home 首页 cartCheckoutSuccess 购物车结算成功
    public String pageName;
    // 标题
    public String title;
    // 提示文案
    public List<String> contents;
    // 跳转scheme 链接
    public String schemeUrl;
}
