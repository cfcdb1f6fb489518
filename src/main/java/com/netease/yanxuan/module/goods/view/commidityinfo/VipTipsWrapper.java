/*
 * Shows a member-price tip strip on the goods detail page and opens a price dialog when it is
 * tapped. The strip's content comes from the selected SKU's spmcBanner, or from the detail model's
 * banner when no SKU is selected. renderUi always rebinds through bindTips, and update does so
 * only for action type 2. bindTips shows or hides the container, sets the texts, attaches both
 * click handlers and logs an impression. A tap on the container always goes to showVipDialog,
 * while the action button branches on btnAction.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.ItemDiscountDetailVO;
import com.netease.talnolor.httptask.goods.ItemSpmcInfoVO;
import com.netease.yanxuan.httptask.goods.SkuVO;
import com.netease.yanxuan.module.goods.activity.VipPriceDialogFragment;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.yanxuan.module.goods.model.PurchaseScene;

import router.SchemeRouter;

import statistics.TrackerUtils;

class VipTipsWrapper extends BaseGooDetailModuleViewWrapper<View> {
    public TextView descText;
    public TextView priceText;
    public TextView actionButton;
    public View container;

    /**
     * Holds the last dialog created, so showVipDialog can check whether it is still on screen
     * before creating another.
     */
    public VipPriceDialogFragment priceDialog;

    public VipTipsWrapper(View view) {
        super(view);
        container = findView(R.id.lv_vip_container);
        descText = (TextView) container.findViewById(R.id.tv_vip_desc);
        priceText = (TextView) container.findViewById(R.id.tv_vip_price);
        actionButton = (TextView) container.findViewById(R.id.button);
    }

    private void onContainerClick(DataModel dataModel, SkuVO skuVO, String tagDesc, int userType, View view) {
        showVipDialog(dataModel, skuVO, tagDesc, userType);
    }

    private void onActionClick(ItemSpmcInfoVO vo, DataModel dataModel, String tagDesc, int userType, SkuVO skuVO, View view) {
        // The third argument to trackVipTipsClick differs per path: 3 for buy, 2 for the url
        // route, and 1 inside showVipDialog.
        switch (vo.btnAction) {
            case 2:
                // 购买
                TrackerUtils.trackVipTipsClick(dataModel.getItemId(), tagDesc, 3, userType);
                dataModel.setPurchaseScene(PurchaseScene.PURCHASE_SPMC_AND_BUY);
                // The purchase scene is set first, then an action of type 5 is added to the data
                // model.
                dataModel.addAction(new DataModel.Action(5));
                break;
            case 1:
                // url action
                TrackerUtils.trackVipTipsClick(dataModel.getItemId(), tagDesc, 2, userType);
                SchemeRouter.open(getContext(), vo.btnValue);
                break;
            default:
                // Any btnAction other than 1 or 2 falls back to the same dialog as a container
                // tap.
                showVipDialog(dataModel, skuVO, tagDesc, userType);
                break;
        }
    }

    public final void showVipDialog(@NonNull DataModel dataModel, SkuVO skuVO, String tagDesc, int userType) {
        // The click is logged before the showing check, so a tap while the dialog is already open
        // is still counted.
        TrackerUtils.trackVipTipsClick(dataModel.getItemId(), tagDesc, 1, userType);
        // 显示弹层
        if (priceDialog != null && priceDialog.getDialog() != null && priceDialog.getDialog().isShowing()) {
            return;
        }
        // A selected SKU's discount detail wins. If that SKU has a null discount detail, no dialog
        // opens and the detail model's value is not tried.
        ItemDiscountDetailVO vo = null;
        if (skuVO != null) {
            vo = skuVO.itemDiscountDetail;
        } else {
            // 展示默认信息
            vo = dataModel.getDetailModel().itemDiscountDetail;
        }
        if (vo != null) {
            priceDialog = VipPriceDialogFragment.newInstance(dataModel.getItemId(), vo, userType);
            // getContext() is cast to FragmentActivity, so this wrapper must be built on a view
            // whose context is one, or a ClassCastException is thrown.
            priceDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "");
        }
    }

    /**
     * 绑定vip立省提示
     */
    public final void bindTips(@NonNull final DataModel dataModel) {
        // The SKU is read at bind time and captured by both listeners, so later taps use the SKU
        // that was selected when bindTips last ran.
        SkuVO skuVO = dataModel.getSelectSku();
        ItemSpmcInfoVO vo;
        if (skuVO != null) {
            vo = skuVO.spmcBanner;
        } else {
            vo = dataModel.getDetailModel().spmcBanner;
        }

        // Visibility is set before the early return, so a strip from earlier data is hidden when
        // the new data has no banner.
        container.setVisibility(vo == null ? View.GONE : View.VISIBLE);
        if (vo == null) {
            return;
        }
        final String tagDesc = vo.spmcTagDesc;
        final int userType = vo.userType;
        // Both listeners are replaced on every bind and capture the current banner's tag and user
        // type.
        container.setOnClickListener(view -> onContainerClick(dataModel, skuVO, tagDesc, userType, view));

        actionButton.setText(vo.btnDesc);
        actionButton.setOnClickListener(view -> onActionClick(vo, dataModel, tagDesc, userType, skuVO, view));

        descText.setText(vo.spmcDesc);
        // The description row collapses when its text is empty. The price text has no such check.
        descText.setVisibility(TextUtils.isEmpty(vo.spmcDesc) ? View.GONE : View.VISIBLE);

        priceText.setText(vo.spmcPrice);
        TrackerUtils.trackVipTipsShow(dataModel.getItemId(), tagDesc, userType);
    }

    @Override
    public void renderUi(@NonNull DataModel dataModel) {
        // Without a detail model, only descText is hidden and the container keeps whatever
        // visibility it had before.
        if (dataModel.getDetailModel() == null) {
            descText.setVisibility(View.GONE);
            return;
        }

        bindTips(dataModel);
    }

    @Override
    public void update(@NonNull DataModel dataModel, DataModel.Action action) {
        if (dataModel.getDetailModel() == null) {
            return;
        }
        // Only action type 2 triggers a rebind. Every other action type leaves the strip
        // unchanged.
        if (action.type == 2) {
            bindTips(dataModel);
        }
    }
}
