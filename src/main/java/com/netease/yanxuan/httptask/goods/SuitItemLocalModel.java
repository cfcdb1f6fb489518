/*
 * Holds the client-side display state of one suit item, which SuitItemVO.autoSelectSkuWhenNeed
 * fills: the chosen SKU and its id, spec values, price, name, picture, count and tag.
 */
package com.netease.yanxuan.httptask.goods;

import android.util.SparseArray;

import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.ItemTagVO;
import com.netease.talnolor.httptask.goods.SkuSpecValueVO;

/**
 * 本地数据计算，显示时读取
 */
public class SuitItemLocalModel extends BaseModel {
    /**
     * 选择的单品的skuId,-1表示未选中套装子商品
     */
    public long selectSkuId;

    /**
     * 默认选择的sku描述，未自动选中时为提示文案
     */
    public String defaultSelectSku;

    /**
     * 选择的Sku值，显示用
     */
    public SparseArray<SkuSpecValueVO> selectSpecList;

    /**
     * sku价格
     */
    public String price;

    /**
     * sku名字
     */
    public String name;

    /**
     * sku图片
     */
    public String selectSkuUrl;

    /**
     * Copied from SuitItemVO.eachCount whenever the state is filled.
     */
    public int eachCount;

    /**
     * sku角标
     */
    public ItemTagVO tagVO;

    /**
     * 显示的是本地选中的还是默认显示的
     */
    public boolean isAutoSelectSku;

    /**
     * 选中的SKUVO
     */
    public SkuVO selectSkuVO;

}
