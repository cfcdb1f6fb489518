package com.netease.yanxuan.module.multipletab.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * The settings every web page shares: the loading view page and the urls it and the background
 * colour apply to.
 */
public class GlobalConfigModel extends BaseModel {
    public String h5LoadingViewUrl;
    public List<String> loadingWhiteList;
    public List<String> bgColorWhiteList;
}
