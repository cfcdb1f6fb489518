/*
 * Carries the core shopping guide as a plain list of IndexCommonEntranceVO entries.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 新首页 核心导购组件
 */
public class IndexCoreShoppingGuideModuleVO2 extends BaseModel {

    public List<IndexCommonEntranceVO> moduleList;

}
