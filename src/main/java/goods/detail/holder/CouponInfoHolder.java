/*
 * Shows or hides the coupon bar on the goods detail page. On bind, and on actions of type 2, it
 * takes the big promotion from the selected SKU, or from the detail model when no SKU is selected.
 * The bar is rendered only when that promotion is missing or does not allow coupons.
 */
package goods.detail.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.netease.yanxuan.R;
import com.netease.yanxuan.httptask.goods.BigPromotionInfoVOV2;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.CouponInfoBarLayout;

/**
 * 优惠券详情
 *
 */

public class CouponInfoHolder extends BaseHolder<View> {
    public CouponInfoBarLayout couponBar;

    public CouponInfoHolder(View root) {
        super(root);
        couponBar = findChildView(R.id.fl_coupon_info);
    }

    @Override
    public void bind(@NonNull DataModel model) {
        bindCoupon(model);
    }

    @Override
    public void onAction(@NonNull DataModel model, DataModel.Action action) {
        if (action.type == 2) {
            bindCoupon(model);
        }
    }

    public final void bindCoupon(@NonNull DataModel model) {
        BigPromotionInfoVOV2 bigPromotionInfoVOV2 = null;
        // The selected SKU takes priority; the detail model's promotion is used only when no SKU
        // is selected.
        if (model.getSelectSku() == null) {
            bigPromotionInfoVOV2 = model.getDetailModel().bigPromotionV2;
        } else {
            bigPromotionInfoVOV2 = model.getSelectSku().bigPromotionV2;
        }

        // A null promotion counts the same as canUseCoupon false, so the bar is shown and renderUi
        // gets the whole model.
        if (bigPromotionInfoVOV2 != null && bigPromotionInfoVOV2.canUseCoupon) {
            couponBar.setVisibility(View.GONE);
        } else {
            couponBar.setVisibility(View.VISIBLE);
            couponBar.renderUi(model);
        }
    }
}
