/*
 * Builds display strings from SKU spec values held in SparseArrays keyed by spec index.
 * formatSelectedSpecs collects the matching value of each spec for one SKU from the goods detail.
 * It passes that array to formatSpecValues, which joins the values with "; ". formatFirstSpecs
 * instead reads keys from 0 up to a count and ends each value with three spaces.
 */
package app.goods.presenter;

import android.util.SparseArray;

import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.SkuSpecVO;
import com.netease.talnolor.httptask.goods.SkuSpecValueVO;
import com.netease.yanxuan.httptask.goods.SkuVO;

import app.goods.detail.SkuSpecFormatter;
import util.collection.CollectionUtils2;

import java.util.List;
import java.util.Map;

public class SkuTextFormatter {
    public static String formatSpecValues(SparseArray<SkuSpecValueVO> specValues) {
        StringBuilder sb = new StringBuilder();
        // A null or empty array gives an empty string; for Red at key 0 and L at key 1 the result
        // is "Red; L".
        if (specValues == null || specValues.size() == 0) {
            return sb.toString();
        }
        for (int index = 0; index < specValues.size(); index++) {
            // SparseArray.valueAt reads by position, so every key is visited in ascending order.
            SkuSpecValueVO specValueVO = specValues.valueAt(index);
            if (specValueVO == null) {
                continue;
            }
            if (index != specValues.size() - 1) {
                sb.append(specValueVO.getValue());
                sb.append(";");
                sb.append(" ");
            } else {
                sb.append(specValueVO.getValue());
            }
        }
        return sb.toString();
    }

    /**
     * Finds the skuMap key for the SKU with the same id. For each spec, it keeps a value whose id
     * is one of that key's ids; if several match, the last one wins.
     */
    public static String formatSelectedSpecs(SkuVO sku, GoodsDetailModel goodsDetailModel) {
        SparseArray<SkuSpecValueVO> specValues = new SparseArray();
        List<SkuSpecVO> specVOList = goodsDetailModel.skuSpecList;
        // With no specs the array stays empty and the result is "".
        if (!CollectionUtils2.isCollectionEmpty(specVOList)) {
            int specLength = specVOList.size();
            String selectedId = null;
            Map<String, SkuVO> skuMap = goodsDetailModel.skuMap;
            // The loop stops at the first entry whose SKU id equals the given one; if none
            // matches, selectedId stays null, every value below is skipped and the result is "".
            for (Map.Entry<String, SkuVO> skuEntry : skuMap.entrySet()) {
                if (skuEntry.getValue().id == sku.id) {
                    selectedId = skuEntry.getKey();
                    break;
                }
            }
            for (int specIndex = 0; specIndex < specLength; specIndex++) {
                List<SkuSpecValueVO> specValueVOList = specVOList.get(specIndex).getSkuSpecValueList();
                if (specValueVOList == null) {
                    continue;
                }
                for (SkuSpecValueVO specValueVO : specValueVOList) {
                    String valueId = String.valueOf(specValueVO.getId());
                    if (selectedId == null) {
                        continue;
                    }
                    if (SkuSpecFormatter.keyHasId(selectedId, valueId)) {
                        // The array is keyed by spec index, so the joined text follows spec list
                        // order whatever order the values arrive in.
                        specValues.put(specIndex, specValueVO);
                    }
                }
            }
        }
        return formatSpecValues(specValues);
    }

    public static String formatFirstSpecs(SparseArray<SkuSpecValueVO> specValues, int firstSpecCount) {
        String firstSpecText = "";
        if (specValues != null) {
            for (int index = 0; index < firstSpecCount; index++) {
                // Reads by key, not by position, so missing keys are skipped: Red at 0 and L at 1
                // with a count of 1 give "Red   ", and a count of 0 or less gives "".
                SkuSpecValueVO specValueVO = specValues.get(index);
                if (specValueVO != null) {
                    firstSpecText = firstSpecText + specValueVO.getValue() + "   ";
                }
            }
        }
        return firstSpecText;
    }
}
