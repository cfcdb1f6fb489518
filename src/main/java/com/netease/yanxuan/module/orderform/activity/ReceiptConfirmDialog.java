/*
 * Dialog shown after an order package is confirmed as received, leading the user to review it. The
 * caller must set packageInfo, orderInfo, confirmOrder and activity before the view is created,
 * because initView reads them at once. onCreateView inflates the layout, binds package name,
 * status, product images, points bar and an optional banner, then plays a bottom slide-in. onClick
 * sends each tap to dismissal, the review page, order detail, or the banner's scheme URL.
 */
package com.netease.yanxuan.module.orderform.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.orderform.ConfirmOrderVO;
import com.netease.yanxuan.module.ordercomment.OrderCommentActivity;
import com.netease.yanxuan.module.orderform.model.OrderListBannerModel;
import com.netease.yanxuan.module.pay.view.ReceivePointsBar;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import order.cartpromo.CommentEntryManager;
import app.order.OrderDetailLayoutUtils;
import app.util.ResourceUtil;

import router.SchemeRouter;

import ui.image.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认收货后引导评价的弹框
 */
public class ReceiptConfirmDialog extends FullScreenDialogWithoutDowngrade implements View.OnClickListener {
    /**
     * 订单包裹模型
     */
    public OrderPackageSimpleVO packageInfo;
    /**
     * 订单状态信息
     */
    public OrderSimpleInfoVO orderInfo;
    /**
     * When null, the points bar is hidden rather than bound.
     */
    public ConfirmOrderVO confirmOrder;

    public List<View> skuIconViews;
    public View commodityInfoContainer;
    public TextView packageNameView;
    public ReceivePointsBar pointsBar;
    /**
     * Navigation in onClick uses this field, so it must be set for the review, order and banner
     * taps to work.
     */
    public Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_receipt_confirm, container, false);
        initView(view);
        view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.popwindow_push_bottom_in));
        return view;
    }

    /**
     * Banner config key 10 is the same one onClick looks up. With no model, the banner and its
     * spacer keep their layout visibility. Height and crop width both come from
     * CommentEntryManager, so the image request matches the displayed size.
     */
    public final void loadBanner(View view) {
        OrderListBannerModel orderListBannerModel = CommentEntryManager.getInstance().getBannerModel(10);
        if (orderListBannerModel == null) {
            return;
        }
        SimpleDraweeView sdvBanner = view.findViewById(R.id.sdv_order_banner);
        ViewGroup.LayoutParams lp = sdvBanner.getLayoutParams();
        lp.height = CommentEntryManager.imgHeight;
        sdvBanner.setLayoutParams(lp);
        sdvBanner.setOnClickListener(this);
        String bannerUrl = orderListBannerModel.imgUrl;
        ImageLoadHelper.loadSimple(sdvBanner, UrlGenerator.cropUrl(bannerUrl, CommentEntryManager.imgWidth,
                lp.height, 75));
        sdvBanner.setVisibility(View.VISIBLE);
        view.findViewById(R.id.sdv_banner_space).setVisibility(View.VISIBLE);
    }

    public final void bindPackageName() {
        // A null packageInfo formats the name with an empty string instead of a sequence number.
        packageNameView.setText(ResourceUtil.getFormattedString(R.string.oda_package_name_formatter, packageInfo == null ? "" : String.valueOf(packageInfo.getSequence())));
    }

    public final void bindPointsBar() {
        if (confirmOrder != null) {
            // Binding reads orderInfo's id, so orderInfo must be set whenever confirmOrder is.
            pointsBar.bindPoints(confirmOrder.pointReceivedVO, String.valueOf(orderInfo.getId()), ReceivePointsBar.Scene.RECEIVECONFIRM);
        } else {
            // INVISIBLE keeps the bar's space in the layout, so the dialog height is the same with
            // or without points.
            pointsBar.setVisibility(View.INVISIBLE);
        }
    }

    public final void initView(View container) {
        packageNameView = container.findViewById(R.id.tv_package_name);
        TextView statusView = container.findViewById(R.id.tv_package_status);
        // The status always reads as transaction completed in green, since the dialog follows a
        // confirmed receipt.
        container.findViewById(R.id.v_order_package_info_space).setVisibility(View.GONE);
        statusView.setText(ResourceUtil.getString(R.string.mofa_transaction_completed));
        statusView.setTextColor(ResourceUtil.getColor(R.color.yx_green));
        bindPackageName();

        container.findViewById(R.id.view_dialog_top).setOnClickListener(this);
        container.findViewById(R.id.btn_close_confirm_dialog).setOnClickListener(this);
        // Three fixed image slots; bindCommodityPics fills them and the info container from
        // packageInfo.
        skuIconViews = new ArrayList<>();
        skuIconViews.add(container.findViewById(R.id.fl_sku_icon_1));
        skuIconViews.add(container.findViewById(R.id.fl_sku_icon_2));
        skuIconViews.add(container.findViewById(R.id.fl_sku_icon_3));
        commodityInfoContainer = container.findViewById(R.id.ll_commodity_info_container);
        OrderDetailLayoutUtils.bindCommodityPics(packageInfo, skuIconViews, commodityInfoContainer);

        Button commentNowView = container.findViewById(R.id.btn_comment_now);
        // The label comes from CommentEntryManager, given the local comment-now string.
        commentNowView.setText(CommentEntryManager.getInstance().getButtonText(ResourceUtil.getString(R.string.pca_comment_now)));
        commentNowView.setOnClickListener(this);

        container.findViewById(R.id.btn_review_order).setOnClickListener(this);
        container.findViewById(R.id.view_my_order_package).setOnClickListener(this);

        pointsBar = container.findViewById(R.id.lv_receipt_tips);
        bindPointsBar();
        //banner
        loadBanner(container);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_dialog_top:
            case R.id.btn_close_confirm_dialog:
                // Allowing state loss avoids the exception a normal dismiss raises after the host
                // has saved its state.
                dismissAllowingStateLoss();
                break;
            case R.id.btn_comment_now:
                // 直接跳转评价页
                if (packageInfo != null) {
                    // Opens the review page by package id, so each package is reviewed separately
                    // from the whole order.
                    OrderCommentActivity.start(activity, packageInfo.getId());
                }
                break;
            case R.id.btn_review_order:
            case R.id.view_my_order_package:
                if (orderInfo != null) {
                    OrderDetailActivity.start(activity, orderInfo.getId(), 0);
                }
                break;
            case R.id.sdv_order_banner:
                // The banner model is fetched again at click time, so if none is present the tap
                // does nothing.
                OrderListBannerModel orderListBannerModel = CommentEntryManager.getInstance().getBannerModel(10);
                if (orderListBannerModel != null) {
                    SchemeRouter.open(activity, orderListBannerModel.schemeUrl);
                }
                break;
        }
    }
}
