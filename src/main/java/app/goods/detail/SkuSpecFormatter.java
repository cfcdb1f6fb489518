package app.goods.detail;

import android.util.SparseArray;

import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.SkuSpecVO;
import com.netease.talnolor.httptask.goods.SkuSpecValueVO;
import com.netease.yanxuan.httptask.goods.SkuVO;

import java.util.List;
import java.util.Map;

import app.util3.CollectionUtils;

/**
 * Builds the display text of a SKU's selected spec values from a SparseArray keyed by spec
 * position.
 */
public class SkuSpecFormatter {

    /**
     * Returns "" for null or empty input. Values are read by position, in ascending key order;
     * null values are skipped. Example: {0:"Red", 1:"L", 2:"Cotton"} gives "Red; L;
     * Cotton", with "; " after every position but the last.
     */
    public static String joinSpecValues(SparseArray<SkuSpecValueVO> byIndex) {
        StringBuilder specBuilder = new StringBuilder();

        if (byIndex == null || byIndex.size() == 0) {
            return specBuilder.toString();
        }

        for (int i = 0; i < byIndex.size(); i++) {
            SkuSpecValueVO specValueVO = byIndex.valueAt(i);
            if (specValueVO == null) {
                continue;
            }

            if (i != byIndex.size() - 1) {
                specBuilder.append(specValueVO.getValue());
                specBuilder.append(";");
                specBuilder.append(" ");
            } else {
                specBuilder.append(specValueVO.getValue());
            }
        }

        return specBuilder.toString();
    }

    /**
     * Finds the skuMap key whose SkuVO has the same id as sku. The spec values whose id is one of
     * that key's ids are collected by spec position. If no entry matches, nothing is
     * collected and the result is "".
     */
    public static String specValuesForSku(SkuVO sku, GoodsDetailModel model) {
        SparseArray<SkuSpecValueVO> byIndex = new SparseArray<>();
        List<SkuSpecVO> skuSpecList = model.skuSpecList;
        if (!CollectionUtils.isEmpty(skuSpecList)) {
            int size = skuSpecList.size();
            String skuIds = null;
            for (Map.Entry<String, SkuVO> entry : model.skuMap.entrySet()) {
                if (entry.getValue().id == sku.id) {
                    skuIds = entry.getKey();
                    break;
                }
            }

            for (int i = 0; i < size; i++) {
                List<SkuSpecValueVO> skuSpecValueList = skuSpecList.get(i).getSkuSpecValueList();
                if (skuSpecValueList == null) {
                    continue;
                }
                for (SkuSpecValueVO specValueVO : skuSpecValueList) {
                    // The match compares the id's decimal digits with each digit run of the key. A
                    // later value in the same spec list overwrites an earlier match at position i.
                    if (skuIds != null && keyHasId(skuIds, String.valueOf(specValueVO.getId()))) {
                        byIndex.put(i, specValueVO);
                    }
                }
            }
        }
        return joinSpecValues(byIndex);
    }

    public static boolean keyHasId(String key, String idText) {
        for (String part : key.split("[^0-9-]+")) {
            if (part.equals(idText)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks positions 0..size-1 and puts three spaces after every value, the last one included.
     * Example: {0:"Red", 1:"L"} with size 2 gives "Red   L   ". A size of zero or less gives "".
     */
    public static String joinSpecValuesUpTo(SparseArray<SkuSpecValueVO> byIndex, int size) {
        String specDesc = "";
        if (byIndex == null) {
            return specDesc;
        }
        for (int i = 0; i < size; i++) {
            SkuSpecValueVO specValueVO = byIndex.get(i);
            if (specValueVO != null) {
                specDesc += (specValueVO.getValue() + "   ");
            }
        }
        return specDesc;
    }
}
