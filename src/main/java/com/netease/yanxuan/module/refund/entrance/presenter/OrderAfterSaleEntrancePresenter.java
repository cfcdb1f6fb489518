/*
 * Runs an after-sale entrance screen. init reads the order id, package id and gift-card flag from
 * the intent, then queries the entrance list, and bindData turns the reply into adapter rows.
 * Clicks on rows are routed by entrance type to refund, exchange, reject, record, invoice,
 * customer-service or scheme-URL flows. Both HTTP replies handled here arrive in the same two
 * callbacks and are told apart by comparing jsonString with the request class name. The flag
 * mIsExchange is set by the refund or exchange click and later decides which detail screen
 * onActivityResult opens for request code 1.
 */
package com.netease.yanxuan.module.refund.entrance.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import events.EventNotifier;

import app.dialog.DialogUtil;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.OrderCancelDialogVO;
import com.netease.talnolor.httptask.refund.AfterSaleEntranceList;
import com.netease.talnolor.httptask.refund.AfterSaleEntranceListVO;
import com.netease.talnolor.httptask.refund.AfterSaleSkuVO;
import com.netease.talnolor.httptask.refund.select.RefundSelectSkuVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.refund.detail.activity.ExchangeDetailActivity;
import com.netease.yanxuan.module.refund.detail.activity.RefundDetailActivity;
import com.netease.yanxuan.module.refund.entrance.AfterSaleEntranceModel;
import com.netease.yanxuan.module.refund.entrance.activity.InvoiceListActivity;
import com.netease.yanxuan.module.refund.entrance.activity.OrderAfterSaleEntranceActivity;
import com.netease.yanxuan.module.refund.entrance.viewholder.AfterSaleEntranceBottomItem;
import com.netease.yanxuan.module.refund.entrance.viewholder.AfterSaleEntranceBottomViewHolder;
import com.netease.yanxuan.module.refund.entrance.viewholder.AfterSaleEntranceItem;
import com.netease.yanxuan.module.refund.entrance.viewholder.AfterSaleEntranceViewHolder;
import com.netease.yanxuan.module.refund.info.activity.ExchangeInfoActivity;
import com.netease.yanxuan.module.refund.info.activity.RefundInfoActivity;
import com.netease.yanxuan.module.refund.info.model.GoodsSupportInfo;
import com.netease.yanxuan.module.refund.info.model.RefundInfoParam;
import com.netease.yanxuan.module.refund.list.activity.ExchangeListActivity;
import com.netease.yanxuan.module.refund.list.activity.RefundListActivity;
import com.netease.yanxuan.module.refund.record.activity.PersonRefundActivity;
import com.netease.yanxuan.module.refund.select.activity.ExchangeSelectActivity;
import com.netease.yanxuan.module.refund.select.activity.RefundGiftCardSelectActivity;
import com.netease.yanxuan.module.refund.select.activity.RefundSelectActivity;
import com.netease.talnolor.neimodel.FirstOrderRefundVO;

import app.util.ResourceUtil;

import intent.IntentUtils;

import router.SchemeRouter;

import app.refund.request.PackageSelectRequest;

import aftersale.AfterSaleEntranceRequest;

import common.adapter.ItemModel;

import app.aftersale.AfterSaleTracker;

import events.EventNames;

import app.network.ErrorHandler;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderAfterSaleEntrancePresenter extends BaseActivityPresenter<OrderAfterSaleEntranceActivity> implements EventNotifier {
    /**
     * Maps adapter view-type keys to holder classes: key 1 is an entrance row and key 2 is the
     * bottom row appended after all entrances.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, AfterSaleEntranceViewHolder.class);
            put(2, AfterSaleEntranceBottomViewHolder.class);
        }
    };
    /**
     * Rebuilt from scratch on every bindData call, so a retry never keeps rows from an earlier
     * reply.
     */
    private List<ItemModel> mAdapterItems;
    private TRecycleViewAdapter mAdapter;
    private String mOrderId;
    private String mPackageId;
    /**
     * Read from the "giftcard" extra with a default of -1. onRefundClick acts only on 1 or 0, so
     * with the default a refund click is tracked and nothing else happens.
     */
    private int mRefundType;
    /**
     * Set by onRefundClick (false) and onExchangeClick (true) before any screen is started for
     * result. jumpToDetailInsteadofProgress reads it to pick the detail screen.
     */
    private boolean mIsExchange = false;
    public int getFrom() {
        return mFrom;
    }

    /**
     * 1 when an order id was passed and 2 when it was empty. It is sent to the tracker for repair
     * shows and for scheme-URL clicks.
     */
    private int mFrom;
    public OrderAfterSaleEntrancePresenter(OrderAfterSaleEntranceActivity target) {
        super(target);
    }

    /**
     * Must run after the activity has its intent, since every field here comes from it. It ends by
     * firing the entrance request.
     */
    public void init() {
        mOrderId = IntentUtils.getStringExtra(target.getIntent(), "orderid", "");
        mPackageId = IntentUtils.getStringExtra(target.getIntent(), "packageid", "");
        mRefundType = IntentUtils.getIntExtra(target.getIntent(), "giftcard", -1);
        mFrom = 1;
        // For example, opening the screen with no "orderid" extra gives mFrom 2, and the refund
        // and exchange clicks then fall back to their list screens.
        if (TextUtils.isEmpty(mOrderId)) {
            mFrom = 2;
        }
        fetchData();
    }

    /**
     * Passing this as the callback sends the reply to onHttpSuccessResponse or
     * onHttpErrorResponse, and both of those dismiss the loading dialog.
     */
    private void fetchData() {
        LoadingDialogHelper.showLoading(target);
        new AfterSaleEntranceRequest(mOrderId, mPackageId).query(this);
    }

    private void bindData(AfterSaleEntranceList entranceData) {
        // Only an empty or missing list shows the error view. If every entry is filtered out
        // below, the adapter still gets the bottom row alone.
        if (CollectionUtils.isEmpty(entranceData.entranceList)) {
            target.showErrorView(true);
            return;
        }
        mAdapterItems = new ArrayList<ItemModel>();
        AfterSaleEntranceModel lastModel = null;
        for (int i = 0; i < entranceData.entranceList.size(); i++) {
            AfterSaleEntranceListVO dataItem = entranceData.entranceList.get(i);
            //SHOW开关关闭或类型为8、5的入口不显示
            if (!dataItem.showSwitch || dataItem.type == 8 || dataItem.type == 5) {
                continue;
            }
            // The second argument is false for every row, so only the final kept model is later
            // marked as last.
            AfterSaleEntranceModel model = new AfterSaleEntranceModel(dataItem, false);
            mAdapterItems.add(new AfterSaleEntranceItem(model));
            lastModel = model;
        }
        // lastModel is the last entry that passed the filter, not the last one in the reply. It
        // stays null when nothing passed, and then no row is marked.
        if (lastModel != null) {
            lastModel.setIsLast(true);
        }
        // The bottom row is always added after the entrances, so the list is never empty once it
        // reaches the adapter.
        mAdapterItems.add(new AfterSaleEntranceBottomItem());
        mAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mAdapterItems);
        mAdapter.setItemEventListener(this);
        target.setAdapter(mAdapter);
    }


    @Override
    public void onClick(View v) {

        // The nav-bar button tracks with from 0, then opens the customer-service scheme with
        // entrance type 3 and the current order id, which may be empty.
        if (v.getId() == R.id.nav_right_container) {
            onClickItem("在线客服", 0);
            String url = Uri.parse("talnolor://customerservice")
                    .buildUpon()
                    .appendQueryParameter("title", ResourceUtil.getString(R.string.qiyu_kefu_title))
                    .appendQueryParameter("entranceType", String.valueOf(3))
                    .appendQueryParameter("orderId", mOrderId)
                    .toString();
            SchemeRouter.open(target, url);
        }
    }

    @Override
    public boolean onEventNotify(String eventType, View triggerView, int triggerEventId, Object... eventParams) {
        // Only a click event carrying exactly one AfterSaleEntranceModel is acted on. Any other
        // event is still reported as handled, because the method always returns true.
        if (EventNames.isClickEvent(eventType)) {
            if (eventParams != null && eventParams.length == 1) {
                Object object = eventParams[0];
                if (object instanceof AfterSaleEntranceModel) {
                    AfterSaleEntranceModel model = (AfterSaleEntranceModel) object;
                    onItemClick(model);
                }
            }
        } else if (TextUtils.equals(eventType, "event_refresh")) {
            if (eventParams != null && eventParams.length == 1) {
                Object object = eventParams[0];
                if (object instanceof AfterSaleEntranceModel) {
                    AfterSaleEntranceModel model = (AfterSaleEntranceModel) object;
                    if (model.getEntranceData().type == 4) {
                        AfterSaleTracker.trackShowRepair(mFrom);
                    }
                }
            }
        }
        return true;
    }

    private void onItemClick(AfterSaleEntranceModel model) {
        // Types not listed, such as 4 or 6, fall to default and open the entry's scheme URL. Type
        // 3 goes through the optional first-order reminder and then the reject step.
        switch (model.getEntranceData().type) {
            case 1:
                onRefundClick(model);
                break;
            case 2:
                onExchangeClick(model);
                break;
            case 3:
                onDialogRemind(model, STEP_REJECT);
                break;
            case 5:
                onRecordClick(model);
                break;
            case 7:
                onClickItem(model.getEntranceData().title, 0);
                InvoiceListActivity.start(target);
                break;
            case 8:
                onClickItem(model.getEntranceData().title, 0);
                String url = Uri.parse("talnolor://customerservice")
                        .buildUpon()
                        .appendQueryParameter("title", ResourceUtil.getString(R.string.qiyu_kefu_title))
                        .appendQueryParameter("entranceType", String.valueOf(3))
                        .appendQueryParameter("orderId", mOrderId)
                        .toString();
                SchemeRouter.open(target, url);
                break;
            default:
                jumpToH5(model);
        }
    }


    /**
     * These two values only travel through onDialogRemind into stepTwo. Any other step value would
     * make stepTwo do nothing.
     */
    private final static int STEP_REJECT = 3;
    private final static int STEP_CANCEL = 1;

    private void onDialogRemind(AfterSaleEntranceModel model, int step) {
        FirstOrderRefundVO refundReminderData = model.getEntranceData().firstOrderRefundInfo;
        // The reminder is shown only when the data, its cancel tip and its title are all
        // non-empty; otherwise the flow goes straight to step two.
        if (refundReminderData != null && !TextUtils.isEmpty(refundReminderData.cancelOrderTip) && !TextUtils.isEmpty(refundReminderData.title)) {
            // Only the first listener continues the flow. The second returns true without calling
            // stepTwo, so choosing it ends the flow.
            DialogUtil.showFirstOrderRefundDialog(target, refundReminderData, (dialog, which, checkState) -> {
                stepTwo(model, step);
                return true;
            }, (dialog, which, checkState) -> true);
        } else {
            stepTwo(model, step);
        }
    }

    private void stepTwo(AfterSaleEntranceModel model, int step) {
        if (step == STEP_REJECT) {
            nextRejectStep(model);
        } else if (step == STEP_CANCEL) {
            nextRefundStep(model);
        }
    }

    private void nextRefundStep(AfterSaleEntranceModel model) {
        // With no dialog, or a dialog with empty content, the package request is fired at once.
        // Otherwise only the second listener of the continue dialog fires it.
        OrderCancelDialogVO cancelDialogVO = model.getEntranceData().clickDialog;
        if (cancelDialogVO == null || TextUtils.isEmpty(cancelDialogVO.content)) {
            nextRefundPreLoad();
        } else {
            DialogUtil.showContinueCancelDialog(target, cancelDialogVO.title, cancelDialogVO.content, cancelDialogVO.yesText, cancelDialogVO.noText, (dialog, which, checkState) -> true, (dialog, which, checkState) -> {
                nextRefundPreLoad();
                return true;
            });
        }
    }

    private void nextRefundPreLoad() {
        LoadingDialogHelper.showProgress(target, false);
        // The type-2 select request uses this presenter as its callback, so its reply is handled
        // in the PackageSelectRequest branches of the callbacks below.
        PackageSelectRequest delegate = PackageSelectRequest.createSelectType2(mPackageId, null);
        delegate.query(this);
    }

    private void nextRejectStep(AfterSaleEntranceModel model) {
        OrderCancelDialogVO cancelDialogVO = model.getEntranceData().clickDialog;
        // Same gate as the refund step, but on continue it opens the entry's scheme URL instead of
        // querying packages.
        if (cancelDialogVO == null || TextUtils.isEmpty(cancelDialogVO.content)) {
            jumpToH5(model);
        } else {
            DialogUtil.showContinueCancelDialog(target, cancelDialogVO.title, cancelDialogVO.content, cancelDialogVO.yesText, cancelDialogVO.noText, (dialog, which, checkState) -> true, (dialog, which, checkState) -> {
                jumpToH5(model);
                return true;
            });
        }
    }

    private void onRecordClick(AfterSaleEntranceModel model) {
        onClickItem(model.getEntranceData().title, 0);
        PersonRefundActivity.start(target, mOrderId);
    }

    //自主换货
    private void onExchangeClick(AfterSaleEntranceModel model) {
        onClickItem(model.getEntranceData().title, 0);
        // Set before any screen opens so that a RESULT_OK for request code 1 leads to the exchange
        // detail screen.
        mIsExchange = true;
        // Without both ids there is no package to preselect, so the generic exchange list is
        // shown.
        if (TextUtils.isEmpty(mOrderId) || TextUtils.isEmpty(mPackageId)) {
            ExchangeListActivity.start(target);
        } else {
            LoadingDialogHelper.showProgress(target, false);
            // The type-1 request gets its own callback, so its reply never reaches the
            // presenter-level handlers, which would open refund screens.
            PackageSelectRequest delegate = PackageSelectRequest.createSelectType1(mPackageId, null);
            delegate.query(new HttpCallback() {
                @Override
                public void onHttpErrorResponse(int resultCode, String jsonString, int errorCode, String message) {
                    // On any error the user still reaches the exchange selection screen for the
                    // same package and order.
                    LoadingDialogHelper.dismiss((Activity) target);
                    ExchangeSelectActivity.startForResult((Activity) target, mPackageId, mOrderId, 1);
                }

                @Override
                public void onHttpSuccessResponse(int resultCode, String jsonString, Object result) {
                    LoadingDialogHelper.dismiss((Activity) target);
                    // The SKU picker is skipped only when the reply is a single SKU with
                    // skipSelectionFlag set.
                    if (suitableDirectJump(result)) {
                        RefundSelectSkuVO data = (RefundSelectSkuVO) result;
                        List<AfterSaleSkuVO> refundSkuList = data.getSkuList();
                        AfterSaleSkuVO model = refundSkuList.get(0);
                        List<AfterSaleSkuVO> skuList = new ArrayList<>();
                        skuList.add(model);
                        // The loop runs over a one-element list, so allDoorPick equals that SKU's
                        // doorPickOption. For example, a SKU with doorPickOption false gives false
                        // here, while the package-level options are passed alongside it unchanged.
                        boolean allDoorPick = true;
                        for (AfterSaleSkuVO dataItem : skuList) {
                            if (!dataItem.doorPickOption) {
                                allDoorPick = false;
                                break;
                            }
                        }
                        RefundInfoParam param = new RefundInfoParam.RefundInfoParamBuilder()
                                .skuList(skuList)
                                .firstLevelReasonVOList(data.firstLevelReasonList)
                                .picExampleList(data.afterSalePicInitList)
                                .packageId(mPackageId)
                                .orderId(mOrderId)
                                .supportInfo(new GoodsSupportInfo(allDoorPick, data.doorPickOption, data.oneselfOption))
                                .build();
                        ExchangeInfoActivity.startForResult((Activity) target, param, 1);
                    } else {
                        ExchangeSelectActivity.startForResult((Activity) target, mPackageId, mOrderId, 1);
                    }
                }
            });
        }
    }

    //去H5页面
    private void jumpToH5(AfterSaleEntranceModel model) {
        // An entry with an empty scheme URL does nothing, not even tracking.
        if (TextUtils.isEmpty(model.getEntranceData().schemeUrl)) {
            return;
        }
        // Unlike the other click paths, which pass 0, this one tracks with mFrom.
        onClickItem(model.getEntranceData().title, mFrom);
        SchemeRouter.open(target, model.getEntranceData().schemeUrl);
    }

    //退款
    private void onRefundClick(AfterSaleEntranceModel model) {
        onClickItem(model.getEntranceData().title, 0);
        mIsExchange = false;
        // As with exchange, a missing order or package id falls back to the refund list.
        if (TextUtils.isEmpty(mOrderId) || TextUtils.isEmpty(mPackageId)) {
            RefundListActivity.start(target);
        } else {
            // Gift-card refunds (1) go straight to their selection screen. Normal refunds (0) go
            // through the reminder and cancel dialogs before the package request.
            if (mRefundType==1) {
                RefundGiftCardSelectActivity.startForResult(target,mPackageId,mOrderId,1);

            }else if (mRefundType == 0){
                onDialogRemind(model, STEP_CANCEL);
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int resultCode, String jsonString, Object result) {
        // Runs for both request kinds, so a successful package query also clears any error view
        // left from a failed entrance load.
        target.showErrorView(false);
        LoadingDialogHelper.dismiss(target);
        // The request class name arrives in jsonString and tells the entrance reply apart from the
        // package-select reply.
        if (TextUtils.equals(jsonString, AfterSaleEntranceRequest.class.getName())) {
            if (result instanceof AfterSaleEntranceList) {
                bindData((AfterSaleEntranceList) result);
            }
        } else if (TextUtils.equals(jsonString, PackageSelectRequest.class.getName())) {
            // This mirrors the exchange success path but opens the refund info screen. Only the
            // type-2 request from nextRefundPreLoad reaches this branch.
            if (suitableDirectJump(result)) {

                RefundSelectSkuVO data = (RefundSelectSkuVO) result;
                List<AfterSaleSkuVO> refundSkuList = data.getSkuList();
                AfterSaleSkuVO model = refundSkuList.get(0);
                List<AfterSaleSkuVO> skuList = new ArrayList<>();
                skuList.add(model);
                boolean allDoorPick = true;
                for (AfterSaleSkuVO dataItem : skuList) {
                    if (!dataItem.doorPickOption) {
                        allDoorPick = false;
                        break;
                    }
                }
                RefundInfoParam param = new RefundInfoParam.RefundInfoParamBuilder()
                        .skuList(skuList)
                        .firstLevelReasonVOList(data.firstLevelReasonList)
                        .picExampleList(data.afterSalePicInitList)
                        .packageId(mPackageId)
                        .orderId(mOrderId)
                        .supportInfo(new GoodsSupportInfo(allDoorPick, data.doorPickOption, data.oneselfOption))
                        .build();
                RefundInfoActivity.startForResult(target, param, 1);
            } else {
                RefundSelectActivity.startForResult(target, mPackageId, mOrderId, 1);
            }
        }
    }


    /**
     * Returns true only for a RefundSelectSkuVO with a non-empty SKU list, skipSelectionFlag set
     * and exactly one SKU. For example, two SKUs with the flag set give false, and the caller
     * opens the selection screen.
     */
    private boolean suitableDirectJump(Object result) {
        if (!(result instanceof RefundSelectSkuVO)) {
            return false;
        }
        RefundSelectSkuVO data = (RefundSelectSkuVO) result;
        if (CollectionUtils.isEmpty(data.getSkuList())) {
            return false;
        }

        if (!data.skipSelectionFlag) {
            return false;
        }

        return CollectionUtils.sizeOf(data.getSkuList()) == 1;

    }

    private void showErrorPage(int errorCode, String errorMessage) {
        // The retry action reruns fetchData, which shows loading again and repeats the entrance
        // request with the same ids.
        ErrorHandler.showError(target, errorCode, errorMessage, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData();
            }
        });
    }

    @Override
    public void onHttpErrorResponse(int resultCode, String jsonString, int errorCode, String message) {
        // Loading is dismissed first for both request kinds. A failed package query still leads
        // the user on to refund selection instead of showing an error.
        LoadingDialogHelper.dismiss(target);
        if (TextUtils.equals(jsonString, AfterSaleEntranceRequest.class.getName())) {
            showErrorPage(errorCode, message);
        } else if (TextUtils.equals(jsonString, PackageSelectRequest.class.getName())) {
            RefundSelectActivity.startForResult(target, mPackageId, mOrderId, 1);
        }
    }

    /**
     * Request code 1 is shared by every screen started for result here. A cancelled result is
     * ignored, and an OK result is expected to carry "returnid".
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String returnId = data.getStringExtra("returnid");
                jumpToDetailInsteadofProgress(returnId,mRefundType);
            }
        }
    }

    private void jumpToDetailInsteadofProgress(String returnId,int giftCardType) {
        // The flag from the last refund or exchange click picks the detail screen. mRefundType is
        // passed on only to the refund detail screen.
        if (mIsExchange) {
            ExchangeDetailActivity.startActivity(target, returnId);
        } else {
            RefundDetailActivity.startActivity(target, returnId,giftCardType);
        }
    }


    /**
     * Most callers pass from 0. jumpToH5 passes mFrom, so only scheme-URL clicks report whether
     * the screen was opened with an order id.
     */
    private void onClickItem(String title, int from) { //售后入口
            AfterSaleTracker.trackClickAfterSale(title, from);
    }
}
