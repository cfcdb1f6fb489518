/*
 * Displays one user coupon in goods detail by reusing the coupon-list layout and passing all view
 * work to a CouponInfoController. The constructor adds vertical padding, creates and inflates the
 * controller, and installs a title listener; bind later stores the model and asks the controller
 * to refresh. The listener's callbacks read the stored model, so they act on the coupon bound most
 * recently. A coupon already received opens its scheme URL, and any other coupon's click is
 * forwarded to the EventNotifier.
 */
package com.netease.yanxuan.module.goods.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import events.EventNotifier;

import app.coupon2.CouponTitleViewHelper;

import com.github.alveren.inject.viewholder.Inflate;
import com.github.alveren.inject.viewholder.ViewHolderInject;
import com.github.alveren.registry.BinderViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.module.coupon.model.UserCouponModel;
import com.netease.yanxuan.module.coupon.view.CommonCouponTitleView;
import com.netease.yanxuan.module.coupon.viewholder.CouponInfoController;

import app.util.ResourceUtil;

import router.SchemeRouter;

/**
 * 优惠券ViewHolder,复用优惠券列表展示
 */
public class GoodsCouponInfoViewHolder extends BinderViewHolder<UserCouponModel> {
    /**
     * Set by bind and read by the use-button callback, so bind must run before a click is handled.
     */
    private UserCouponModel mDataModel;
    private final CouponInfoController mCouponInfoController;

    @ViewHolderInject
    public GoodsCouponInfoViewHolder(@Inflate(R.layout.item_coupon_list_coupon) View itemView, final EventNotifier listener) {
        super(itemView);

        // Only top and bottom padding is set, and left and right are set to zero, replacing any
        // horizontal padding from the layout.
        int padding = itemView.getResources().getDimensionPixelSize(R.dimen.size_4dp);
        itemView.setPadding(0, padding, 0, padding);

        mCouponInfoController = new CouponInfoController(itemView.getContext(), listener, 3);
        mCouponInfoController.inflate(itemView);

        mCouponInfoController.setTitleEventListener(new CommonCouponTitleView.CouponTitleListener() {
            @Override
            public void onClickUseBtn(View v) {
                if (listener != null) {
                    // The branch depends on hasReceived: a received coupon jumps to its scheme
                    // URL, and any other coupon reports the click with the coupon as payload.
                    if (hasReceived(mDataModel.getUserCouponVO())) {
                        // 领过就是按钮跳转去使用
                        SchemeRouter.openScheme(v.getContext(), mDataModel.getUserCouponVO().getSchemeUrl());
                    } else {
                        // 立即领取按钮
                        listener.onEventNotify("onClick", v, getAdapterPosition(), mDataModel.getUserCouponVO());
                    }
                }
            }

            @Override
            public void onUpdateButton(TextView button, View viewNow, UserCouponVO couponVO) {
                if (hasReceived(couponVO)) {
                    button.setText(ResourceUtil.getString2((R.string.coupon_to_use)));
                    button.setVisibility(TextUtils.isEmpty(couponVO.getSchemeUrl()) ? View.GONE : View.VISIBLE);
                } else {
                    button.setVisibility(View.VISIBLE);
                    button.setText(ResourceUtil.getString2(R.string.gda_get_right_now));
                }
                // The "now" view shows only when the coupon is received and the button ended up
                // hidden, which happens when it is received with an empty scheme URL. If it is
                // received with a URL, the button is visible and this view is gone. If it is not
                // received, the button is visible and this view is gone.
                viewNow.setVisibility(hasReceived(couponVO) && button.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                // Selected state is true exactly for received coupons, so the button's selector
                // styling can tell the two states apart.
                button.setSelected(hasReceived(couponVO));
            }

            // The three tag callbacks pass this listener instance to CouponTitleViewHelper, and
            // onUpdateShareTag returns whatever the helper reports for it.
            @Override
            public void onUpdateMemberTag() {
                CouponTitleViewHelper.onViewAttached(this);
            }

            @Override
            public void onUpdateNormalTag() {
                CouponTitleViewHelper.onViewDetached(this);
            }

            @Override
            public boolean onUpdateShareTag() {
                return CouponTitleViewHelper.isExpanded(this);
            }
        });
    }

    private boolean hasReceived(UserCouponVO userCouponVO) {
        // Returns true if either flag is set; the argument must not be null.
        return userCouponVO.isLocalReceiveSuccessOnce() || userCouponVO.isReceiveFlag();
    }

    @Override
    public void bind(UserCouponModel dataModel) {
        mDataModel = dataModel;
        // Refresh is skipped when the model or its coupon is null, and the views stay as they were
        // last bound.
        if (mDataModel != null && mDataModel.getUserCouponVO() != null) {
            mCouponInfoController.refresh(mDataModel, true);
        }
    }
}
