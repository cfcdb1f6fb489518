/*
 * Resolves a shopper's SKU selection. resolveSku looks a ';'-separated selection up among full
 * combinations and, when dimensions remain unchosen, expands them depth-first and merges the
 * results, which isSellable then checks. join renders value lists as text, and isBuyable reads the
 * goods detail flags.
 */
package app.goods.sku;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.httptask.goods.SkuVO;

import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * sku 相关处理函数
 */

public class SkuUtils {
    /**
     * 将传入的SKU组合列表转换为字符串
     */
    public static String join(List<String> skuComb) {
        // Null and empty lists give "". ["red", "L"] gives "red; L", with a space after each
        // semicolon, unlike the bare ';' keys that resolveSku splits.
        if (skuComb == null) {
            return "";
        }
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < skuComb.size(); i++) {
            str.append(skuComb.get(i));
            if (i != skuComb.size() - 1) {
                str.append(";");
                str.append(" ");
            }
        }
        return str.toString();
    }

    /**
     * 根据传入的的SKU，得到对应的商品信息
     *
     * @param skuKey    用户选定的覆盖SKU种类的字符串
     * @param skuMap    所有可能的SKU组合关系以及在map中的对应关系
     * @param skuValues 所有SKU种类中，每个种类可能的值
     * @return 经过校验后的SkuVO对象
     */
    public static SkuVO resolveSku(String skuKey, @NonNull Map<String, SkuVO> skuMap, @NonNull String[][] skuValues) {
        LinkedList<String> standardKey = new LinkedList<>();

        if (skuMap.containsKey(skuKey)) {
            return skuMap.get(skuKey);
        }

        SkuVO res = new SkuVO();
        String[] split = skuKey.split(";");
        LinkedList<String> skuKeyAttrs = new LinkedList<>();
        for (int i = 0; i < split.length; i++) {
            skuKeyAttrs.add(split[i]);
        }
        //代表该条件为全选条件
        if (skuKeyAttrs.size() == skuValues.length) {
            // Every dimension has a value yet the key is absent, so this combination does not
            // exist.
            SkuVO skuVO = null;
            if (skuMap.containsKey(skuKey)) {
                skuVO = skuMap.get(skuKey);
            } else {
                skuVO = new SkuVO(-1, 0, false);
            }
            return skuVO;
        }

        // Walks the dimensions in order and consumes the selection's parts front to back, so the
        // parts must follow dimension order. For values [[red, blue], [S, M]] and key "red": red
        // fills dimension 0, dimension 1 has nothing left, so "red;S" and "red;M" are resolved and
        // merged. A part that does not match the current dimension makes that dimension count as
        // unchosen.
        for (int i = 0; i < skuValues.length; i++) {
            int j;
            for (j = 0; j < skuValues[i].length; j++) {
                if (skuKeyAttrs.size() <= 0) {
                    break;
                }
                if (TextUtils.equals(skuValues[i][j], skuKeyAttrs.getFirst())) {
                    break;
                }
            }
            if (j < skuValues[i].length && skuKeyAttrs.size() > 0) {
                standardKey.add(skuKeyAttrs.pollFirst());
            } else {
                for (int k = 0; k < skuValues[i].length; k++) {
                    List<String> oneSkuKeyAttrs = new ArrayList<>();
                    oneSkuKeyAttrs.addAll(standardKey);
                    oneSkuKeyAttrs.add(skuValues[i][k]);
                    oneSkuKeyAttrs.addAll(skuKeyAttrs);
                    // 深度遍历
                    SkuVO oneSku = resolveSku(CollectionUtils2.join(oneSkuKeyAttrs, ";"), skuMap, skuValues);
                    if (oneSku != null) {
                        // Only valid combinations add volume, and the result is valid if any one
                        // of them is.
                        res.sellVolume += oneSku.valid ? oneSku.sellVolume : 0;
                        res.valid |= oneSku.valid;
                    }
                }
                // Only the first unchosen dimension is expanded here; the recursive calls expand
                // the rest.
                return res;
            }
        }
        // Reached only when every dimension matched a part and parts are left over, giving the
        // default SkuVO.
        return res;
    }

    public static boolean isBuyable(@NonNull GoodsDetailModel data) {
        //强制更新
        return TextUtils.isEmpty(data.versionForbidDesc)
                //礼物
                && !data.gift
                && !data.buyAlert
                //下架
                && !data.underShelf
                //补货商品
                && !data.soldOut
                //普通商品
                && data.status == 2
                //有LINK，就不能走加入购物车的逻辑
                && TextUtils.isEmpty(data.buySchemeUrl);
    }

    /**
     * sku 是否可选
     */
    public static boolean isSellable(@NonNull SkuVO sku) {
        return sku.valid && sku.sellVolume > 0;
    }
}
