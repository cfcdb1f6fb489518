/*
 * Plain payload emitted through SizeLiveData, pairing a long itemId with an int from.
 */
package com.netease.yanxuan.module.goods.view.assistant;

import com.netease.libs.neimodel.BaseModel;

public class SizeLiveDataVO extends BaseModel {
    public long itemId;
    public int from;

}
