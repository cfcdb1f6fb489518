/*
 * Drives the after-sale record screen. It loads a paged list of after-sale applications and turns
 * each one into a record row followed by a decoration row. The user can open, delete or rate a
 * record. Every request reports back to this presenter, and the success and error handlers tell
 * replies apart by comparing the desc string with each request class name. Paging state
 * (mCurrentPage, mLastApplyId, mNeedReset) is read by loadData, advanced by the bind methods and
 * reset by reload. The delete and comment flows keep their target in mDeletePosition and mApplyId
 * between the user action and the server reply.
 */
package com.netease.yanxuan.module.refund.record.presenter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import events.EventNotifier;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.AfterSaleEntranceList;
import com.netease.talnolor.httptask.refund.AftersaleEvaluateTagVO;
import com.netease.talnolor.httptask.refund.record.AfterSaleNewGoods;
import com.netease.talnolor.httptask.refund.record.AfterSaleSimpleVO;
import com.netease.talnolor.httptask.refund.record.RefundRecordVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.refund.detail.activity.ExchangeDetailActivity;
import com.netease.yanxuan.module.refund.detail.activity.RefundDetailActivity;
import com.netease.yanxuan.module.refund.record.activity.PersonRefundActivity;
import com.netease.yanxuan.module.refund.record.viewholder.RecordDecorationViewHolder;
import com.netease.yanxuan.module.refund.record.viewholder.RefundRecordGoodsViewHolder;
import com.netease.yanxuan.module.refund.record.viewholder.item.RefundRecordDecorationViewHolderItem;
import com.netease.yanxuan.module.refund.record.viewholder.item.RefundRecordViewHolderItem;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import app.util.ToastUtils;
import app.util.ResourceUtil;

import aftersale.request.AftersaleEvaluateUpdateRequest;
import aftersale.request.AftersaleDeleteRequest;
import aftersale.request.AftersaleEvaluateTagRequest;
import aftersale.request.RefundRecordRequest;
import aftersale.AfterSaleEntranceRequest;

import intent.IntentUtils;
import router.SchemeRouter;

import app.dialog.DialogUtil;
import app.dialog2.DialogUtils;
import app.util3.CollectionUtils;
import app.aftersale.AfterSaleTracker;
import app.network.ErrorHandler;
import common.adapter.ItemModel;
import events.EventNames;
import refund.dialog.RefundCommentDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the adapter's item event listener, the list's refresh and load-more listener, and the
 * callback for its own HTTP requests.
 */
public class PersonRefundPresenter extends BaseActivityPresenter<PersonRefundActivity> implements EventNotifier, OnLoadMoreListener, OnRefreshListener {
    private TRecycleViewAdapter mAdapter;
    /**
     * Maps adapter view types to holders: 1 for a record row, 2 for the decoration row added after
     * each record.
     */
    private final SparseArray<Class<? extends TRecycleViewHolder>> mViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, RefundRecordGoodsViewHolder.class);
            put(2, RecordDecorationViewHolder.class);
        }
    };
    private String mOrderId;
    /**
     * Backing list shared with the adapter. The bind methods append items in pairs, a record and
     * then its decoration, so freshly bound records sit at even indices.
     */
    private List<ItemModel> mAdapterItems = new ArrayList<>();
    /**
     * Set by reload so that the next full-list page replaces the items instead of appending to
     * them.
     */
    private boolean mNeedReset = false;
    /**
     * Apply id of the record whose comment is in progress. It is set on the comment click and read
     * again when the dialog is submitted.
     */
    private String mApplyId = "";
    /**
     * Adapter index of the record waiting for a delete reply; -1 means none is pending.
     */
    private int mDeletePosition = -1;

    //售后列表每页的数量
    private final int mSize = 10;
    //订单ID （0：全部售后单，非0为指定订单查询售后信息）
    private final String ORDER_NUM = "0";
    //页码
    private int mCurrentPage = 1;
    /**
     * Apply id of the last record bound, sent with the next page request. It is null until the
     * first page arrives and "0" after a reload.
     */
    private String mLastApplyId;

    public PersonRefundPresenter(PersonRefundActivity target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without an "orderid" extra the screen falls back to "0", which isTotalList treats as the
        // all-records list.
        mOrderId = IntentUtils.getStringExtra((target).getIntent(), "orderid", ORDER_NUM);
        initHeader();
    }

    /**
     * Runs from onStart only while no adapter exists. It wires the adapter to the activity and to
     * this listener, then starts the first page load with the loading dialog.
     */
    public void initAdapter() {
        mAdapter = new TRecycleViewAdapter(target, mViewHolders, mAdapterItems);
        target.setAdapter(mAdapter);
        mAdapter.setItemEventListener(this);
        loadData(true);
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... objects) {
        // Events for positions outside the current item list are ignored, but they are still
        // reported as handled because the method always returns true.
        if (position >= 0 && position <= mAdapterItems.size() - 1) {
            if (eventName.equals("onClick")) {
                switch (view.getId()) {
                    case R.id.person_refund_goods_root_view:
                        int which = 0;
                        // The holder may pass one Integer with the click. It is forwarded as the
                        // tracked position, and 0 is used when it is absent.
                        if (objects.length == 1 && objects[0] instanceof Integer) {
                            which = (int) objects[0];
                        }
                        onRecordClick(((AfterSaleNewGoods) mAdapterItems.get(position).getDataModel()).afterSaleSimpleVO, which);
                        break;
                    case R.id.comment_btn:
                        LoadingDialogHelper.show(target, true);
                        // The comment button passes the apply id as its first argument. It is kept
                        // so the later evaluate update goes to the same record.
                        mApplyId = (String) objects[0];
                        AftersaleEvaluateTagRequest tagRequest = new AftersaleEvaluateTagRequest(mApplyId);
                        tagRequest.query(this);
                        break;
                }
            } else if (EventNames.isLongClickEvent(eventName) && view.getId() == R.id.person_refund_goods_root_view) {
                showDeleteAlertDialog(position);
            }

        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mAdapter == null) {
            initAdapter();
        }
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    @Override
    public void onRefresh() {
        reload();
    }

    private void initHeader() {
        // The header entries load independently of the record list; on error the activity receives
        // null.
        AfterSaleEntranceRequest request = new AfterSaleEntranceRequest(null, null);
        request.query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int responseId, String desc, Object result) {
                if (result instanceof AfterSaleEntranceList) {
                    ((PersonRefundActivity) target).showHeaderList((AfterSaleEntranceList) result);
                }
            }

            @Override
            public void onHttpErrorResponse(int responseId, String desc, int errorCode, String errorMsg) {
                ((PersonRefundActivity) target).showHeaderList(null);
            }
        });
    }

    /**
     * Sends the page request with the order id, last apply id, page size 10 and page number. The
     * reply arrives in onHttpSuccessResponse or onHttpErrorResponse.
     */
    private void loadData(boolean needLoading) {
        if (needLoading) {
            LoadingDialogHelper.show(target, true);
        }
        RefundRecordRequest refundRecordRequest = new RefundRecordRequest(mOrderId, mLastApplyId, mSize, mCurrentPage);
        refundRecordRequest.query(this);
    }

    public boolean isTotalList() {
        //是否是全部售后订单
        return TextUtils.equals(ORDER_NUM, mOrderId);
    }

    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String desc, Object result) {
        LoadingDialogHelper.dismiss(target);
        target.showErrorView(false);
        // Requests are told apart by desc, which is compared with each request class name.
        if (TextUtils.equals(desc, RefundRecordRequest.class.getName())) {
            if (result instanceof RefundRecordVO) {
                bindData(((RefundRecordVO) result));
                // The page counter advances after every record reply of the expected type, even an
                // empty one. After pages 1 and 2 succeed, the next load asks for page 3.
                mCurrentPage++;
            }
        } else if (TextUtils.equals(AftersaleDeleteRequest.class.getName(), desc)) {
            onDeleteSuccess();
        } else if (TextUtils.equals(AftersaleEvaluateTagRequest.class.getName(), desc)) {
            if (result instanceof AftersaleEvaluateTagVO) {
                showCommentDialog((AftersaleEvaluateTagVO) result);
            }
        } else if (TextUtils.equals(AftersaleEvaluateUpdateRequest.class.getName(), desc)) {
            reload();
        }

    }

    private void onDeleteSuccess() {
        // Expects the record at mDeletePosition with its decoration right after it. With items R0,
        // D0, R1, D1 and position 2, removing R1 leaves R0, D0, D1. The full list then drops index
        // 1, giving R0, D1, while an order list drops index 2 again, giving R0, D0.
        removeSafely(mDeletePosition);
        if (isTotalList()) {
            //如果是售后列表，要多remove一个序号布局
            removeSafely(mDeletePosition - 1);
        } else {
            removeSafely(mDeletePosition);
        }
        mDeletePosition = -1;
        mAdapter.notifyDataSetChanged();
        // The blank view shows when one item or none remains.
        target.showBlankView(mAdapterItems.size() > 1 ? false : true);
        updateLastApplyId();
    }

    /**
     * Scans from the end for the last record row so the next page request continues after it. If
     * no record row is left, the value stays as it was.
     */
    private void updateLastApplyId() {
        //重置 lastApplyId mLastApplyId 
        for (int i = mAdapterItems.size()-1; i >=0 ; i--) {
            ItemModel itemModel = mAdapterItems.get(i);
            if (itemModel instanceof RefundRecordViewHolderItem) {
                mLastApplyId = ((RefundRecordViewHolderItem) itemModel).getDataModel().afterSaleSimpleVO.applyId;
                break;
            }
        }
    }

    /**
     * Out-of-range positions, including -1, are skipped silently.
     */
    private void removeSafely(int position) {
        if (mAdapterItems.size() > 0 && position >= 0 && position < mAdapterItems.size()) {
            mAdapterItems.remove(position);
        }
    }

    private void showDeleteAlertDialog(final int position) {
        if (position < 0 || position >= mAdapterItems.size()) {
            return;
        }
        // Only record rows can be deleted; decoration rows are ignored.
        if (!(mAdapterItems.get(position) instanceof RefundRecordViewHolderItem)) {
            return;
        }
        AfterSaleSimpleVO recordVO = ((AfterSaleNewGoods) mAdapterItems.get(position).getDataModel()).afterSaleSimpleVO;
        final String applyId = recordVO.applyId;
        final int applyType = recordVO.applyType;
        DialogUtil.builder(target).setMessageRes(R.string.rra_delete_record_warn).setPositiveButton(R.string.delete).setNegativeButton(R.string.cancel).setPositiveListener(new DialogUtils.DialogClickListener() {

            @Override
            public boolean onDialogClick(AlertDialog dialog, int whichWhat, int whichButton) {
                onDeleteClick(applyId, position, applyType);
                return true;
            }
        }).show();
    }

    private void onDeleteClick(String applyId, int position, int applyType) {
        mDeletePosition = position;
        // applyType 2 selects forTypeTwo, and every other type uses forTypeOne.
        BaseWzpCommonRequestTask aftersaleDeleteRequest = applyType == 2
                ? AftersaleDeleteRequest.forTypeTwo(applyId) : AftersaleDeleteRequest.forTypeOne(applyId);
        LoadingDialogHelper.show(target, true);
        aftersaleDeleteRequest.query(this);
    }

    private void bindData(RefundRecordVO refundRecordVO) {
        if (isTotalList()) {
            // Only the full list pages. An order's records arrive as one set and replace the
            // current items.
            bindAllData(refundRecordVO.afterSaleList, refundRecordVO.hasMore);
        } else {
            bindSomeData(refundRecordVO.afterSaleList);
        }
    }

    private void bindSomeData(List<AfterSaleSimpleVO> afterSaleVOList) {
        // An empty reply leaves the current items in place and shows the blank view only if
        // nothing was bound before.
        if (CollectionUtils.isEmpty(afterSaleVOList)) {
            target.showBlankView(mAdapterItems.size() == 0 ? true : false);
            target.showRecordTitle(false);
            return;
        }
        mAdapterItems.clear();
        target.showRecordTitle(!CollectionUtils.isEmpty(afterSaleVOList));
        for (int i = 0; i < afterSaleVOList.size(); i++) {
            AfterSaleSimpleVO afterSaleSimpleVO = afterSaleVOList.get(i);
            AfterSaleNewGoods goods = new AfterSaleNewGoods();
            goods.afterSaleSimpleVO = afterSaleSimpleVO;
            // sequence counts from 1 within this reply.
            goods.sequence = i + 1;
            mAdapterItems.add(new RefundRecordViewHolderItem(goods));
            mAdapterItems.add(new RefundRecordDecorationViewHolderItem());
        }
        target.endRefresh(false);
        mAdapter.notifyDataSetChanged();
    }


    private void bindAllData(List<AfterSaleSimpleVO> afterSaleVOList, boolean hasMore) {
        // The reset flag is cleared before the empty check. A reload that returns nothing
        // therefore still empties the list and shows the blank view.
        if (mNeedReset) {
            mAdapterItems.clear();
            mNeedReset = false;
        }
        if (CollectionUtils.isEmpty(afterSaleVOList)) {
            target.showBlankView(mAdapterItems.size() == 0 ? true : false);
            target.endRefresh(hasMore);
            target.showRecordTitle(false);
            return;
        }

        target.showRecordTitle(!CollectionUtils.isEmpty(afterSaleVOList));

        for (int i = 0; i < afterSaleVOList.size(); i++) {
            AfterSaleSimpleVO afterSaleSimpleVO = afterSaleVOList.get(i);
            AfterSaleNewGoods goods = new AfterSaleNewGoods();
            goods.afterSaleSimpleVO = afterSaleSimpleVO;
            // Numbering restarts at 1 for each page because i counts only this reply: the second
            // page's first record also gets sequence 1.
            goods.sequence = i + 1;
            mAdapterItems.add(new RefundRecordViewHolderItem(goods));
            mAdapterItems.add(new RefundRecordDecorationViewHolderItem());
        }
        // The last apply id of this page becomes the cursor for the next load-more request.
        mLastApplyId = afterSaleVOList.get(afterSaleVOList.size() - 1).applyId;
        target.endRefresh(hasMore);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHttpErrorResponse(int requestId, final String desc, int errorCode, String errorMsg) {
        LoadingDialogHelper.dismiss(target);
        if (TextUtils.equals(desc, RefundRecordRequest.class.getName())) {
            target.endRefresh(false);
            // On the full list, the full error view is requested only when no items are bound yet;
            // on an order list it is always requested. Retrying shows the loading dialog and runs
            // a full reload through onRefresh.
            ErrorHandler.showError(target, errorCode, errorMsg, isTotalList() ? mAdapterItems.size() <= 0 : true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingDialogHelper.show((Activity) target, true);
                    onRefresh();
                }
            });
        } else if (TextUtils.equals(desc, AftersaleDeleteRequest.class.getName())) {
            ToastUtils.show(R.string.rra_toast_fail);
            // Clears the pending delete index so no delete is left waiting after the failure.
            mDeletePosition = -1;
        } else if (TextUtils.equals(desc, AftersaleEvaluateTagRequest.class.getName())) {
            ToastUtils.show(R.string.live_network_error);
        } else if (TextUtils.equals(AftersaleEvaluateUpdateRequest.class.getName(), desc)) {
            // The list reloads whether the evaluate update succeeds or fails.
            reload();
        }
    }


    /**
     * Resets paging to page 1 with last apply id "0" and marks the items for replacement, then
     * loads without the loading dialog.
     */
    private void reload() {
        //重新加载
        mLastApplyId = "0";
        mCurrentPage = 1;
        mNeedReset = true;
        loadData(false);
    }

    private void showCommentDialog(AftersaleEvaluateTagVO vo) {
        AfterSaleTracker.trackAfterSaleComment(2);
        RefundCommentDialog.showCommentDialog(target, vo.goodPoints, vo.badPoints, (tagIds, desc, scores) -> {
            // Sends the rating for mApplyId, the record whose comment button started the tag
            // request.
            AftersaleEvaluateUpdateRequest request = new AftersaleEvaluateUpdateRequest(mApplyId, scores, desc, tagIds);
            request.query(PersonRefundPresenter.this);

            // The thank-you toast shows as soon as the request is sent, before any reply arrives.
            ToastUtils.show(R.string.thanks_for_your_comment);
        });
    }

    private boolean isGiftCard(AfterSaleSimpleVO vo) {
        return vo.type == 1; // 1礼卡
    }

    private void onRecordClick(AfterSaleSimpleVO vo, int position) {
        // A non-empty scheme URL takes precedence over the apply type. Both paths open their
        // screen for result with request code 1.
        if (!TextUtils.isEmpty(vo.schemeUrl)) { //跳转url
            SchemeRouter.routeForResult(target, vo.schemeUrl, 1);
        } else {
            // Type 1 opens the exchange detail, and type 2 opens the refund detail with a gift
            // card flag of 1 or 0 from isGiftCard. Other types do nothing.
            switch (vo.applyType) {
                case 1:
                    AfterSaleTracker.trackClickNewGoods(position, vo.applyId);
                    ExchangeDetailActivity.startForResult(target, String.valueOf(vo.applyId), 1);
                    break;
                case 2:
                    AfterSaleTracker.trackClickNewGoods(position, vo.applyId);
                    RefundDetailActivity.startForResult(target, String.valueOf(vo.applyId), 1, isGiftCard(vo) ? 1 : 0);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_right_container) {
            AfterSaleTracker.trackClickNew("");
            // Builds a customer service route carrying the title, an entrance type of 3 and the
            // current order id, which is "0" on the full list.
            String url = Uri.parse("talnolor://customerservice").buildUpon().
                    appendQueryParameter("title", ResourceUtil.getString(R.string.qiyu_kefu_title))
                    .appendQueryParameter("entranceType",
                            String.valueOf(3))
                    .appendQueryParameter("orderId", mOrderId)
                    .toString();
            SchemeRouter.route(target, url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
