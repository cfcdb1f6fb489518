/*
 * Finds, within one spec of a goods detail model, the single spec value whose SKU can be bought.
 * Each value id is turned into a SKU by building a matrix of all spec value ids and handing it to
 * GoodsSkuUtil.resolveSku.
 */
package com.netease.yanxuan.module.goods.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.SkuSpecVO;
import com.netease.talnolor.httptask.goods.SkuSpecValueVO;
import com.netease.yanxuan.httptask.goods.SkuVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util3.CollectionUtils;

import goods.GoodsSkuUtil;

public class DetailModeUtil {
    /**
     * 获取单个可用的规格
     */
    @Nullable
    public static SkuSpecValueVO getSingleUsableSkuSpecValueVO(@NonNull GoodsDetailModel detailModel, int specIndex) {
        // Returns the value only when exactly one value's SKU has stock and is valid; otherwise it
        // returns null. For example, values A, B, C with only B sellable give B, and A and C both
        // sellable give null once C is reached.
        SkuSpecValueVO skuValueVOAvailable = null;
        List<SkuSpecValueVO> valueVOList = detailModel.skuSpecList.get(specIndex).getSkuSpecValueList();
        if (CollectionUtils.isEmpty(valueVOList)) {
            return skuValueVOAvailable;
        }
        for (int i = 0; i < detailModel.skuSpecList.get(specIndex).getSkuSpecValueList().size(); i++) {
            SkuVO skuVO = getSkuByKey(detailModel, String.valueOf(detailModel.skuSpecList.get(specIndex).getSkuSpecValueList().get(i).getId()));
            if (skuVO != null && skuVO.sellVolume > 0 && skuVO.valid) {
                // With a one-element list, that value is returned as soon as its SKU qualifies.
                if (valueVOList.size() == 1) {
                    return valueVOList.get(0);
                } else if (skuValueVOAvailable != null) {
                    return null;
                } else {
                    skuValueVOAvailable = detailModel.skuSpecList.get(specIndex).getSkuSpecValueList().get(i);
                }
            }
        }
        return skuValueVOAvailable;
    }

    @Nullable
    private static SkuVO getSkuByKey(@NonNull GoodsDetailModel detailModel, String skukey) {
        if (skukey == null || detailModel == null || detailModel.skuMap == null) {
            return null;
        }
        // Sorts a copy of the specs in SkuSpecVO's natural order, leaving the model's own list in
        // its order. The rows of ids follow that sorted order.
        List<SkuSpecVO> skuSpecVOList = new ArrayList<>();
        skuSpecVOList.addAll(detailModel.skuSpecList);
        Collections.sort(skuSpecVOList);
        String[][] ids = null;
        int listsize = skuSpecVOList.size();
        ids = new String[listsize][];
        for (int i = 0; i < listsize; i++) {
            ids[i] = new String[(skuSpecVOList.get(i)).getSkuSpecValueList().size()];
            for (int j = 0; j < ids[i].length; j++) {
                ids[i][j] = String.valueOf((skuSpecVOList.get(i)).getSkuSpecValueList().get(j).getId());
            }
        }
        return GoodsSkuUtil.resolveSku(skukey, detailModel.skuMap, ids);
    }
}
