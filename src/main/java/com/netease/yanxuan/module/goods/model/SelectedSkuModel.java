/*
 * Tracks the SKU chosen for each item of a suit and derives three things from that map: whether
 * the suit can go to the cart, a comma-joined id string, and the extra services picked. Callers
 * fill mSelectSkus, then call refreshModel to recompute canAdd2Cart. Changing the map alone leaves
 * canAdd2Cart stale.
 */
package com.netease.yanxuan.module.goods.model;

import android.text.TextUtils;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.httptask.goods.SuitVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.SelectExtraServiceInputVO;

import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectedSkuModel extends BaseModel {
    public Map<Integer, SkuVO> mSelectSkus = new HashMap<>();
    /**
     * Number of items in the suit, set by refreshModel; canAdd compares it with the map size.
     */
    public int count;
    public boolean canAdd2Cart;

    public SelectedSkuModel() {
    }

    /**
     * True only when the map size equals count, each selected SKU id is zero or more, and every
     * extra service with buyFlag 1 has a chosen service SKU. For example, count 3 with two entries
     * gives false.
     */
    private boolean canAdd() {
        if (count != mSelectSkus.size()) {
            return false;
        }
        for (Map.Entry<Integer, SkuVO> entry : mSelectSkus.entrySet()) {
            if (entry.getValue().id < 0) {
                return false;
            }
        }
        for (Map.Entry<Integer, SkuVO> entry : mSelectSkus.entrySet()) {
            if (entry.getValue() != null && !CollectionUtils2.isCollectionEmpty(entry.getValue().localExtraServiceItemVOS)) {
                for (ExtraServiceItemVO extraServiceItemVO : entry.getValue().localExtraServiceItemVOS) {
                    if (extraServiceItemVO.buyFlag == 1 && extraServiceItemVO.localSelectExtraServiceSkuVO == null) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Takes only the first entry of each selected SKU's own service info. SKUs whose info is null
     * or empty add nothing, so the returned list may be empty.
     */
    public SelectExtraServiceInputVO getSelectServices() {
        SelectExtraServiceInputVO selectExtraServiceInputVO = new SelectExtraServiceInputVO();
        selectExtraServiceInputVO.selectExtraServiceVOs = new ArrayList<>();
        SelectExtraServiceInputVO childServiceInputVO;
        for (Map.Entry<Integer, SkuVO> entry : mSelectSkus.entrySet()) {
            childServiceInputVO = entry.getValue().getExtraSkuServiceInfos();
            if (childServiceInputVO != null && !CollectionUtils2.isCollectionEmpty(childServiceInputVO.selectExtraServiceVOs)) {
                selectExtraServiceInputVO.selectExtraServiceVOs.add(childServiceInputVO.selectExtraServiceVOs.get(0));
            }
        }
        return selectExtraServiceInputVO;
    }

    /**
     * Joins ids in the map's iteration order: ids 11 and 12 give "11,12", and an empty map gives
     * "".
     */
    public String getSelectedSkuIds() {
        StringBuilder skuString = new StringBuilder();
        for (Map.Entry<Integer, SkuVO> entry : mSelectSkus.entrySet()) {
            skuString.append(entry.getValue().id).append(",");
        }
        // Drops the trailing comma, and is skipped when nothing was appended.
        if (!TextUtils.isEmpty(skuString.toString())) {
            skuString.deleteCharAt(skuString.length() - 1);
        }
        return skuString.toString();
    }

    /**
     * Count must be set before canAdd runs, since canAdd checks the map size against it; returns
     * this for chaining.
     */
    public SelectedSkuModel refreshModel(SuitVO suitVO) {
        count = suitVO.suitItemList.size();
        canAdd2Cart = canAdd();
        return this;
    }
}
