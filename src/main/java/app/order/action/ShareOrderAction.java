/*
 * Offers a share-for-gift flow for one package. execute stores the order id, the package's share
 * info and the Activity, shows the gift dialog with this object as click listener and records a
 * display event. A click in that dialog builds a ShareUrlParamsModel from the stored share info,
 * opens the share screen with a RedEnvelopeShareListener for the order, and records a click event.
 * execute returns false even when the dialog is shown.
 */
package app.order.action;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import common.adapter.ItemModel;
import app.dialog2.DialogUtils;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import com.netease.talnolor.neimodel.AppShareVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.talnolor.share.ShareFrom;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;
import app.ui.dialog2.DialogUtil;
import app.orderflow.RedEnvelopeShareListener;
import app.track.order.OrderDetailTracker;
import app.track.TrackEvents;

/**
 * 分享有礼
 */
public class ShareOrderAction extends OrderAction implements DialogUtils.DialogClickListener {

    public AppShareVO shareInfo;
    public Activity activity;
    /**
     * Stays 0 until execute stores the order id; the value is passed to the share listener.
     */
    public long orderId = 0;

    @Override
    public boolean execute(Context context, int requestCode, ItemModel itemModel, int index) {
        if (!(context instanceof Activity) || !(itemModel instanceof OrderFormPackageWithOperatorViewHolderItem)) {
            return false;
        }
        OrderFormPackageWithOperatorViewHolderItem item = (OrderFormPackageWithOperatorViewHolderItem) itemModel;
        OrderSimpleInfoVO data = item.getDataModel();
        if (data == null) {
            return false;
        }
        orderId = data.getId();
        // An index past the end, or a null package slot, returns false here, before shareInfo and
        // activity are set.
        if (item.getIndex() >= data.getPackageList().size() || data.getPackageList().get(item.getIndex()) == null) {
            return false;
        }
        shareInfo = data.getPackageList().get(item.getIndex()).getShareInfo();
        activity = (Activity) context;
        DialogUtil.showGetGiftDialog(context, shareInfo.getDialogInfo(), this);
        TrackEvents.showGiftCoupon();
        return false;
    }

    @Override
    public boolean onDialogClick(AlertDialog dialog, int clickCode, int which) {
        // Does nothing unless execute got as far as storing the share info and the Activity.
        if (activity != null && shareInfo != null) {
            ShareUrlParamsModel model = new ShareUrlParamsModel();
            model.setShareUrl(shareInfo.getTargetUrl());
            model.setTitle(shareInfo.getTitle());
            model.setContent(shareInfo.getContent());
            model.setImageUrl(shareInfo.getIconUrl());
            // The listener is tagged with this class's simple name alongside the order id.
            FragmentShareActivity.shareUrl(activity, model, new RedEnvelopeShareListener(orderId, ShareOrderAction.class.getSimpleName()), ShareFrom.SHARE_FROM_PAY_COMPLETE);
            OrderDetailTracker.clickGiftCoupon();
        }
        return true;
    }
}
