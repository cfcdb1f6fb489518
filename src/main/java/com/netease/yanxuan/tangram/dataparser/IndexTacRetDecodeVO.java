/*
 * Holds a decoded index page result: two background image URLs, two flags, module name lists,
 * untyped models and an extra string.
 */
package com.netease.yanxuan.tangram.dataparser;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class IndexTacRetDecodeVO extends BaseModel {

    public String navibarBackgroundUrl;
    public String refreshBackgroundUrl;
    public boolean zoomInImage;
    public boolean newUser;
    public List<String> toLoadModules;
    public List<String> totalModules;
    public List<Object> modelList;
    public String extStr;

}
