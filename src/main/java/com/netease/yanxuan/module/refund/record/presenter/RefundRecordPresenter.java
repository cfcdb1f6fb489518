/*
 * Shows a list of after-sale (refund) records and lets the user open, evaluate or delete them. The
 * order id taken from the launching intent picks the mode: "0" loads records for all orders page
 * by page, and any other id loads one order's records as a single page. onStart builds the adapter
 * once and starts the first load. Both request kinds answer through the same two callbacks, which
 * tell them apart by the url string. mAdapterItems is shared with the adapter and mixes record
 * items with decoration items, in a layout that differs by mode. A delete keeps its row position
 * in mDeletePosition until the server answers.
 */
package com.netease.yanxuan.module.refund.record.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.netease.hearttouch.htrecycleview.bga.BGARecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.bga.BGARecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.refund.record.AfterSaleSimpleVO;
import com.netease.talnolor.httptask.refund.record.EvaluateVO;
import com.netease.talnolor.httptask.refund.record.RefundRecordVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.refund.progress.activity.RefundProgressActivity;
import com.netease.yanxuan.module.refund.record.activity.RefundRecordActivity;
import com.netease.yanxuan.module.refund.record.viewholder.RecordDecorationViewHolder;
import com.netease.yanxuan.module.refund.record.viewholder.RefundRecordGoodsViewHolder;
import com.netease.yanxuan.module.refund.record.viewholder.item.RefundRecordDecorationViewHolderItem;
import com.netease.yanxuan.module.refund.record.viewholder.item.RefundRecordViewHolderItem;

import e.i.g.b.DragListener;
import e.i.g.e.i.EventTypes;
import events.EventNotifier;
import com.netease.hearttouch.hthttp.HttpCallback;
import e.i.g.f.LoadMoreListener;
import e.i.g.f.RefreshListener;
import e.i.g.h.IntentParams;
import router.SchemeRouter;
import e.i.r.h.d.ToastUtils;
import e.i.r.h.d.d0.a.DialogOptListener;
import e.i.r.h.d.d0.b.DialogBuilder;
import e.i.r.h.f.a.e.DialogFactory;
import e.i.r.h.f.a.e.LoadingHelper;
import e.i.r.o.ErrorViewHelper;
import e.i.r.o.i.m.HttpRequest;
import e.i.r.p.v.g.RefundDeleteRequest;
import e.i.r.p.v.g.RefundRecordRequest;
import common.adapter.ItemModel;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundRecordPresenter extends BaseActivityPresenter<RefundRecordActivity> implements
        EventNotifier, DragListener, RefreshListener,HttpCallback,LoadMoreListener {

    /**
     * Adapter view type 1 maps to the record row holder and type 2 to the decoration holder.
     */
    public final SparseArray<Class<? extends BGARecycleViewHolder>> mViewHolders = new SparseArray<Class<? extends BGARecycleViewHolder>>() {{
        put(1, RefundRecordGoodsViewHolder.class);
        put(2, RecordDecorationViewHolder.class);
    }};

    public BGARecycleViewAdapter mAdapter;
    /**
     * The adapter is built on this same list, so every change here is followed by
     * notifyDataSetChanged.
     */
    public List<ItemModel> mAdapterItems = new ArrayList<>();
    /**
     * Set by reload so that the next page bound by bindAllData first clears the old rows, and
     * cleared right after that one use.
     */
    public boolean mNeedReset = false;
    public String mOrderId;
    /**
     * Page size sent with every record request.
     */
    public final int mSize = 10;
    /**
     * Paging cursor: the applyId of the last record bound, sent with the next request; reload sets
     * it back to "0".
     */
    public String mLastApplyId;
    /**
     * Order id that stands for the all-orders list; isTotalList compares mOrderId against it.
     */
    public final String ORDER_NUM="0";
    /**
     * -1 means no delete is waiting for a server answer.
     */
    public int mDeletePosition = -1;
    /**
     * Advanced after each successful record response; reload sets it back to 1, so the first page
     * after a refresh leaves it at 2.
     */
    public int mCurrentPage = 1;

    public RefundRecordPresenter(RefundRecordActivity target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Intent intent = target.getIntent();
        mOrderId = IntentParams.h(intent, "orderid", ORDER_NUM);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Coming back to the activity calls onStart again, and this guard stops the adapter being
        // rebuilt and the data reloaded.
        if (mAdapter == null) {
            initAdapter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDragViewToRefresh() {
        mAdapter.u();
    }

    @Override
    public void onDragViewToScroll() {
        mAdapter.u();
    }

    /**
     * Only the first load from initAdapter passes true; refresh and load-more rely on the list's
     * own indicators.
     */
    private void loadData(boolean showRequestLoading) {
        if (showRequestLoading) {
            LoadingHelper.h(target, true);
        }
        // The result returns through onHttpSuccessResponse or onHttpErrorResponse, with this
        // presenter as the callback.
        RefundRecordRequest request = new RefundRecordRequest(mOrderId, mLastApplyId, mSize,mCurrentPage);
        request.query(this);
    }

    /**
     * All-orders mode appends each record as a decoration item followed by the record item, so two
     * records give [D, R1, D, R2] and every record sits just after its decoration. An empty page
     * shows the blank view only when no rows exist, and still notifies so that a reset clear
     * becomes visible.
     */
    private void bindAllData(List<AfterSaleSimpleVO> recordList, boolean hasMore) {
        if (mNeedReset) {
            mAdapterItems.clear();
            mNeedReset = false;
        }
        if (CollectionUtils.isEmpty(recordList)) {
            target.showBlankView(mAdapterItems.size() == 0);
            target.endRefresh(hasMore);
            mAdapter.notifyDataSetChanged();
            return;
        }
        int i = recordList.size();

        for (AfterSaleSimpleVO model : recordList) {
            mAdapterItems.add(new RefundRecordDecorationViewHolderItem());
            mAdapterItems.add(new RefundRecordViewHolderItem(model));
        }

        // The last record's applyId becomes the cursor for the next page.
        mLastApplyId = recordList.get(i-1).applyId;
        target.endRefresh(hasMore);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Single-order mode replaces the whole list, and a decoration leads and follows every record,
     * e.g. [D, R1, D, R2, D]. An empty response keeps the old rows.
     */
    private void bindSomeData(List<AfterSaleSimpleVO> recordList) {
        if (CollectionUtils.isEmpty(recordList)) {
            target.showBlankView(mAdapterItems.size() == 0);
            return;
        }

        mAdapterItems.clear();
        mAdapterItems.add(new RefundRecordDecorationViewHolderItem());
        for (AfterSaleSimpleVO model : recordList) {
            mAdapterItems.add(new RefundRecordViewHolderItem(model));
            mAdapterItems.add(new RefundRecordDecorationViewHolderItem());
        }

        // A single order is one page, so no further loading is offered.
        target.endRefresh(false);
        mAdapter.notifyDataSetChanged();
    }

    private void bindData(RefundRecordVO vo) {
        if (isTotalList()) {
            bindAllData(vo.afterSaleList, vo.hasMore);
        } else {
            bindSomeData(vo.afterSaleList);
        }
    }

    public boolean isTotalList() {
        return TextUtils.equals(ORDER_NUM, mOrderId);
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void initAdapter() {
        // The adapter receives the presenter's own list, so later edits to mAdapterItems show up
        // after a notify.
        mAdapter = new BGARecycleViewAdapter(target, mViewHolders, mAdapterItems);
        target.setAdapter(mAdapter);
        mAdapter.o(this);
        loadData(true);
    }

    @Override
    public boolean onEventNotify(String action, View v, int position, Object... eventParams) {
        // Positions outside the list are ignored, but the event is still reported as handled.
        if (!(position >= 0 && position <= mAdapterItems.size() - 1)) {
            return true;
        }
        if (action.equals("onClick")) {
            switch (v.getId()) {
                case R.id.swipeitemlayout_left_container:
                    // The cast relies on the clicked position holding a record item rather than a
                    // decoration.
                    onRecordClick((AfterSaleSimpleVO) mAdapterItems.get(position).getDataModel());
                    break;

                case R.id.tv_item_swipe_delete:
                    mAdapter.u();
                    onDeleteClick(((AfterSaleSimpleVO)mAdapterItems.get(position).getDataModel()).applyId,position,((AfterSaleSimpleVO)mAdapterItems.get(position).getDataModel()).applyType);
                    break;

                case R.id.comment_btn:
                    // The evaluation page is opened through the router with request code 101.
                    if (eventParams != null && eventParams[0] instanceof EvaluateVO) {
                        EvaluateVO evaluate = (EvaluateVO) eventParams[0];
                        SchemeRouter.route(target, evaluate.evaluateUrl, 101);
                    }
                    break;

                default:
                    break;
            }
        }
        else if (EventTypes.c(action))
        {
            // For these other events, a row's left container asks for confirmation instead of
            // deleting at once.
            if (v.getId()== R.id.swipeitemlayout_left_container)
            {
                showDeleteAlertDialog(position);
            }
        }
        return true;
    }
//显示删除弹窗
    private void showDeleteAlertDialog(int position)
    {
        // Both checks make sure the position points at a record row, not a decoration, before the
        // model is cast.
        if (position < 0 || position >= mAdapterItems.size())
        {
            return;
        }
        if (!(mAdapterItems.get(position) instanceof RefundRecordViewHolderItem))
        {
            return;
        }
        AfterSaleSimpleVO model = (AfterSaleSimpleVO) mAdapterItems.get(position).getDataModel();
        final String applyId = ((AfterSaleSimpleVO) mAdapterItems.get(position).getDataModel()).applyId;
        int applyType = model.applyType;
        DialogBuilder builder = DialogFactory.a(target);
        builder.C(R.string.rra_delete_record_warn);
        builder.m(R.string.delete);
        builder.h(R.string.cancel);
        builder.l(new DialogOptListener()
        {
            @Override
            public boolean onDialogClick(AlertDialog dialog, int which, int num)
            {
                onDeleteClick(applyId,position,applyType);
                return true;
            }
        });
        builder.w();
    }
//点击删除
    private void onDeleteClick(String applyId,int position,int applyType)
    {
        // The position is saved here because the delete response does not carry it back.
        mDeletePosition = position;
        HttpRequest request;
        // applyType 2 builds its delete request one way, and every other type the other way.
        if(applyType == 2)
        {
            request = RefundDeleteRequest.u(applyId);
        }
        else
        {
            request = RefundDeleteRequest.t(applyId);
        }
        LoadingHelper.h(target, true);
        request.query(this);
    }

    /**
     * 删除成功则移除相应数据
     */
    private void onDeleteSuccess()
    {
        // The record goes first, then its decoration. In all-orders mode the decoration sits just
        // before it: deleting R2 at 3 in [D, R1, D, R2] removes 3 then 2. In single-order mode the
        // following decoration slides into the same slot: deleting R1 at 1 in [D, R1, D, R2, D]
        // removes index 1 twice, leaving [D, R2, D].
        removeSafely(mDeletePosition);
        if(isTotalList()) //全部列表有上一条空修饰数据
        {
            removeSafely(mDeletePosition - 1);
        }
        else
        {
            removeSafely(mDeletePosition);
        }
        mDeletePosition = -1;
        mAdapter.notifyDataSetChanged();
        // One item left means only the leading decoration of the single-order layout remains, so
        // the blank view is shown.
        target.showBlankView(mAdapterItems.size() <= 1);
        // The cursor is moved to the last remaining record, so load-more continues from there; it
        // stays unchanged when no record is left.
        updateLastApplyId();
    }



    //检查是否是虚拟服务(礼品卡)
    private boolean isGiftCard(AfterSaleSimpleVO vo)
    {
        return vo.type == 1;
    }
//点击列表时，会根据跳转
    private void onRecordClick(AfterSaleSimpleVO item) {
        // A scheme url takes priority. Otherwise applyType 1 opens the progress screen with last
        // argument 2, applyType 2 passes 1 for gift cards and 0 for others, and other types do
        // nothing.
        if (!TextUtils.isEmpty(item.schemeUrl)) {
            SchemeRouter.route(target, item.schemeUrl, 1);
        } else {
            switch (item.applyType) {
                case 1:
                    RefundProgressActivity.startForResult(target, String.valueOf(item.applyId), 1, 2);
                    break;
                case 2:
                    RefundProgressActivity.startForResult(target, String.valueOf(item.applyId), 1, isGiftCard(item) ? 1 : 0);
                    break;
                default:
                    break;
            }
        }
    }


    //刷新时调用
    @Override
    public void onRefresh()
    {
        reload();
    }

    private void reload()
    {
        // Clearing the old rows waits for the response through mNeedReset, so the current rows
        // stay visible while the refresh runs.
        mLastApplyId = "0";
        mCurrentPage = 1;
        mNeedReset = true;
        loadData(false);
    }

    //加载时调用
    @Override
    public void onLoadMore()
    {
        // Continues from the current mLastApplyId and mCurrentPage.
        loadData(false);
    }

    @Override
    public void onHttpErrorResponse(int pID, String url, int errorCode, String msg)
    {
        // The loading indicator is hidden for any failure.
        LoadingHelper.a(target);
        //查询记录
        if (TextUtils.equals(url, RefundRecordRequest.class.getName()))
        {

            target.endRefresh(false);
            // The flag passed is true in single-order mode or when the list is empty; its retry
            // button shows loading and reloads from the first page.
            ErrorViewHelper.b(target, errorCode, msg, !isTotalList() || mAdapterItems.size() <= 0, new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    LoadingHelper.h(target, true);
                    onRefresh();
                }
            });
        }
        else if (TextUtils.equals(url, RefundDeleteRequest.class.getName()))
        {
            ToastUtils.showToastByResId(R.string.rra_toast_fail);
            // A failed delete only clears the pending position, and the list is left as it was.
            mDeletePosition = -1;
        }
    }

    @Override
    public void onHttpSuccessResponse(int pID, String url, Object model)
    {
        LoadingHelper.a(target);
        // Any success hides an error view left by an earlier failure.
        target.showErrorView(false);
        if (TextUtils.equals(url, RefundRecordRequest.class.getName()))
        {
            if (model instanceof RefundRecordVO)
            {
                bindData((RefundRecordVO) model);
                // The page advances only when the response really is a RefundRecordVO.
                mCurrentPage++;
            }
        }
        else if (TextUtils.equals(RefundDeleteRequest.class.getName(), url))
        {
            onDeleteSuccess();
        }
    }

    /**
     * 移除指定位置的数据项
     *
     * @param pos 位置
     */
    private void removeSafely(int pos)
    {
        // Indexes outside the list are ignored, so removing a neighbour at an edge (such as -1)
        // does not throw.
        if (mAdapterItems.size() > 0 && pos >= 0 && pos < mAdapterItems.size())
        {
            mAdapterItems.remove(pos);
        }
    }

    /**
     * 更新LastApplyId
     */
    private void updateLastApplyId()
    {
        // Walks back from the end, skipping decorations, to the last record item.
        for (int i = mAdapterItems.size() - 1; i >= 0; i--)
        {
            ItemModel item = mAdapterItems.get(i);
            if (item instanceof RefundRecordViewHolderItem)
            {
                mLastApplyId = ((RefundRecordViewHolderItem) item).getDataModel().applyId;
                return;
            }
        }
    }
}
