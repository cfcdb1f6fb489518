/*
 * Pairs one item of a suit with its local display state and fills that state from the item's
 * detail model. autoSelectSkuWhenNeed counts the sellable SKUs, meaning valid with sellVolume
 * above zero. When there is exactly one, it picks the single usable value in each spec row, joins
 * the picked values into the default text, and copies price, tag and id from that SKU. Otherwise
 * it clears the selection and shows the primary picture, the item's base price and a prompt text.
 * Spec value ids are mapped to SKUs through GoodsSkuUtil.resolveSku, using value id arrays in the
 * order SkuSpecVO sorts the specs.
 */
package com.netease.yanxuan.httptask.goods;

import android.text.TextUtils;
import android.util.SparseArray;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.R;
import com.netease.libs.neimodel.ItemTagVO;

import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.util3.CollectionUtils;

import app.goods.detail.SkuSpecFormatter;

import goods.GoodsSkuUtil;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.SkuSpecVO;
import com.netease.talnolor.httptask.goods.SkuSpecValueVO;

public class SuitItemVO extends BaseModel {

    public GoodsDetailModel itemVO;
    public boolean isLast;
    /**
     * Created eagerly, so callers can read localModel before autoSelectSkuWhenNeed has run.
     */
    public SuitItemLocalModel localModel = new SuitItemLocalModel();
    public int eachCount;
    public ItemTagVO tag;

    /**
     * Creates the spec map lazily and stores it in localModel, so later calls return the same
     * instance; keys are spec row positions.
     */
    public SparseArray<SkuSpecValueVO> getSelectSpecList() {
        if (localModel.selectSpecList == null) {
            localModel.selectSpecList = new SparseArray<>();
        }
        return localModel.selectSpecList;
    }

    public void autoSelectSkuWhenNeed(GoodsDetailModel detailVO) {
        // detailVO is dereferenced on both paths and must not be null. An item with one sellable
        // SKU but no spec rows takes the else branch.
        if (isOnlyOneValidSku(detailVO) && !CollectionUtils.isEmpty(detailVO.skuSpecList)) {
            List<SkuSpecVO> specVOs = detailVO.skuSpecList;
            SparseArray<SkuSpecValueVO> selectSpecList = getSelectSpecList();
            int size = specVOs.size();
            for (int i = 0; i < size; i++) {
                SkuSpecValueVO specValueVO = getSingleUsableSkuSpecValueVO(detailVO, i);
                if (specValueVO != null) {
                    selectSpecList.put(i, specValueVO);
                    // 设置上默认图，如果有SKU图显示SKU图，如果没有显示默认图
                    localModel.selectSkuUrl = !TextUtils.isEmpty(specValueVO.getPicUrl()) ? specValueVO.getPicUrl() : detailVO.primaryPicUrl;
                }
            }

            localModel.defaultSelectSku = SkuSpecFormatter.joinSpecValues(selectSpecList);
            // isOnlyOneValidSku has just counted exactly one SKU that is valid with sellVolume
            // above zero, so this lookup finds it and skuVO is not null.
            SkuVO skuVO = getTheOnlyValidSku(detailVO);
            localModel.price = skuVO.price != null ? skuVO.price.basicPrice : "";
            localModel.name = detailVO.displayName();
            localModel.eachCount = eachCount;
            localModel.tagVO = skuVO.tag;
            localModel.selectSkuId = skuVO.id;
            localModel.selectSkuVO = skuVO;
        } else {
            // -1 marks that no SKU is chosen.
            localModel.selectSkuId = -1;
            localModel.selectSkuVO = null;
            localModel.selectSkuUrl = detailVO.primaryPicUrl;
            // extraServiceFlag 1 picks the please_select_spec_service prompt; any other value
            // picks gda_suit_add2cart_no_sku_tip.
            localModel.defaultSelectSku = ResourceUtil.getString(detailVO.extraServiceFlag == 1 ? R.string.please_select_spec_service : R.string.gda_suit_add2cart_no_sku_tip);
            localModel.price = detailVO.price != null ? detailVO.price.basicPrice : "";
            localModel.name = detailVO.displayName();
            localModel.eachCount = eachCount;
            localModel.tagVO = tag;
        }
        // This is set on both paths, so it does not tell whether a SKU was actually chosen.
        localModel.isAutoSelectSku = true;
    }

    /**
     * 获取页面单一可售的sku(规格)
     *
     * @param skuSpecValuePos 需要查找的的sku规格位置
     * @return 规格 or null
     */
    private SkuSpecValueVO getSingleUsableSkuSpecValueVO(GoodsDetailModel detailVO, int skuSpecValuePos) {
        List<SkuSpecValueVO> skuSpecValue = detailVO.skuSpecList.get(skuSpecValuePos).getSkuSpecValueList();
        if (CollectionUtils.isEmpty(skuSpecValue)) {
            return null;
        }

        SkuVO skuVo;
        SkuSpecValueVO result = null;

        for (int i = 0; i < detailVO.skuSpecList.get(skuSpecValuePos).getSkuSpecValueList().size(); i++) {
            skuVo = getSkuByKey(detailVO, String.valueOf(detailVO.skuSpecList.get(skuSpecValuePos).getSkuSpecValueList().get(i).getId()));
            // A value is usable when the SKU resolved from its id alone is valid with a non-zero
            // sellVolume. Example: values X, Y and Z with X and Z usable give null; with only X
            // usable the result is X.
            if (skuVo != null && skuVo.sellVolume != 0 && skuVo.valid) {
                // eg：（1）只有一个sku value因此默认选择此sku value
                // eg：（2）有多个sku value但是只有一个可用，因此默认选择可用sku value
                // eg：（3）有多个sku value,且存在多个可用的sku value，返回null即可
                if (skuSpecValue.size() == 1) {
                    // A row with a single value returns it as soon as its SKU is usable.
                    return skuSpecValue.get(0);
                } else {
                    if (result != null) {
                        // eg：（3）的情况
                        return null;
                    }
                    result = detailVO.skuSpecList.get(skuSpecValuePos).getSkuSpecValueList().get(i);
                }
            }
        }

        return result;
    }

    /**
     * Resolves a SKU from a joined spec key, which here is one value id. A null key, a null
     * detailVO or a null skuMap gives null.
     */
    private SkuVO getSkuByKey(GoodsDetailModel detailVO, String joinSku) {
        if (joinSku == null) {
            return null;
        }

        if (detailVO == null || detailVO.skuMap == null) {
            return null;
        }

        // Sorts a copy, so detailVO.skuSpecList keeps the order that autoSelectSkuWhenNeed uses as
        // row positions.
        final List<SkuSpecVO> skuSpecList = new ArrayList<>(detailVO.skuSpecList);
        Collections.sort(skuSpecList);
        int k = skuSpecList.size();
        // One row per spec, holding that spec's value ids as strings.
        String[][] specIdArray = new String[k][];

        for (int i = 0; i < k; i++) {
            specIdArray[i] = new String[skuSpecList.get(i).getSkuSpecValueList().size()];
            for (int j = 0; j < specIdArray[i].length; j++) {
                specIdArray[i][j] = String.valueOf(skuSpecList.get(i).getSkuSpecValueList().get(j).getId());
            }
        }
        return GoodsSkuUtil.resolveSku(joinSku, detailVO.skuMap, specIdArray);
    }

    /**
     * 判断当前商品是否只有一个可售的SKU
     *
     * @param detailVO 商品详情
     * @return true 当前商品是否只有一个可售的SKU
     */
    private boolean isOnlyOneValidSku(GoodsDetailModel detailVO) {
        Map<String, SkuVO> skuMap = detailVO.skuMap;
        if (!CollectionUtils.isMapEmpty(skuMap)) {
            int i = 0;
            for (Map.Entry<String, SkuVO> skuVOEntry : skuMap.entrySet()) {
                SkuVO skuVO = skuVOEntry.getValue();
                if (skuVO.valid && skuVO.sellVolume > 0) {
                    i++;
                }
            }

            // Zero or several sellable SKUs give false. Example: three SKUs of which only one is
            // valid with sellVolume 5 give true.
            return i == 1;
        }

        return false;
    }

    /**
     * 获取detailVO中唯一可售的SKU，如果当前商品多个可售SKU，不要调用该函数
     *
     * @return 唯一可售SKU，如果没有可售SKU，返回null
     */
    private SkuVO getTheOnlyValidSku(GoodsDetailModel detailVO) {
        // This is called only after isOnlyOneValidSku returned true, so skuMap is non-empty here.
        Map<String, SkuVO> skuMap = detailVO.skuMap;
        for (Map.Entry<String, SkuVO> skuVOEntry : skuMap.entrySet()) {
            SkuVO skuVO = skuVOEntry.getValue();
            if (skuVO.valid && skuVO.sellVolume > 0) {
                return skuVO;
            }
        }
        return null;
    }


}
