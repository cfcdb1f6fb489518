/*
 * A plain data holder carrying a single url string.
 */
package com.netease.yanxuan.module.base.model;

import com.netease.libs.neimodel.BaseModel;

public class OpenQuhuaModel extends BaseModel {
    public String url;
}
