/*
 * Tracks the SKU chosen for each entry of a suit, keyed by an integer, and decides whether the
 * whole selection may be added to the cart. refreshModel takes the suit's item count and
 * recomputes canAdd2Cart from mSelectSkus, so callers fill mSelectSkus first and read canAdd2Cart
 * afterwards. getSelectServices and getSelectedSkuIds read the same map to build the chosen extra
 * services and a comma-joined id list.
 */
package com.netease.talnolor.module.goods.model;

import android.text.TextUtils;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.httptask.goods.SuitVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.ExtraServiceItemVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.SelectExtraServiceInputVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.util3.CollectionUtils;

/**
 * 选中的sku数据模型，一般用于套装的选中数据
 */

public class SelectedSkuModel extends BaseModel {
    public Map<Integer, SkuVO> mSelectSkus = new HashMap<>();
    private int count;
    public boolean canAdd2Cart;

    /**
     * 依据套装数据更新当前数据
     * @param suitVO 当前套装排列情况
     * @return 构建后的数据对象
     */
    public SelectedSkuModel refreshModel(SuitVO suitVO) {
        // The suit's item count, which canAdd compares against the number of selected SKUs.
        count = suitVO.suitItemList.size();
        canAdd2Cart = canAdd();
        return this;
    }

    /**
     * 判断是否可以加入购物车
     */
    private boolean canAdd() {
        // Every suit item needs a selected SKU: with 3 suit items and only 2 map entries, adding
        // is refused.
        if (count != mSelectSkus.size() ) {
            return false;
        }

        for (Map.Entry<Integer, SkuVO> entry : mSelectSkus.entrySet()) {
            // Any selected SKU with a negative id blocks adding.
            if (entry.getValue().id < 0) {
                return false;
            }
        }

        ArrayList<ExtraServiceItemVO> extraServiceItemVOS = null;
        for (Map.Entry<Integer, SkuVO> entry : mSelectSkus.entrySet()) {
            if (entry.getValue() == null || CollectionUtils.isEmpty(entry.getValue().localExtraServiceItemVOS)) {
                continue;
            }

            extraServiceItemVOS = entry.getValue().localExtraServiceItemVOS;

            for (ExtraServiceItemVO itemVO : extraServiceItemVOS) {
                // A service with buyFlag 1 must have a chosen service SKU; one such service left
                // unchosen on any SKU blocks adding.
                if (itemVO.buyFlag == 1 && itemVO.localSelectExtraServiceSkuVO == null) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 获取服务信息
     * @return 服务条目信息
     */
    public SelectExtraServiceInputVO getSelectServices() {
        SelectExtraServiceInputVO input = new SelectExtraServiceInputVO();

        input.selectExtraServiceVOs = new ArrayList<>();

        for (Map.Entry<Integer, SkuVO> entry : mSelectSkus.entrySet()) {
            SelectExtraServiceInputVO vo = entry.getValue().getExtraSkuServiceInfos();
            if (vo != null && !CollectionUtils.isEmpty(vo.selectExtraServiceVOs)) {
                // Only the first selected service of each SKU is taken, so the result holds at
                // most one entry per selected SKU.
                input.selectExtraServiceVOs.add(vo.selectExtraServiceVOs.get(0));
            }
        }
        return input;
    }

    /**
     * Joins the ids in the HashMap's iteration order, which is not guaranteed, so ids 12 and 34
     * may give "12,34" or "34,12".
     */
    public String getSelectedSkuIds() {
        StringBuilder skuIds = new StringBuilder();
        for (Map.Entry<Integer, SkuVO> entry : mSelectSkus.entrySet()) {
            skuIds.append(entry.getValue().id);
            skuIds.append(",");
        }
        // Drops the trailing comma; an empty map yields an empty string.
        if(!TextUtils.isEmpty(skuIds.toString())) {
            skuIds.deleteCharAt(skuIds.length() - 1);
        }
        return skuIds.toString();
    }
}
