/*
 * Shows the progress of an order cancellation as a list of steps. initData reads the order id from
 * the launching intent, attaches an adapter built over a shared item list, and sends a progress
 * query with this presenter as the callback. A successful response rebuilds the list as message
 * rows separated by decoration rows. A failed one shows an error view whose retry sends the query
 * again. The customer-service button logs a tracking event and routes to a customer-service scheme
 * URL that carries the order id.
 */
package com.netease.yanxuan.module.orderform.presenter;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.progress.AfterSaleProgressVO;
import com.netease.talnolor.httptask.refund.progress.RefundProgressWrapper;
import com.netease.talnolor.httptask.refund.progress.RefundStepVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.orderform.activity.CancelOrderProgressActivity;
import com.netease.yanxuan.module.refund.progress.viewholder.RefundProgressDecorationViewHolder;
import com.netease.yanxuan.module.refund.progress.viewholder.RefundProgressOneMsgViewHolder;
import com.netease.yanxuan.module.refund.progress.viewholder.RefundProgressRejectMsgViewHolder;
import com.netease.yanxuan.module.refund.progress.viewholder.item.DecorationViewHolderItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.OneMsgViewHolderItem;
import com.netease.yanxuan.module.refund.progress.viewholder.item.RejectMsgViewHolderItem;

import app.network.ErrorHandler;
import app.track.TrackEvents;
import app.util.ResourceUtil;

import common.adapter.ItemModel;

import intent.IntentUtils;
import router.SchemeRouter;

import refund.RefundProgressRequest;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderProgressPresenter extends BaseActivityPresenter<CancelOrderProgressActivity>
{
    /**
     * Read from the "returnid" intent extra and 0 when that extra is absent; the query, the
     * tracking call and the customer-service URL all use it.
     */
    private long mOrderId;

    /**
     * Copied from each progress response that is not null; a null response leaves the previous
     * value in place.
     */
    private String mApplyId;

    /**
     * The adapter is built over this same list, so bindData's clear and refill reach the screen
     * only after its notifyDataSetChanged call.
     */
    private final List<ItemModel> mAdapterItems = new ArrayList<>();

    private TRecycleViewAdapter mAdapter;

    // item view type -> view holder
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            // Pairs item view types 22, 19 and 23 with the decoration, single-message and
            // reject-message holders that the adapter is given in initData.
            put(22, RefundProgressDecorationViewHolder.class);
            put(19, RefundProgressOneMsgViewHolder.class);
            put(23, RefundProgressRejectMsgViewHolder.class);
        }
    };

    public CancelOrderProgressPresenter(CancelOrderProgressActivity activity)
    {
        super(activity);
    }

    public void initData(@NonNull HTRefreshRecyclerView recyclerView)
    {
        // A missing extra gives 0, which is still sent to the server as the string "0".
        mOrderId = IntentUtils.getLongExtra(target.getIntent(), "returnid", 0L);
        // The adapter is assigned before the query below is sent, so bindData finds mAdapter set
        // when the response arrives.
        mAdapter = new TRecycleViewAdapter(target, VIEW_HOLDERS, mAdapterItems);
        recyclerView.setAdapter(mAdapter);
        getProgressData();
    }

    private void getProgressData()
    {
        // Dismissed in both HTTP callbacks below, and only for responses from
        // RefundProgressRequest.
        LoadingDialogHelper.show(target, true);
        // The presenter itself is the callback, so results come back through onHttpSuccessResponse
        // or onHttpErrorResponse.
        RefundProgressRequest.ofType2(String.valueOf(mOrderId)).query(this);
    }

    private void bindData(AfterSaleProgressVO progressVO)
    {
        // A null progress leaves the current rows and mApplyId untouched.
        if (progressVO == null) {
            return;
        }

        this.mApplyId = progressVO.applyId;

        // The list is rebuilt from scratch, so a retry never duplicates rows; with two steps it
        // becomes decoration, step, decoration, step, decoration, which is five items.
        mAdapterItems.clear();
        mAdapterItems.add(new DecorationViewHolderItem());

        List<RefundStepVO> stepVOS = progressVO.stepList;
        if (stepVOS != null) {
            for (RefundStepVO stepVO : stepVOS) {
                addStep(stepVO);
            }
        }

        // notify data set changed
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds nothing for a null step; otherwise adds a message row followed by a decoration row, so
     * each step is followed by a separator.
     */
    private void addStep(RefundStepVO stepVO)
    {
        if (stepVO == null) {
            return;
        }
        ItemModel itemModel;
        // cell type 5 is shown with the reject message holder
        if (stepVO.getCellType() == 5) {
            itemModel = new RejectMsgViewHolderItem(stepVO);
        } else {
            // Every other cell type, including values this code does not know, falls back to the
            // single-message row.
            itemModel = new OneMsgViewHolderItem(stepVO);
        }
        mAdapterItems.add(itemModel);

        mAdapterItems.add(new DecorationViewHolderItem());
    }

    @Override
    public void onHttpErrorResponse(int reqType, String url, int code, String msg)
    {
        // The url argument is matched against the request class name; errors from other requests
        // are ignored here and leave the dialog open.
        if (TextUtils.equals(RefundProgressRequest.class.getName(), url)) {
            LoadingDialogHelper.dismiss(target);
            ErrorHandler.showError(target, code, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Retrying shows the loading dialog again and resends the same query for
                    // mOrderId.
                    getProgressData();
                }
            });
        }
    }

    @Override
    public void onHttpSuccessResponse(int reqType, String url, Object response)
    {
        if (TextUtils.equals(RefundProgressRequest.class.getName(), url)) {
            LoadingDialogHelper.dismiss(target);
            // A response that is not a RefundProgressWrapper only dismisses the dialog and keeps
            // the current list.
            if (response instanceof RefundProgressWrapper) {
                RefundProgressWrapper wrapper = (RefundProgressWrapper) response;
                AfterSaleProgressVO progressVO = wrapper.afterSaleProgress;
                bindData(progressVO);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btn_service_cancel_order) {
            TrackEvents.clickAfterSaleProgressCs(2, String.valueOf(mOrderId));
            // The title, entrance type and order id are added as query parameters, which
            // Uri.Builder encodes.
            String url = Uri.parse("talnolor://customerservice").buildUpon()
                    .appendQueryParameter("title", ResourceUtil.getString(R.string.qiyu_kefu_title))
                    .appendQueryParameter("entranceType", String.valueOf(4))
                    .appendQueryParameter("orderId", String.valueOf(mOrderId))
                    .toString();
            SchemeRouter.route(target, url);
        }
    }
}
