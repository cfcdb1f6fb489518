/*
 * Bundles one suit item with a SKU of it and a flag marking whether it is the last item.
 */
package com.netease.yanxuan.module.goods.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.goods.SuitItemVO;
import com.netease.yanxuan.httptask.goods.SuitSkuVO;

public class SuitItemData extends BaseModel {
    public boolean isLast;
    public SuitItemVO suitItemVO;
    public SuitSkuVO suitSkuVO;
}
