package com.netease.yanxuan.module.multipletab.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.Map;

/**
 * The web pages' configuration: the multi-tab pages by page key, and the shared settings.
 */
public class H5PageConfigModel extends BaseModel {
    public Map<String, MultiplePageConfigModel> pageConfig;
    public GlobalConfigModel globalConfig;
}
