/*
 * Loads the after-sale entrance list for AfterSaleEntranceActivity, turns it into adapter rows and
 * routes row taps to refund, exchange, record, invoice, customer service or scheme-URL screens.
 * init reads order id, package id and refund type from the intent, derives mFrom, then fetchData
 * sends the request with this presenter as HttpCallback; success binds rows, and failure shows an
 * error page whose retry calls fetchData again. Row events come back through onEventNotify. The
 * latest refund or exchange tap sets mIsExchange, which onActivityResult reads to choose the type
 * passed to the progress screen.
 */
package com.netease.yanxuan.module.refund.entrance.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.AfterSaleEntranceList;
import com.netease.talnolor.httptask.refund.AfterSaleEntranceListVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.refund.entrance.AfterSaleEntranceModel;
import com.netease.yanxuan.module.refund.entrance.activity.AfterSaleEntranceActivity;
import com.netease.yanxuan.module.refund.entrance.activity.InvoiceListActivity;
import com.netease.yanxuan.module.refund.entrance.viewholder.AfterSaleEntranceItem;
import com.netease.yanxuan.module.refund.entrance.viewholder.AfterSaleEntranceViewHolder;
import com.netease.yanxuan.module.refund.list.activity.ExchangeListActivity;
import com.netease.yanxuan.module.refund.list.activity.RefundListActivity;
import com.netease.yanxuan.module.refund.progress.activity.RefundProgressActivity;
import com.netease.yanxuan.module.refund.record.activity.RefundRecordActivity;
import com.netease.yanxuan.module.refund.select.activity.ExchangeSelectActivity;
import com.netease.yanxuan.module.refund.select.activity.RefundGiftCardSelectActivity;
import com.netease.yanxuan.module.refund.select.activity.RefundSelectActivity;

import e.i.g.b.EventNotifyListener;
import common.adapter.ItemModel;
import e.i.g.e.i.EventNames;
import com.netease.hearttouch.hthttp.HttpCallback;
import e.i.g.h.RouterUtils;
import intent.IntentUtils;
import app.util3.CollectionUtils;
import e.i.r.a.CustomerServiceManager;
import e.i.r.h.d.StringUtils;
import e.i.r.h.f.a.e.LoadingUtils;
import aftersale.AfterSaleEntranceRequest;
import e.i.r.q.w.g.ReturnStatistics;
import e.i.r.o.ErrorViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleEntrancePresenter extends BaseActivityPresenter<AfterSaleEntranceActivity> implements EventNotifyListener, HttpCallback {
    /**
     * Maps adapter view type 1 to AfterSaleEntranceViewHolder; bindData passes this table to every
     * adapter it builds.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(1, AfterSaleEntranceViewHolder.class);
    }};
    public TRecycleViewAdapter mAdapter;
    public List<ItemModel> mAdapterItems;
    public String mOrderId;
    public String mPackageId;
    /**
     * Read from the giftcard extra and -1 when absent; onRefundClick opens a select screen only
     * for 0 or 1.
     */
    public int mRefundType;//0 普通退款 1 礼品卡退款
    /**
     * 1 when an order id was passed, 2 otherwise; set once in init and passed to statistics by
     * jumpToH5 and the refresh event.
     */
    public int mFrom;
    /**
     * Set by the latest refund or exchange tap so onActivityResult can report type 2 for
     * exchanges.
     */
    public boolean mIsExchange = false;

    public AfterSaleEntrancePresenter(AfterSaleEntranceActivity target) {
        super(target);
    }

    /**
     * Keeps only entries whose showSwitch is true and flags the last kept one. For entries A
     * shown, B hidden, C shown the rows are A and C, with C marked last. An empty or null list
     * shows the error view; a list where every entry is hidden sets an adapter with no rows and no
     * error view. Each call builds a fresh item list and adapter.
     */
    private void bindData(AfterSaleEntranceList entranceListData) {
        if (CollectionUtils.isEmpty(entranceListData.entranceList)) {
            target.showErrorView(true);
        } else {
            AfterSaleEntranceModel lastItem = null;
            mAdapterItems = new ArrayList<>();
            for (int i = 0; i < entranceListData.entranceList.size(); i++) {
                AfterSaleEntranceListVO entrance = entranceListData.entranceList.get(i);
                if (entrance.showSwitch) {
                    lastItem = new AfterSaleEntranceModel(entrance, false);
                    mAdapterItems.add(new AfterSaleEntranceItem(lastItem));
                }
            }
            // lastItem stays null when no entry is shown, so there is nothing to flag.
            if (lastItem != null) {
                lastItem.setIsLast(true);
            }
            mAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mAdapterItems);
            // The presenter is passed to the adapter's o method alongside being the
            // EventNotifyListener.
            mAdapter.o(this);
            target.setAdapter(mAdapter);
        }
    }

    /**
     * LoadingUtils.c runs before the request, and both response callbacks call LoadingUtils.a; the
     * ids may be empty strings when the screen was opened without them.
     */
    private void fetchData() {
        LoadingUtils.c(target);
        new AfterSaleEntranceRequest(mOrderId, mPackageId).query(this);
    }

    /**
     * An empty or null schemeUrl returns early without recording statistics. Unlike the other
     * handlers, this one passes mFrom rather than 0.
     */
    private void jumpToH5(AfterSaleEntranceModel model) {
        if (TextUtils.isEmpty(model.getEntranceData().schemeUrl)) {
            return;
        }
        onClickItem(model.getEntranceData().title, mFrom);
        RouterUtils.open(target, model.getEntranceData().schemeUrl);
    }

    private void onClickItem(String title, int from) {
        ReturnStatistics.c(title, from);
    }

    /**
     * A select screen needs both ids; request code 1 is what onActivityResult checks. Without both
     * ids the exchange list opens instead.
     */
    private void onExchangeClick(AfterSaleEntranceModel model) {
        onClickItem(model.getEntranceData().title, 0);
        mIsExchange = true;
        if (!TextUtils.isEmpty(mOrderId) && !TextUtils.isEmpty(mPackageId)) {
            ExchangeSelectActivity.startForResult(target, mPackageId, mOrderId, 1);
        } else {
            ExchangeListActivity.start(target);
        }
    }

    /**
     * Types outside 1 to 8 are ignored, and type 4 also counts toward statistics on the refresh
     * event.
     */
    private void onItemClick(AfterSaleEntranceModel model) {
        switch (model.getEntranceData().type) {
            case 1: // 退款
                onRefundClick(model);
                break;
            case 2: // 换货
                onExchangeClick(model);
                break;
            case 3:
            case 4:
            case 6: // 跳转 H5 页面
                jumpToH5(model);
                break;
            case 5: // 申请记录
                onRecordClick(model);
                break;
            case 7: // 发票
                onClickItem(model.getEntranceData().title, 0);
                InvoiceListActivity.start(target);
                break;
            case 8: // 在线客服
                onClickItem(model.getEntranceData().title, 0);
                // mOrderId is passed as is and may be "" when no order id arrived in the intent.
                CustomerServiceManager.i().l(target, null, StringUtils.m(R.string.qiyu_kefu_title), null, 3, mOrderId);
                break;
        }
    }

    private void onRecordClick(AfterSaleEntranceModel model) {
        onClickItem(model.getEntranceData().title, 0);
        RefundRecordActivity.start(target, mOrderId);
    }

    /**
     * With both ids present, mRefundType picks the normal or gift-card select screen; -1 or any
     * other value opens nothing. Without both ids the refund list opens.
     */
    private void onRefundClick(AfterSaleEntranceModel model) {
        onClickItem(model.getEntranceData().title, 0);
        mIsExchange = false;
        if (!TextUtils.isEmpty(mOrderId) && !TextUtils.isEmpty(mPackageId)) {
            switch (mRefundType) {
                case 0:
                    RefundSelectActivity.startForResult(target, mPackageId, mOrderId, 1);
                    break;
                case 1:
                    RefundGiftCardSelectActivity.startForResult(target, mPackageId, mOrderId, 1);
                    break;
            }
        } else {
            RefundListActivity.start(target);
        }
    }

    /**
     * The click listener retries the same request, so a failed load can be repeated as often as
     * the user taps.
     */
    private void showErrorPage(int code, String msg) {
        ErrorViewUtils.b(target, code, msg, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData();
            }
        });
    }

    public int getFrom() {
        return mFrom;
    }

    /**
     * IntentUtils defaults give "" for missing ids and -1 for the refund type. For example,
     * orderid "123" makes mFrom 1, while a missing orderid gives "" and mFrom 2.
     */
    public void init() {
        mOrderId = IntentUtils.getStringExtra(target.getIntent(), "orderid", "");
        mPackageId = IntentUtils.getStringExtra(target.getIntent(), "packageid", "");
        mRefundType = IntentUtils.getIntExtra(target.getIntent(), "giftcard", -1);
        mFrom = !TextUtils.isEmpty(mOrderId) ? 1 : 2;
        fetchData();
    }

    /**
     * Only request code 1 with RESULT_OK counts, and data is expected to carry returnid. The type
     * passed is 2 after an exchange; otherwise it is mRefundType, such as 0 for a normal refund.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String returnId = data.getStringExtra("returnid");
            RefundProgressActivity.startRefundProgress(target, returnId, mIsExchange ? 2 : mRefundType);
        }
    }

    @Override
    public boolean onEventNotify(String event, View v, int position, final Object... args) {
        if (EventNames.b(event)) {
            if (args != null && args.length == 1 && args[0] instanceof AfterSaleEntranceModel) {
                onItemClick((AfterSaleEntranceModel) args[0]);
            }
        } else if (TextUtils.equals(event, "event_refresh") && args != null && args.length == 1 && args[0] instanceof AfterSaleEntranceModel) {
            AfterSaleEntranceModel model = (AfterSaleEntranceModel) args[0];
            if (model.getEntranceData().type == 4) {
                ReturnStatistics.h(mFrom);
            }
        }
        return true;
    }

    @Override
    public void onHttpErrorResponse(int tag, String url, int errorCode, String msg) {
        LoadingUtils.a(target);
        if (TextUtils.equals(url, AfterSaleEntranceRequest.class.getName())) {
            showErrorPage(errorCode, msg);
        }
    }

    @Override
    public void onHttpSuccessResponse(int tag, String url, Object object) {
        target.showErrorView(false);
        LoadingUtils.a(target);
        if (TextUtils.equals(url, AfterSaleEntranceRequest.class.getName()) && object instanceof AfterSaleEntranceList) {
            bindData((AfterSaleEntranceList) object);
        }
    }
}
