/*
 * Holds a scene guide module: a title over a list of SceneLightShoppingGuideVO entries.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 场景轻导购模块
 */
public class SceneLightShoppingGuideModuleVO extends BaseModel {

    public String title;  // 标题

    public List<SceneLightShoppingGuideVO> sceneLightShoppingGuideList; // 场景轻导购列表

}
