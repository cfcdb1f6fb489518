/*
 * Goods model telling whether Huabei is supported, with a display title and type.
 */
package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class ItemHuabeiTagVO extends BaseModel {
    public boolean supportHuabei;
    public String title;
    public int type;
}
