/*
 * Helpers for goods SKUs. resolveSku looks a selection up in a map keyed by semicolon-joined
 * attribute values. When some attributes are still unselected, it recurses over every option of
 * the first unmatched attribute and merges the results into a new SkuVO. The other two methods
 * format attribute values and check buyability from a goods detail.
 */
package goods;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util3.CollectionUtils;

import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.yanxuan.httptask.goods.SkuVO;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GoodsSkuUtil {

    /**
     * 拼接sku属性值，使用格式："颜色; 尺码"
     *
     * @param strings 属性值列表，例如 {"颜色", "尺码"}
     * @return 拼接后的串，按照分号加空格拼接
     */
    public static String joinWithSemicolon(List<String> strings) {
        // A null list gives an empty string, and an empty list gives the same through the loop.
        if (strings == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0, len = strings.size(); i < len; i++) {
            sb.append(strings.get(i));
            // The separator goes only between items, e.g. ["red", "M"] becomes "red; M".
            if (i != len - 1) {
                sb.append(";");
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * 根据用户选中状态从sku对象数组中取得对应的sku对象
     *
     * @param skuProperties 选中的sku属性串，按分号分隔
     * @param map           sku属性串到sku对象的映射
     * @param skuOptions    sku列表
     * @return 选中的sku
     */
    public static SkuVO resolveSku(String skuProperties, @NonNull Map<String, SkuVO> map, @NonNull String[][] skuOptions) {
        LinkedList<String> currList = new LinkedList<>();
        SkuVO vo;
        // A selection already present in the map is returned directly, which also ends each
        // recursive call made below.
        if (map.containsKey(skuProperties)) {
            return map.get(skuProperties);
        } else {
            vo = new SkuVO();
            String[] classArr = skuProperties.split(";");
            LinkedList<String> stringLinkedList = new LinkedList<>();
            for (int i = 0; i < classArr.length; i++) {
                stringLinkedList.add(classArr[i]);
            }
            // When every attribute already has a value but the combination is not a map key, the
            // result is SkuVO(-1L, 0L, false) rather than a merge.
            if (stringLinkedList.size() == skuOptions.length) {
                if (map.containsKey(skuProperties)) {
                    return map.get(skuProperties);
                }
                vo = new SkuVO(-1L, 0L, false);
                return vo;
            }

            // Attributes are walked in order, matching the head of the pending selection against
            // attribute i's options. The first attribute with no match, or the first reached after
            // the selection runs out, is the one expanded.
            for (int i = 0; i < skuOptions.length; i++) {
                int j = 0;
                while (j < skuOptions[i].length) {
                    if (stringLinkedList.size() <= 0) {
                        break;
                    }
                    if (TextUtils.equals(skuOptions[i][j], stringLinkedList.getFirst())) {
                        break;
                    }
                    j++;
                }

                // Each option of that attribute goes between the matched prefix and the pending
                // values, then the loop stops. With options {{"red","blue"},{"S","M"}} and
                // selection "red", it tries "red;S" and "red;M".
                if (j >= skuOptions[i].length || !(stringLinkedList.size() > 0)) {
                    for (j = 0; j < skuOptions[i].length; j++) {
                        List<String> currList2 = new ArrayList<>();
                        currList2.addAll(currList);
                        currList2.add(skuOptions[i][j]);
                        currList2.addAll(stringLinkedList);

                        SkuVO temp =
                                GoodsSkuUtil.resolveSku(CollectionUtils.join(currList2, ";"), map, skuOptions);
                        if (temp != null) {
                            // 总库存求和，可用sku属性或操作
                            vo.sellVolume = vo.sellVolume + (temp.valid ? temp.sellVolume : 0);
                            vo.valid = vo.valid || temp.valid;
                        }
                    }
                    break;
                }

                // The matched value moves from the pending list to the prefix before the next
                // attribute is checked.
                currList.add(stringLinkedList.pollFirst());
            }
        }
        return vo;
    }

    public static boolean isBuyable(@NonNull GoodsDetailModel goodsDetail) {
        // Any forbid description blocks buying outright.
        if (!TextUtils.isEmpty(goodsDetail.versionForbidDesc)) {
            return false;
        }
        // Any one of these blocks buying. Since && binds tighter than ||, soldOut blocks only when
        // canAddToCartInAdvance is false, and status must equal 2.
        if (goodsDetail.gift
                || goodsDetail.buyAlert
                || goodsDetail.underShelf
                || goodsDetail.soldOut && !goodsDetail.canAddToCartInAdvance
                || goodsDetail.status != 2
                || !TextUtils.isEmpty(goodsDetail.buySchemeUrl)) {
            return false;
        }
        return true;
    }

}
