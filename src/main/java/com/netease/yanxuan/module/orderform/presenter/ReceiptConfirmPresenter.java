/*
 * Handles clicks on the receipt-confirm page and keeps the order, package and banner data that the
 * activity passes in through renderConfirmPage. The review-order and package views open order
 * detail for the order id, and the comment button opens commenting for the package id. The banner
 * opens its scheme URL through the router. Every navigation except the banner finishes the confirm
 * page first.
 */
package com.netease.yanxuan.module.orderform.presenter;

import android.view.View;

import com.netease.hearttouch.router.Router;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.ordercomment.OrderCommentActivity;
import com.netease.yanxuan.module.orderform.activity.OrderDetailActivity;
import com.netease.yanxuan.module.orderform.activity.ReceiptConfirmActivity;
import com.netease.yanxuan.module.orderform.model.OrderListBannerModel;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

public class ReceiptConfirmPresenter extends BaseActivityPresenter<ReceiptConfirmActivity> implements View.OnClickListener {
    private OrderSimpleInfoVO mSimpleInfoVO;
    private OrderPackageSimpleVO mPackageSimpleVO;
    private OrderListBannerModel mOrderListBannerModel;

    public ReceiptConfirmPresenter(ReceiptConfirmActivity target) {
        super(target);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids share one branch: the confirm page closes and order detail opens for the
            // stored order's id.
            case R.id.btn_review_order:
            case R.id.view_my_order_package:
                target.finish();
                OrderDetailActivity.start(target, mSimpleInfoVO.getId(), 0);
                break;
            case R.id.btn_comment_now:
                target.finish();
                OrderCommentActivity.start(target, mPackageSimpleVO.getId());
                break;
            // The banner is routed only when a model was rendered; with no model the click does
            // nothing.
            case R.id.sdv_order_banner:
                if (mOrderListBannerModel != null) {
                    Router.open(target, mOrderListBannerModel.schemeUrl);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the data that clicks depend on; the activity calls it at the end of initViews.
     */
    public void renderConfirmPage(OrderSimpleInfoVO mSimpleInfoVO, OrderPackageSimpleVO packageSimpleVO, OrderListBannerModel bannerModel) {
        this.mSimpleInfoVO = mSimpleInfoVO;
        mPackageSimpleVO = packageSimpleVO;
        this.mOrderListBannerModel = bannerModel;
    }
}
