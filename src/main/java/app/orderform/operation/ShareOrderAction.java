/*
 * Shares a package's gift-coupon link. handle reads the order id and the chosen package's share
 * info from a package row item, stores the activity, and shows a gift dialog with this class as
 * click listener, reporting a show event. A click on the dialog builds ShareUrlParamsModel from
 * the share info and opens FragmentShareActivity with a RedEnvelopeShareListener tied to the
 * stored order id, then records the click.
 */
package app.orderform.operation;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.netease.talnolor.neimodel.AppShareVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.talnolor.share.ShareFrom;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;

import common.adapter.ItemModel;
import app.orderform.action.RedEnvelopeShareListener;
import app.statistics.StatEvents;
import app.dialog.DialogHelper;
import app.ui.dialog2.DialogUtil;
import order.tracking.OrderDetailTracker;

/**
 * 分享
 */
public class ShareOrderAction extends BaseOrderAction implements DialogHelper.DialogClickListener {

    public Activity activity;
    public AppShareVO shareInfo;
    /**
     * Stays 0 until handle reads an order; it is passed to RedEnvelopeShareListener when sharing.
     */
    public long orderId = 0;

    @Override
    public boolean handle(Context context, int requestCode, ItemModel item, int position) {
        if (context instanceof Activity && item instanceof OrderFormPackageWithOperatorViewHolderItem) {
            OrderFormPackageWithOperatorViewHolderItem realItem = (OrderFormPackageWithOperatorViewHolderItem) item;
            OrderSimpleInfoVO order = realItem.getDataModel();
            // A row with no order stops here, before any field is changed.
            if (order == null) return false;
            orderId = order.getId();

            // The index must fall inside the package list and point at a non-null package;
            // otherwise no dialog is shown, and activity and shareInfo keep their earlier values.
            if (realItem.getIndex() < order.getPackageList().size() && order.getPackageList().get(realItem.getIndex()) != null) {
                shareInfo = order.getPackageList().get(realItem.getIndex()).getShareInfo();
                activity = (Activity) context;
                DialogUtil.showGetGiftDialog(context, shareInfo.getDialogInfo(), this);
                // 埋点上报
                StatEvents.reportDefaultGiftCouponShow();
            }
        }
        // Returns false on every path, including after the dialog has been shown.
        return false;
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int rsId, int dialogId) {
        // Both fields are set only by a handle call that showed the dialog; until then a click
        // does nothing except return true.
        if (activity != null && shareInfo != null) {
            ShareUrlParamsModel params = new ShareUrlParamsModel();
            params.setShareUrl(shareInfo.getTargetUrl());
            params.setTitle(shareInfo.getTitle());
            params.setContent(shareInfo.getContent());
            params.setImageUrl(shareInfo.getIconUrl());
            FragmentShareActivity.shareUrl(activity, params, new RedEnvelopeShareListener(orderId, ShareOrderAction.class.getSimpleName()), ShareFrom.SHARE_FROM_PAY_COMPLETE);

            // 点击礼券埋点
            OrderDetailTracker.clickGiftCoupon();
        }
        return true;
    }
}
