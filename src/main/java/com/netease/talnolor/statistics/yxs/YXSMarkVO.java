/*
 * Data holder pairing a page code with module details.
 */
package com.netease.talnolor.statistics.yxs;

import com.netease.libs.neimodel.BaseModel;

public class YXSMarkVO extends BaseModel {
    public String page; // 页面，SpecialCode，比如B0529
    public YXSModuleVO module;
}
