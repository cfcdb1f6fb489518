/*
 * Decides purchase readiness on a goods detail page. isServiceChoiceRequired checks a DataModel's
 * spec and service selections and toasts the first missing spec. getPurchaseStatus maps the detail
 * model and selected SKU to an integer button state by testing conditions in a fixed order, where
 * the first match wins.
 */
package ralrafen;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.BannerVO;
import com.netease.talnolor.httptask.goods.GoodsDetailModel;
import com.netease.talnolor.httptask.goods.SkuSpecVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.specpanel.service.GoodServicePanel;

import app.util.ResourceUtil;
import app.util.ToastUtils;

import java.util.List;

/**
 * 商品详情页购买模块
 */
public class GoodsPurchaseHelper {

    /**
     * 校验是否可以直接购买商品
     */
    public static boolean isServiceChoiceRequired(@NonNull DataModel model) {
        // A null model, or one without a detail model, yields false with no toast.
        if (model != null && model.getDetailModel() != null) {
            //校验规格是否选择
            if (model.getSelectSku() == null) {
                List<SkuSpecVO> specs = model.getDetailModel().skuSpecList;
                // Assumes getSelectSpecList has at least as many entries as skuSpecList, in the
                // same order; the break limits the toast to the first unselected spec.
                for (int i = 0; i < specs.size(); i++) {
                    if (model.getSelectSpecList().get(i) == null) {
                        String toastMsg = ResourceUtil.getFormattedString(R.string.gda_commodity_choose_alert_msg_format, specs.get(i).getName());
                        ToastUtils.show(toastMsg);
                        break;
                    }
                }
            }

            //校验服务规格是否选择
            if (model.getSelectSku() != null) {
                // True only when a SKU is selected and hasUnselectedRequired returns false for its
                // extra service items; with no SKU the result is always false.
                if (!GoodServicePanel.hasUnselectedRequired(model.getSelectSku().localExtraServiceItemVOS)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 获取按钮状态
     *
     * @param selectedSkuVO 当前所选中的skuVO
     */
    public static int getPurchaseStatus(@NonNull GoodsDetailModel detail, SkuVO selectedSkuVO) {
        //版本限制
        if (!TextUtils.isEmpty(detail.versionForbidDesc)) {
            // The version restriction is tested first, so it outranks the gift and every later
            // state.
            return 1;
        }

        //赠品
        if (detail.gift) {
            return 4;
        }

        if (detail.status == 4) {
            return 3;
        }

        // Everything below applies only to status 2 while not under shelf; any other status except
        // 4 ends in 2.
        if (detail.status == 2 && !detail.underShelf) {
            if (detail.buyAlert) {
                if (detail.banner != null && detail.banner.type == 6) {
                    return 13;
                } else {
                    return 6;
                }

            } else if (detail.soldOut) { // SPU级售罄
                // A sold-out SPU with a SKU selected and canAddToCartInAdvance true matches none
                // of these cases and falls through to the SKU checks below.
                if (detail.banner != null && detail.banner.status == 2 && detail.banner.type == 6) {
                    return 12;
                } else if (!detail.canAddToCartInAdvance) {
                    return 5;
                } else if (selectedSkuVO == null) {
                    //可预售还没选择SKU的状态
                    return 18;
                }
            } else if (!TextUtils.isEmpty(detail.buySchemeUrl)) {
                // The buySchemeUrl check is reached only when there is neither a buy alert nor a
                // sold-out SPU.
                return 15;
            }

            //没有选择SKU
            if (selectedSkuVO == null) {
                // 预约商品没选择SKU
                if (detail.isPreemption()) {
                    // With no SKU selected the method always returns in this block, giving 7, 16
                    // or -1.
                    return 7;
                } else if (detail.itemType == 8) {
                    return 16;
                } else {
                    //其他
                    return -1;
                }
            }

            //关于SKU级别
            if (!TextUtils.isEmpty(selectedSkuVO.versionForbidDesc)) {
                return 14;
            } else if (selectedSkuVO.prePreSell) {
                // 预售商品
                return 19;
            } else if (!selectedSkuVO.valid) {
                return 5;
            } else if (selectedSkuVO.sellVolume <= 0) {
                //库存不足
                BannerVO skuBanner = selectedSkuVO.banner;
                // Example: a SKU with sellVolume 0 and a banner of type 6, status 2 fails the
                // first two tests and returns 12. With no banner, it returns 18 or 5 depending on
                // canAddToCartInAdvance.
                if (skuBanner != null && skuBanner.type == 1 && skuBanner.status == 1) {
                    return 6;
                } else if (skuBanner != null && skuBanner.type == 6 && skuBanner.status == 1) {
                    return 9;
                } else if (skuBanner != null && skuBanner.type == 6 && skuBanner.status == 2) {
                    return 12;
                } else if (selectedSkuVO.canAddToCartInAdvance) {
                    return 18;
                } else {
                    return 5;
                }
            }

            // A type 6 banner whose status is outside 1 to 3 returns nothing here and continues to
            // the checks below.
            if (selectedSkuVO.banner != null && selectedSkuVO.banner.type == 6) {
                if (selectedSkuVO.banner.status == 1) {
                    return 8;
                } else if (selectedSkuVO.banner.status == 2) {
                    return 11;
                } else if (selectedSkuVO.banner.status == 3) {
                    return 10;
                }
            }

            // Preemption outranks a deposit detail, which outranks item type 8; a valid, in-stock
            // SKU with none of these gives 0.
            if (detail.isPreemption()) {
                // 预约商品
                return 7;
            } else if (selectedSkuVO.depositDetailVO != null) {
                //定金预约商品
                return 17;
            } else if (detail.itemType == 8) {
                return 16;
            } else {
                return 0;
            }
        }
        return 2;
    }
}
