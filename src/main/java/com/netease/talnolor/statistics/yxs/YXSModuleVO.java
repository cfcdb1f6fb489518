/*
 * Data holder describing one module: position, name, extension parameters, AB test value.
 */
package com.netease.talnolor.statistics.yxs;

import com.netease.libs.neimodel.BaseModel;

import java.util.Map;

public class YXSModuleVO extends BaseModel {
    public String mi; // 模块位置
    public String name; // 模块名，和mi必传1个
    public Map<String, Object> parameters; // 扩展参数
    public String abtest_dis; // ab测试
}
