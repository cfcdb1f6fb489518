/*
 * Membership price banner. bindBanner fills price, description and button and attaches click
 * handlers, which either open VipPriceDialogFragment or route the button's scheme. Views are
 * looked up in onFinishInflate, so bindBanner must come after inflation. The entrance is tracked
 * as shown on each bind and as clicked before each dialog attempt.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.ItemDiscountDetailVO;
import com.netease.talnolor.httptask.goods.ItemSpmcInfoVO;
import com.netease.yanxuan.module.goods.activity.VipPriceDialogFragment;

import router.SchemeRouter;

import app.tracking2.DetailEventTracker;

/**
 * 会员Banner
 */

public class ProBannerView extends ConstraintLayout {

    public TextView priceView;
    public TextView descView;
    public View container;
    public TextView buttonView;
    public VipPriceDialogFragment vipDialog;

    public ProBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        container = findViewById(R.id.lv_vip_container);
        // Child views are looked up inside the container view.
        descView = container.findViewById(R.id.tv_vip_desc);
        priceView = container.findViewById(R.id.tv_vip_price);
        buttonView = container.findViewById(R.id.button);
    }

    private void onContainerClick(long itemId, ItemSpmcInfoVO vo, ItemDiscountDetailVO itemDiscountDetailVO, View v) {
        showVipDialog(itemId, vo, itemDiscountDetailVO);
    }

    /**
     * btnAction 1 routes to btnValue and tracks with 2; any other value goes through
     * showVipDialog, which tracks with 1.
     */
    private void onButtonClick(ItemSpmcInfoVO vo, long itemId, String tagDesc, int userType, ItemDiscountDetailVO itemDiscountDetailVO, View v) {
        if (vo.btnAction != 1) {
            showVipDialog(itemId, vo, itemDiscountDetailVO);
        } else {
            DetailEventTracker.clickPlusMemberEntrance(itemId, tagDesc, 2, userType);
            SchemeRouter.route(getContext(), vo.btnValue);
        }
    }

    public final void showVipDialog(long itemId, @NonNull ItemSpmcInfoVO vo, ItemDiscountDetailVO itemDiscountDetailVO) {
        // The click is tracked before the guards, so it is counted even when no dialog opens.
        DetailEventTracker.clickPlusMemberEntrance(itemId, vo.spmcTagDesc, 1, vo.userType);
        // A dialog already on screen blocks a second one.
        if (vipDialog != null && vipDialog.getDialog() != null && vipDialog.getDialog().isShowing()) {
            return;
        }
        // Without discount details no dialog is shown.
        if (itemDiscountDetailVO != null) {
            vipDialog = VipPriceDialogFragment.newInstance(itemId, itemDiscountDetailVO, vo.userType);
            vipDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "");
        }
    }

    public void bindBanner(long itemId, @NonNull ItemSpmcInfoVO vo, ItemDiscountDetailVO itemDiscountDetailVO) {
        // tagDesc and userType are read once here and captured by the button listener.
        final String tagDesc = vo.spmcTagDesc;
        final int userType = vo.userType;
        // Listeners are replaced on each bind and capture that bind's arguments.
        container.setOnClickListener(v -> onContainerClick(itemId, vo, itemDiscountDetailVO, v));
        buttonView.setText(vo.btnDesc);
        buttonView.setOnClickListener(v -> onButtonClick(vo, itemId, tagDesc, userType, itemDiscountDetailVO, v));
        descView.setText(vo.spmcDesc);
        // The description hides when empty; price and button text are set as given.
        descView.setVisibility(TextUtils.isEmpty(vo.spmcDesc) ? GONE : VISIBLE);
        priceView.setText(vo.spmcPrice);
        // Exposure is tracked on every bind, not once.
        DetailEventTracker.showPlusMemberEntrance(itemId, tagDesc, userType);
    }
}
