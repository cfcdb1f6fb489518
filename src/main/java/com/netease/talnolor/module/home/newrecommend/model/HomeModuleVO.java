/*
 * A model carrying only a string key.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.libs.neimodel.BaseModel;

public class HomeModuleVO extends BaseModel {
    public String key;

}
