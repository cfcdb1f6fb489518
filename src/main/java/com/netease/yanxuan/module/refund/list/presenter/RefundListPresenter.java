/*
 * Loads the refund package list page by page, four adapter rows per package, with the same paging,
 * reset and response handling as the exchange list. Applying works differently. Gift-card packages
 * go straight to the gift-card selection screen. Other packages may first pass a first-order
 * dialog and then a cancel dialog, each shown only when the package carries its text, before
 * nextStep opens the selection screen. Both screens report back to onActivityResult, which
 * refreshes the list and opens the detail page with a gift-card flag.
 */
package com.netease.yanxuan.module.refund.list.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import events.EventNotifier;

import app.dialog.DialogUtil;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.talnolor.httptask.orderform.OrderCancelDialogVO;
import com.netease.talnolor.httptask.refund.list.RefundListVO;
import com.netease.talnolor.httptask.refund.list.ReturnPackageSimpleVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.orderform.activity.OrderDetailActivity;
import com.netease.yanxuan.module.orderform.model.OrderOperationResult;
import com.netease.yanxuan.module.refund.detail.activity.RefundDetailActivity;
import com.netease.yanxuan.module.refund.list.activity.RefundListActivity;
import com.netease.yanxuan.module.refund.list.model.RefundListContentModel;
import com.netease.yanxuan.module.refund.list.viewholder.RefundListDividerViewHolder;
import com.netease.yanxuan.module.refund.list.viewholder.RefundListNumberViewHolder;
import com.netease.yanxuan.module.refund.list.viewholder.RefundListOperatorViewHolder;
import com.netease.yanxuan.module.refund.list.viewholder.RefundListPackageViewHolder;
import com.netease.yanxuan.module.refund.list.viewholder.item.RefundListDividerItem;
import com.netease.yanxuan.module.refund.list.viewholder.item.RefundListNumberItem;
import com.netease.yanxuan.module.refund.list.viewholder.item.RefundListOperatorItem;
import com.netease.yanxuan.module.refund.list.viewholder.item.RefundListPackageItem;
import com.netease.yanxuan.module.refund.select.activity.RefundGiftCardSelectActivity;
import com.netease.yanxuan.module.refund.select.activity.RefundSelectActivity;
import com.netease.talnolor.neimodel.FirstOrderRefundVO;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;

import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.network.ErrorHandler;

import ht.org.greenrobot.eventbus2.Subscribe;

import app.util3.CollectionUtils;

import app.refund3.RefundPackageListApi;

import common.adapter.ItemModel;

public class RefundListPresenter extends BaseActivityPresenter<RefundListActivity>
        implements OnLoadMoreListener, EventNotifier, OnRefreshListener {

    private final int DEFAULT_SIZE = 10;
    private static final int REQUEST_CODE_APPLY = 1;

    private TRecycleViewAdapter mAdapter;

    private List<ItemModel> mAdapterItems = new ArrayList<>();

    /**
     * Paging cursor: the id of the last package received, with 0 meaning the first page.
     */
    private long mLastPackageId = 0l;

    //标记当前申请退款的包裹
    private ReturnPackageSimpleVO mCurrentPackage;

    /**
     * Maps the view-type keys used by the adapter to the holder class for each of the four row
     * kinds built in bindData.
     */
    private final SparseArray<Class<? extends TRecycleViewHolder>> mViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(27, RefundListDividerViewHolder.class);
            put(28, RefundListNumberViewHolder.class);
            put(30, RefundListPackageViewHolder.class);
            put(29, RefundListOperatorViewHolder.class);
        }
    };

    public RefundListPresenter(RefundListActivity target) {
        super(target);
    }

    /* =============== 初始化 =============*/

    @Override
    public void onStart() {
        super.onStart();
        // The adapter check keeps setup and the first load to a single run, even though onStart
        // repeats whenever the screen returns.
        if (mAdapter != null) {
            return;
        }
        init();
        loadData();
    }

    private void init() {
        mAdapter = new TRecycleViewAdapter(target, mViewHolders, mAdapterItems);
        mAdapter.setItemEventListener(this);
        target.setAdapter(mAdapter);
    }

    /* ================= data loader ======================= */
    private boolean mNeedReset = false;

    private void loadData() {
        // The loading dialog appears only while the list is empty, so paging or refreshing over
        // existing rows shows none.
        if (mAdapterItems.size() <= 0) {
            LoadingDialogHelper.show(target, true);
        }
        RefundPackageListApi.ofType2(mLastPackageId, DEFAULT_SIZE).query(this);
    }

    /* ================= data render ======================= */
    private void bindData(RefundListVO result) {
        // Clearing comes before the empty check, so a refresh that returns nothing still empties
        // the list and leads to the blank view.
        if (mNeedReset) {
            mAdapterItems.clear();
        }
        if (result == null || CollectionUtils.isEmpty(result.getList())) { // 已经是空了
            return;
        }

        int size = result.getList().size();
        // The last package's id becomes the cursor. For example, a page with ids 50 down to 41
        // sets 41, and the next load sends 41 with size 10. An empty page keeps the old cursor.
        mLastPackageId = result.getList().get(size - 1).getId();
        for (ReturnPackageSimpleVO packageSimpleVO : result.getList()) {
            RefundListContentModel model = new RefundListContentModel();
            model.setId(packageSimpleVO.getId());
            model.setNo(packageSimpleVO.getOrderNo());
            model.setPackageVO(packageSimpleVO);
            // Unlike the exchange list, the model also carries the two dialogs that the apply flow
            // may show.
            model.setClickDialog(packageSimpleVO.getClickDialog());
            model.setFirstOrderRefundInfo(packageSimpleVO.getFirstOrderRefundInfo());

            // Four rows share one model per package, so 10 packages give 40 items.
            mAdapterItems.add(new RefundListDividerItem());
            mAdapterItems.add(new RefundListNumberItem(model));
            mAdapterItems.add(new RefundListPackageItem(model));
            mAdapterItems.add(new RefundListOperatorItem(model));
        }
    }

    /* ========================= 不需要刷新列表的操作 ================== */

    /**
     * 处理：点击申请退货
     *
     * @param model 当前点击item model
     */
    private void onApplyClick(final RefundListContentModel model) {
        // Stored first because nextStep and onActivityResult read the package from this field
        // rather than from the model, and may run later from a dialog callback.
        mCurrentPackage = model.getPackageVO();
        if (mCurrentPackage.isGiftcard()) {
            RefundGiftCardSelectActivity.startForResult(target,
                    String.valueOf(mCurrentPackage.getId()),
                    String.valueOf(mCurrentPackage.getOrderId()),
                    REQUEST_CODE_APPLY);
        } else {
            final FirstOrderRefundVO firstOrderRefundInfo = model.getFirstOrderRefundInfo();
            // The first-order dialog is skipped unless the info exists and both its tip and title
            // are non-empty.
            if (firstOrderRefundInfo == null || TextUtils.isEmpty(firstOrderRefundInfo.cancelOrderTip)
                    || TextUtils.isEmpty(firstOrderRefundInfo.title)) {
                stepTwo(model);
            } else {
                // Only the first listener goes on to stepTwo; the second returns true without
                // going further.
                DialogUtil.showFirstOrderRefundDialog(target, firstOrderRefundInfo,
                        (dialog, which, extra) -> {
                            stepTwo(model);
                            return true;
                        },
                        (dialog, which, extra) -> true);
            }
        }
    }

    /**
     * 处理：点击订单
     *
     * @param item 当前点击item model
     */
    private void onGoodsClick(RefundListContentModel item) {
        ReturnPackageSimpleVO packageVO = item.getPackageVO();
        OrderDetailActivity.start(target, packageVO.getOrderId(), packageVO.getStatus());
    }

    private void stepTwo(final RefundListContentModel model) {
        OrderCancelDialogVO cancelDialogVO = model.getClickDialog();
        // Without dialog content, the selection screen opens at once.
        if (cancelDialogVO == null || TextUtils.isEmpty(cancelDialogVO.content)) {
            nextStep();
        } else {
            // Here the second listener goes on to nextStep, while the first returns without
            // opening anything.
            DialogUtil.showContinueCancelDialog(target, cancelDialogVO.title, cancelDialogVO.content,
                    cancelDialogVO.yesText, cancelDialogVO.noText,
                    (dialog, which, extra) -> true,
                    (dialog, which, extra) -> {
                        nextStep();
                        return true;
                    });
        }

    }

    private void nextStep() {
        // Uses the same request code as the gift-card path, so both results reach the same branch
        // in onActivityResult.
        RefundSelectActivity.startForResult(target,
                String.valueOf(mCurrentPackage.getId()),
                String.valueOf(mCurrentPackage.getOrderId()),
                REQUEST_CODE_APPLY);
    }

    /* ================= transaction callback ========================== */

    @Override
    public void onHttpErrorResponse(int requestId, String url, int errorCode, String errorMsg) {
        LoadingDialogHelper.dismiss(target);
        // The dialog is dismissed for any request, but only list-request errors end the load and
        // show an error.
        if (!TextUtils.equals(url, RefundPackageListApi.class.getName())) {
            return;
        }
        target.endLoadMore(false);
        // The flag is true only when no refresh is pending and the list has no rows. The retry
        // listener repeats loadData with the same cursor.
        ErrorHandler.showError(target, errorCode, errorMsg, !mNeedReset && mAdapterItems.size() <= 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
        // A failed refresh leaves the cursor on the first page, so the next response must still clear.
        mNeedReset = mNeedReset && mLastPackageId == 0l;
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String url, Object result) {
        LoadingDialogHelper.dismiss(target);
        // The loading dialog and error view are cleared before the URL check, so any successful
        // request hides them.
        target.showErrorView(false);
        if (!TextUtils.equals(url, RefundPackageListApi.class.getName())) {
            return;
        }
        RefundListVO data = null;
        if (result instanceof RefundListVO) {
            data = (RefundListVO) result;
            bindData(data);
        }
        // A result that is not a RefundListVO still ends the reset and turns off load-more, since
        // data stays null.
        mNeedReset = false;
        target.endLoadMore(data != null && data.isHasMore());
        mAdapter.notifyDataSetChanged();
        target.showBlankView(mAdapterItems.size() == 0);
    }

    /* ================ 事件回调 ================== */


    @Override
    public boolean onEventNotify(String type, View view, int position, Object... objects) {
        // Every path returns true. Events with an out-of-range position, no arguments or a
        // non-Integer first argument are dropped.
        if (position < 0 || position >= mAdapterItems.size() || objects == null || objects.length == 0)
            return true;
        if (!(objects[0] instanceof Integer))
            return true;

        int subType = (Integer) objects[0];
        // A second argument that is not the row model is ignored. Subtype 1 starts the apply flow,
        // 2 opens the order, and any other subtype does nothing.
        if (objects.length >= 2 && objects[1] instanceof RefundListContentModel) {
            RefundListContentModel model = (RefundListContentModel) objects[1];
            switch (subType) {
                case 1: {
                    onApplyClick(model);
                    break;
                }
                case 2: {
                    onGoodsClick(model);
                    break;
                }
            }
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // bindData clears the old rows only when the first page arrives, so they stay visible
        // while the request runs.
        mNeedReset = true;
        mLastPackageId = 0l;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    /* ================= handle activity result ====================== */

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive without a package chosen by onApplyClick are ignored.
        if (mCurrentPackage == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_APPLY && resultCode == Activity.RESULT_OK) { // 退货
            String returnId = data.getStringExtra("returnid");//服务单号
            if (returnId != null) {
                // The list reloads from its first page before the detail page opens for the
                // returned service id.
                onRefresh();
                // mCurrentPackage is still set here, so the detail page gets 1 for a gift-card
                // package and 0 otherwise. This must run before the field is cleared below.
                RefundDetailActivity.startActivity(target, returnId,
                        mCurrentPackage.isGiftcard() ? 1 : 0);
            }
        }
        mCurrentPackage = null;
    }

    /**
     * 订单操作后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderOperationResult result) {
        // Any order operation posted on the event bus reloads the list from its first page.
        onRefresh();
    }
}
