/*
 * Data object for one Weex bundle: its id, version, file location and whether it is built in.
 */
package com.netease.yanxuan.weex.base;

import com.netease.libs.neimodel.BaseModel;

/**
 * weex上层同构模块配置
 */

public class WXConfigVO extends BaseModel {

    public String bundleId;//模块Id
    public String bundleVersion;//模块版本号
    public String fileUrl;//模块文件地址
    public boolean embeded;//是否内置模块

}
