/*
 * Decides what the bottom purchase buttons may show or do. needsSelection checks for a selected
 * SKU whose extra services pass validation, and toasts the first unchosen spec when none is
 * selected. resolveButtonState reduces the item and the selected SKU to an int code through a
 * fixed chain of checks, where the first match returns. Both methods are static and hold no state.
 */
package goods.cart.button;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.SkuSpecVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.specpanel.service.GoodServicePanel;

import app.util3.ResourceUtil;
import app.util3.ToastUtil2;

import java.util.List;

public class PurchaseStateHelper {

    // Without a selected SKU, toasts the first spec that is still unselected.
    public static boolean needsSelection(@NonNull DataModel dataModel) {
        boolean result = false;
        // When dataModel or its detail model is null, the method returns false without a toast.
        if (dataModel != null && dataModel.getDetailModel() != null) {
            if (dataModel.getSelectSku() == null) {
                GoodsDetailModel detailModel = dataModel.getDetailModel();
                List<SkuSpecVO> skuSpecList = detailModel.skuSpecList;
                for (int i = 0; i < skuSpecList.size(); i++) {
                    // The selected-spec list is indexed by the spec list's position, so it needs
                    // at least skuSpecList.size() entries. A null entry marks an unchosen spec.
                    if (dataModel.getSelectSpecList().get(i) == null) {
                        String alertMsg = ResourceUtil.getFormattedString(com.netease.yanxuan.R.string.gda_commodity_choose_alert_msg_format, skuSpecList.get(i).getName());
                        ToastUtil2.showShort(alertMsg);
                        // break limits the method to one toast per call.
                        break;
                    }
                }
            }
            // The result is true only when a SKU is selected and validateRequiredSelection returns
            // false for its extra-service items.
            result = (dataModel.getSelectSku() != null
                    && !GoodServicePanel.validateRequiredSelection(dataModel.getSelectSku().localExtraServiceItemVOS));
        }
        return result;
    }


    // Maps the item and the selected SKU to the state code of the bottom buttons.
    public static int resolveButtonState(@NonNull GoodsDetailModel detailVO, SkuVO selectSkuVO) {
        // Item-level flags come first. A non-empty versionForbidDesc yields 1 even for a gift
        // item, then gift yields 4, then status 4 yields 3.
        if (!TextUtils.isEmpty(detailVO.versionForbidDesc)) {
            return 1;
        }
        if (detailVO.gift) {
            return 4;
        }
        if (detailVO.status == 4) {
            return 3;
        }
        // Every later code needs status 2 and not underShelf. Any other status, or status 2 while
        // under shelf, reaches the final return of 2.
        if (detailVO.status == 2) {
            if (!detailVO.underShelf) {
                // buyAlert is checked before soldOut, so an item with both gives 6, or 13 when its
                // time-purchase detail is type 201.
                if (detailVO.buyAlert) {
                    if (detailVO.timePurchaseDetail != null
                            && detailVO.timePurchaseDetail.type == 201) {
                        return 13;
                    }
                    return 6;
                }
                if (detailVO.soldOut) {
                    // A sold-out item yields 12 only for a time purchase of type 201 with status
                    // 2, and 5 otherwise.
                    if (detailVO.timePurchaseDetail != null
                            && detailVO.timePurchaseDetail.status == 2
                            && detailVO.timePurchaseDetail.type == 201) {
                        return 12;
                    }
                    return 5;
                }
                // A non-empty buySchemeUrl yields 15 before any SKU is looked at.
                if (!TextUtils.isEmpty(detailVO.buySchemeUrl)) {
                    return 15;
                }
                if (selectSkuVO == null) {
                    // With no SKU selected, only item flags remain: preemption gives 7, itemType 8
                    // gives 16, and anything else gives -1.
                    if (detailVO.isPreemption()) {
                        return 7;
                    }
                    if (detailVO.itemType == 8) {
                        return 16;
                    }
                    return -1;
                } else {
                    // A forbid text on the SKU gives 14, and an invalid SKU gives 5, before stock
                    // is checked.
                    if (!TextUtils.isEmpty(selectSkuVO.versionForbidDesc)) {
                        return 14;
                    }
                    if (!selectSkuVO.valid) {
                        return 5;
                    }
                    // For example, sellVolume 0 with time-purchase type 201 and status 2 returns
                    // 12, and type 203 with status 1 returns 6. Without time-purchase info it
                    // returns 5.
                    if (selectSkuVO.sellVolume <= 0) {
                        if (selectSkuVO.timePurchaseSkuInfo != null
                                && selectSkuVO.timePurchaseSkuInfo.type == 203
                                && selectSkuVO.timePurchaseSkuInfo.status == 1) {
                            return 6;
                        }
                        if (selectSkuVO.timePurchaseSkuInfo != null
                                && selectSkuVO.timePurchaseSkuInfo.type == 201
                                && selectSkuVO.timePurchaseSkuInfo.status == 1) {
                            return 9;
                        }
                        if (selectSkuVO.timePurchaseSkuInfo != null
                                && selectSkuVO.timePurchaseSkuInfo.type == 201
                                && selectSkuVO.timePurchaseSkuInfo.status == 2) {
                            return 12;
                        }
                        return 5;
                    }
                    // For an in-stock SKU, type 201 with status 1, 2 or 3 maps to 8, 11 or 10. Any
                    // other status falls through to the checks below.
                    if (selectSkuVO.timePurchaseSkuInfo != null
                            && selectSkuVO.timePurchaseSkuInfo.type == 201) {
                        if (selectSkuVO.timePurchaseSkuInfo.status == 1) {
                            return 8;
                        }
                        if (selectSkuVO.timePurchaseSkuInfo.status == 2) {
                            return 11;
                        }
                        if (selectSkuVO.timePurchaseSkuInfo.status == 3) {
                            return 10;
                        }
                    }
                    // Here preemption comes after the stock and time-purchase checks but before
                    // deposit (17) and itemType 8 (16).
                    if (detailVO.isPreemption()) {
                        return 7;
                    }
                    if (selectSkuVO.depositDetailVO != null) {
                        return 17;
                    }
                    if (detailVO.itemType == 8) {
                        return 16;
                    }
                    // 0 is reached only by a valid, in-stock SKU that matches none of the special
                    // cases above.
                    return 0;
                }
            }
        }
        return 2;
    }
}
