/*
 * Holds one extra service offered with an item: its id, name, jump scheme URL, an optional hint
 * entry and its sku list, plus local fields for an index and the selected sku.
 */
package com.netease.yanxuan.module.goods.view.specpanel.service.vo;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.goods.ItemHintEntryVO;

import java.util.List;

/**
 * @Description 选购商品详情页拓展服务信息
 */
public class ExtraServiceItemVO extends BaseModel {
    public int buyFlag;
    public long extraServiceItemId; //拓展服务id
    public String name; //拓展服务名称
    public String jumpSchemeUrl; //scheme跳转地址
    @Nullable
    public ItemHintEntryVO extraServiceEntry; // 提示语入口
    public List<ExtraServiceSkuVO> extraServiceSkuVOs;//拓展服务sku信息
    public int localIndex;
    public ExtraServiceSkuVO localSelectExtraServiceSkuVO;


}
