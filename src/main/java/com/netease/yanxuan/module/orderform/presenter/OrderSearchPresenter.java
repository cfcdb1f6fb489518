/*
 * Drives the order search screen: it shows saved search history, sends paged search queries, and
 * turns each returned order into a run of list rows that all share that order's object, followed
 * by one closing decoration row. Search and single-order refresh replies both arrive in
 * onHttpSuccessResponse, which either binds a page through bindData or applies a fresh order copy,
 * or deletes rows, at operatorPosition. Row clicks set operatorPosition and go through
 * ActionHandlerRegistry, whose callbacks act on that stored row and broadcast the change, while
 * broadcasts from other screens arrive in onEventMainThread. A CountDownManager tick lowers the
 * remaining pay time of rows listed in mUnPayOrderOperationIndexList, queues expired ones in
 * mToBeRefreshItemIndexList and re-fetches them one request at a time. init creates the adapter
 * and the operation handler that onEventNotify relies on.
 */
package com.netease.yanxuan.module.orderform.presenter;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import events.EventNames;
import events.EventNotifier;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.volley.Request;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.searchview.HistoryRecordView;
import com.netease.yanxuan.common.talnolor.view.searchview.SearchViewStatus;
import com.netease.talnolor.httptask.orderform.OrderSearchModel;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.orderform.activity.OrderSearchActivity;
import com.netease.yanxuan.module.orderform.model.OrderOperationResult;
import com.netease.yanxuan.module.orderform.model.OrderSearchRecordModel;
import com.netease.yanxuan.module.orderform.viewholder.MyViewItemDecorationViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormLayawayInfoViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormNumberViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormOperatorViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormPackageWithOperatorViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.RecyclerViewItemDecorationViewHolder;
import com.netease.talnolor.module.orderform.viewholder.item.MyViewItemDecorationViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormLayawayInfoViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormNumberViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormOperatorViewHolderItem;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.RecyclerViewItemDecorationViewHolderItem;
import com.netease.yanxuan.module.pay.PayResultQueryManager;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;

import app.util.ResourceUtil;
import app.util.TimerInterceptorHub;
import app.util.CountDownManager;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.order.OrderDetailLayoutUtils;
import order.cartpromo.ActionHandlerRegistry;

import app.orderform.operation.OrderOperationListener;

import app.network.ErrorHandler;

import app.http.order.OrderSearchRequest;
import app.http.order.OrderSimpleRequest;

import app.search.SearchTitleListener;
import app.search.SearchInputListener;

import app.util3.CollectionUtils;

import common.adapter.ItemModel;

import ht.org.greenrobot.eventbus2.Subscribe;

/**
 * 订单搜索页面Presenter
 */
public class OrderSearchPresenter extends BaseActivityPresenter<OrderSearchActivity> implements OnLoadMoreListener,
        EventNotifier, OrderOperationListener, CountDownManager.CountDownListener, TimerInterceptorHub.SubTimerHost,
        SearchTitleListener, SearchInputListener, HistoryRecordView.OnHistoryClickListener,
        DialogInterface.OnCancelListener {
    /**
     * Adapter created in init over mTAdapterItems; it is null until then, which is why every
     * notify call checks it.
     */
    private TRecycleViewAdapter mRecycleViewAdapter;
    /**
     * Flat row list handed to the adapter; one order spans several consecutive rows carrying the
     * same OrderSimpleInfoVO, so an order's rows are found by comparing order ids.
     */
    private List<ItemModel> mTAdapterItems = new ArrayList<>();
    private String mSearchKey; // 搜索关键字
    /**
     * Id of the last bound order, sent as the paging cursor; a value of 0 together with mPage 1
     * marks a first page, which makes bindData replace the list instead of appending.
     */
    private long mLastItemId = 0;
    /**
     * Next page to request; replaced by result.nextPage after each bound page and reset to 1 by a
     * new search.
     */
    private int mPage = 1;
    /**
     * Server's more-pages flag from the last bound page, passed to the recycler view in onStop.
     */
    private boolean hasMore;

    /**
     * 定时器拦截管理器,用来进行统一各item的倒计时拦截及通知注册的子view
     */
    private TimerInterceptorHub mScheduleTimerManager;
    /**
     * 订单操作中转类的实例,统一处理订单操作
     */
    private ActionHandlerRegistry mOrderListOperationWrap;

    /**
     * Row index of the last clicked or operated row, -1 until a row event arrives; the operation
     * callbacks and refresh replies act on this index, so it has to still point at the same order
     * when a reply returns.
     */
    private int operatorPosition = -1;

    /**
     * Search request in flight; set to null on success or error so cancelAllRequests only acts on
     * a live one.
     */
    private Request mSearchRequest;

    /**
     * Stored search keys; its reversed list is what the history view displays.
     */
    private OrderSearchRecordModel mRecordModel;
    /**
     * 未支付订单的item索引，用于倒计时
     */
    private List<Integer> mUnPayOrderOperationIndexList = new LinkedList<>();

    /**
     * 服务端未返回的过期订单，等待刷新列表item列表
     */
    private List<Integer> mToBeRefreshItemIndexList = new LinkedList<>();

    /**
     * Row-count threshold after a delete: when at most this many rows are left, the list is
     * checked for any remaining order rows.
     */
    private static final long LIMIT_UN_ORDER_ITEM_NUM = 1;

    /**
     * Table from view-type keys to holder classes, handed to the adapter in init.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders;

    static {
        // Anonymous subclass whose instance initializer fills the table once, when the class
        // loads.
        sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
            {
                put(Integer.MAX_VALUE, RecyclerViewItemDecorationViewHolder.class);
                put(2147483646, OrderFormOperatorViewHolder.class);
                put(2147483644, OrderFormNumberViewHolder.class);
                put(2147483637, OrderFormPackageWithOperatorViewHolder.class);
                put(2147483636, MyViewItemDecorationViewHolder.class);
                put(2147483628, OrderFormLayawayInfoViewHolder.class);
            }
        };
    }

    /**
     * Only the timer hub and the history model are built here; views and the adapter are wired
     * later in init.
     */
    public OrderSearchPresenter(OrderSearchActivity context) {
        super(context);
        mScheduleTimerManager = new TimerInterceptorHub();
        mRecordModel = new OrderSearchRecordModel();
    }

    /**
     * Loads history into the view, builds the operation handler and the adapter, attaches the
     * adapter, then plays the search view's entrance animation, told whether any history exists.
     */
    public void init(HTRefreshRecyclerView htRefreshRecyclerView) {
        target.resetHistoryRecordData(mRecordModel.getReversedRecordList());
        //初始化数据操作Wrap
        mOrderListOperationWrap = new ActionHandlerRegistry(target, this, -1);

        // The adapter receives the same list instance, so each change to mTAdapterItems below is
        // followed by a notify call.
        mRecycleViewAdapter = new TRecycleViewAdapter(target, sViewHolders, mTAdapterItems);
        // Row events reach this presenter through onEventNotify.
        mRecycleViewAdapter.setItemEventListener(this);
        htRefreshRecyclerView.setAdapter(mRecycleViewAdapter);
        target.doSearchViewEnterAnimation(mRecordModel != null && !CollectionUtils.isEmpty(mRecordModel.getRecordList()));
    }

    /**
     * Cancels only the search request, and only while it is still active; order refreshes sent
     * through putRequest are untouched here.
     */
    private void cancelAllRequests() {
        if (mSearchRequest != null && !mSearchRequest.isCanceled()) {
            mSearchRequest.cancel();
        }
    }

    /**
     * 通过订单Id以及itemIndex去更新订单VO
     *
     * @param newOrderVO
     * @param itemIndex
     */
    private void copyOrderSimpleInfoVO(OrderSimpleInfoVO newOrderVO, int itemIndex) {

        // Yields null for non-order or out-of-range rows, in which case nothing is copied.
        OrderSimpleInfoVO oldOrderVO = getOrderInfoByPosition(itemIndex);
        if (oldOrderVO != null && newOrderVO != null) {
            //如果订单id不相等，则不覆盖
            if (oldOrderVO.getId() == newOrderVO.getId()) {
                // Fields are copied into the existing object, so every row sharing it shows the
                // new data once its rows are redrawn.
                oldOrderVO.simpleCopy(newOrderVO);
                notifyItemsChange(itemIndex);
            }
        }
    }

    /**
     * 通过指定item的索引去删除该订单的item及相关联的订单的item
     *
     * @param itemIndex
     */
    private void deleteOrderByPosition(int itemIndex) {
        // Out-of-range indexes are ignored.
        if (itemIndex < 0 || itemIndex > mTAdapterItems.size() - 1) {
            return;
        }

        // Rows without an order, such as decorations, cannot start a delete.
        if (!(mTAdapterItems.get(itemIndex).getDataModel() instanceof OrderSimpleInfoVO)) {
            return;
        }

        //该Item所在订单的Id
        long orderId = ((OrderSimpleInfoVO) mTAdapterItems.get(itemIndex).getDataModel()).getId();

        // endIndex becomes the last matching row and startIndex moves down one per further match,
        // so the removed range is startIndex..endIndex when the order's rows are adjacent, as
        // bindData lays them out; e.g. matches at rows 5 to 9 give endIndex 9 and startIndex 5.
        int endIndex = -1;
        int startIndex = 0;

        //删除订单需要删除的item
        for (int i = mTAdapterItems.size() - 1; i >= 0; i--) {

            // Matching rows are removed from the back so indexes not yet visited stay valid during
            // the loop.
            if (mTAdapterItems.get(i).getDataModel() instanceof OrderSimpleInfoVO
                    && ((OrderSimpleInfoVO) mTAdapterItems.get(i).getDataModel()).getId() == orderId) {

                if (endIndex == -1) {
                    endIndex = i;
                    startIndex = endIndex;
                } else {
                    --startIndex;
                }

                mTAdapterItems.remove(i);
            }
        }

        //剩余item不超过一个时，检查是否还有订单item
        if (mTAdapterItems.size() <= LIMIT_UN_ORDER_ITEM_NUM) {
            // Stays true only when no remaining row holds an order, so only decoration rows are
            // left.
            boolean isAwnsered = true;
            for (int j = 0; j < mTAdapterItems.size(); j++) {
                if (mTAdapterItems.get(j).getDataModel() instanceof OrderSimpleInfoVO) {
                    isAwnsered = false;
                    break;
                }
            }

            if (isAwnsered) {
                // No order remains: the cursor is reset, the leftover rows are cleared and the
                // blank view shown; endIndex grows by one and startIndex drops to 0 so the
                // notified range also covers the cleared rows, e.g. matches 1..3 with one row left
                // report rows 0..4 removed.
                mLastItemId = 0;
                ++endIndex;
                startIndex = 0;

                //原本的list已经没有商品的item，因此清除合并item的list
                mTAdapterItems.clear();
                // Sub-timers and countdown indexes referred to rows that no longer exist.
                mScheduleTimerManager.clearListeners();
                mUnPayOrderOperationIndexList.clear();
                target.showBlankView(true);
            }
        }

        // When no match was found endIndex is still -1, so the range is invalid and the whole list
        // is redrawn instead.
        if (startIndex < 0 || endIndex - startIndex < 0) {
            if (mRecycleViewAdapter != null) {
                mRecycleViewAdapter.notifyDataSetChanged();
            }
            return;
        }

        // Number of removed rows, also used to shift the countdown indexes.
        int nrItems = endIndex - startIndex + 1;
        if (mRecycleViewAdapter != null) {
            mRecycleViewAdapter.notifyItemRangeRemoved(startIndex, nrItems);
        }
        //如果列表长度改变，则更新mUnPayOrderOperationIndexList对应的索引值
        for (int i = mUnPayOrderOperationIndexList.size() - 1; i >= 0; i--) {
            //获取当前的索引值
            int currentIndex = mUnPayOrderOperationIndexList.get(i);

            // Indexes past the removed range move up by nrItems and those inside it are dropped;
            // with range 4..8 (nrItems 5), index 12 becomes 7, index 6 is removed and index 2 is
            // kept. Walking backwards keeps remove(i) from skipping entries.
            if (currentIndex > endIndex) {
                mUnPayOrderOperationIndexList.set(i, currentIndex - nrItems);
            } else if (currentIndex >= startIndex) {
                mUnPayOrderOperationIndexList.remove(i);
            }
        }
    }

    /**
     * Returns the order behind a row, or null for out-of-range indexes, null rows and rows holding
     * other data.
     */
    private OrderSimpleInfoVO getOrderInfoByPosition(int index) {
        if (index > -1 && index < mTAdapterItems.size()) {
            ItemModel ci = mTAdapterItems.get(index);
            if (ci != null && ci.getDataModel() instanceof OrderSimpleInfoVO) {
                return (OrderSimpleInfoVO) ci.getDataModel();
            }
        }
        return null;
    }

    /**
     * 处理订单处理事件通知事件的总功能块
     *
     * @param orderSimpleInfoVO 订单VO
     * @param operationResult   传递过来的通知信息
     */
    private boolean handleItemOperationEvent(OrderSimpleInfoVO orderSimpleInfoVO, OrderOperationResult operationResult, int itemIndex) {
        // Matches the event to this order by order id, or, when the order id is -1, by any of its
        // package ids; operation type 1 deletes the order's rows and any other type re-fetches the
        // order. Returns true only when a match was handled.
        if (orderSimpleInfoVO != null && operationResult != null) {
            if (operationResult.getOrderId() != -1L) {
                if (orderSimpleInfoVO.getId() == operationResult.getOrderId()) {
                    // Stored so the refresh reply is applied to this row.
                    operatorPosition = itemIndex;
                    if (operationResult.getOperationType() == 1) {
                        deleteOrderByPosition(itemIndex);
                    } else {
                        refreshItem(itemIndex);
                    }
                    return true;
                }
            } else {
                for (OrderPackageSimpleVO packageVo : orderSimpleInfoVO.getPackageList()) {
                    if (packageVo.getId() == operationResult.getPackageId()) {
                        operatorPosition = itemIndex;
                        if (operationResult.getOperationType() == 1) {
                            deleteOrderByPosition(itemIndex);
                        } else {
                            refreshItem(itemIndex);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same range search as deleteOrderByPosition without removing anything: it redraws every row
     * of the order at itemIndex, or the whole list when no range is found.
     */
    private void notifyItemsChange(int itemIndex) {

        if (itemIndex < 0 || itemIndex > mTAdapterItems.size() - 1) {
            return;
        }

        if (!(mTAdapterItems.get(itemIndex).getDataModel() instanceof OrderSimpleInfoVO)) {
            return;
        }

        int endIndex = -1;
        int startIndex = 0;
        long orderId = ((OrderSimpleInfoVO) mTAdapterItems.get(itemIndex).getDataModel()).getId();
        for (int i = mTAdapterItems.size() - 1; i >= 0; i--) {
            if (mTAdapterItems.get(i).getDataModel() instanceof OrderSimpleInfoVO
                    && ((OrderSimpleInfoVO) mTAdapterItems.get(i).getDataModel()).getId() == orderId) {
                if (endIndex == -1) {
                    endIndex = i;
                    startIndex = endIndex;
                } else {
                    --startIndex;
                }
            }
        }

        if (startIndex < 0 || endIndex - startIndex < 0) {
            if (mRecycleViewAdapter != null) {
                mRecycleViewAdapter.notifyDataSetChanged();
            }
            return;
        }

        if (mRecycleViewAdapter != null) {
            mRecycleViewAdapter.notifyItemRangeChanged(startIndex, endIndex - startIndex + 1);
        }
    }

    /**
     * Nothing is sent without a key. Pages are requested 10 at a time using mLastItemId and mPage
     * as the cursor; the optional dialog is cancelable, and cancelling it reaches
     * onCancel(DialogInterface), which aborts the search.
     */
    private void queryKey(boolean showProgress) {
        if (TextUtils.isEmpty(mSearchKey)) {
            return;
        }
        if (showProgress) {
            LoadingDialogHelper.showCancelable(target, true, this);
        }
        mSearchRequest = new OrderSearchRequest(mSearchKey, mLastItemId, mPage, 10).query(this);
    }

    /**
     * Re-fetches one order by id; the reply is handled in the OrderSimpleRequest branch of
     * onHttpSuccessResponse and applied at operatorPosition. Skipped while the screen or its list
     * view is gone.
     */
    private void refreshItem(int itemIndex) {
        if (target == null || target.getRecyclerView() == null) {
            return;
        }
        OrderSimpleInfoVO vo = getOrderInfoByPosition(itemIndex);
        if (vo != null) {
            LoadingDialogHelper.show(target, true);
            putRequest(new OrderSimpleRequest(vo.getId()).query(this));
        }
    }

    /**
     * 修改订单信息的事件通知
     *
     * @param operationType 操作类型
     */
    private void notifyEvent(long orderId, int operationType) {
        // Broadcast carries this presenter's hashCode as its source so onEventMainThread drops it
        // here, and -1 as package id so receivers match by order id.
        OrderDetailLayoutUtils.postOperationResult(orderId, -1L, operationType, hashCode());
    }

    /**
     * Called on input focus: shows history if any is stored, hides results, blank and error views,
     * and adds the return button to the bar when the hint is non-empty.
     */
    private void showHistoryRecord(boolean hasInput) {
        if (!CollectionUtils.isEmpty(mRecordModel.getReversedRecordList())) {
            ((OrderSearchActivity) target).resetHistoryRecordData(mRecordModel.getReversedRecordList());
            target.showHistoryRecordView(true);
        } else {
            target.showHistoryRecordView(false);
        }
        target.showSearchViewBarStatus(hasInput ? SearchViewStatus.WITH_RETURN_AND_CANCEL : SearchViewStatus.WITH_CANCEL);
        target.showSearchResultView(false);
        target.showBlankView(false);
        target.showErrorView(false);
    }

    /**
     * Leaves history mode and shows the result list with a return-only bar.
     */
    private void showResultList() {
        target.showHistoryRecordView(false);
        target.setSearchedStatus();
        target.showSearchViewBarStatus(SearchViewStatus.WITH_RETURN);
        target.showSearchResultView(true);
    }

    /**
     * 将订单列表数据转换为需要展示的数据
     *
     * @param result
     */
    public void bindData(OrderSearchModel result) {
        //网络结果为空,或者size为0
        if (result == null || CollectionUtils.isEmpty(result.list)) {
            // Empty page: the blank view shows when nothing is listed or this was a first-page
            // query, while an empty later page keeps the existing rows.
            target.showBlankView(mTAdapterItems.size() == 0 || (mLastItemId == 0 && mPage == 1));
            return;
        }
        //清空数据集合
        if (mLastItemId == 0 && mPage == 1) {
            // First page replaces everything, including countdown indexes and sub-timers tied to
            // the old rows.
            mTAdapterItems.clear();
            mUnPayOrderOperationIndexList.clear();
            mScheduleTimerManager.clearListeners();
        } else {
            // Later pages first drop the closing decoration row added by the previous bind; it is
            // appended again after the new orders.
            mTAdapterItems.remove(mTAdapterItems.size() - 1);
        }
        hasMore = result.hasMore;
        // Cursor for the next onLoadMore.
        mPage = result.nextPage;

        for (int i = 0; i < result.list.size(); i++) {
            OrderSimpleInfoVO orderSimple = result.list.get(i);
            // Null orders add no rows and do not move the cursor.
            if (orderSimple == null) {
                continue;
            }

            //判断是否是支付中订单
            if (orderSimple.isPayOption() && PayResultQueryManager.getInstance().containsOrder(orderSimple.getId())) {
                // Orders still held by the pay-result manager are marked paying, which hides their
                // operator row below.
                orderSimple.setPaying(true);
            }

            // Composit list with order info.
            mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
            mTAdapterItems.add(new OrderFormNumberViewHolderItem(orderSimple));

            // Type 5 gets one layaway row, any other type one row per package with j selecting the
            // package; e.g. an order with 3 packages that is not paying yields divider, number, 3
            // package rows and an operator row, 6 rows in all.
            if (orderSimple.getType() != 5) {//除了分期订单以外的订单类型
                if (orderSimple.getPackageList() != null) {
                    for (int j = 0; j < orderSimple.getPackageList().size(); j++) {
                        mTAdapterItems.add(new OrderFormPackageWithOperatorViewHolderItem(orderSimple, j));
                    }
                }
            } else {//分期订单类型
                mTAdapterItems.add(new OrderFormLayawayInfoViewHolderItem(orderSimple));
            }

            if (!orderSimple.isPaying()) { //如果不是支付状态，则显示订单操作
                mTAdapterItems.add(new OrderFormOperatorViewHolderItem(orderSimple, this));
                //未支付的订单item索引保留
                if (orderSimple.isPayOption() && orderSimple.getRemainTime() > 0) {
                    // The operator row just added is the last row; onIntercept later lowers the
                    // remaining time of the order behind this index.
                    mUnPayOrderOperationIndexList.add(mTAdapterItems.size() - 1);
                }
            }
            // Last order id in the page becomes the cursor for the next page.
            mLastItemId = orderSimple.getId();
        }

        //注册倒计时处理回调
        if (mUnPayOrderOperationIndexList.size() > 0) {
            // Countdown ticks are only subscribed to when some order is counting down.
            CountDownManager.register(this);
        }

        //如果至少有一个订单item，那么我们就要带上最后一个layout
        if (mTAdapterItems.size() > 0) {
            // Closing row, removed again by the append path of the next bind.
            mTAdapterItems.add(new MyViewItemDecorationViewHolderItem());
        }

        //数据发生变化，通知界面刷新
        if (mRecycleViewAdapter != null) {
            mRecycleViewAdapter.notifyDataSetChanged();
        }
        //更新是否显示空白布局
        target.showBlankView(mTAdapterItems.size() == 0);
    }

    /**
     * Typing alone does nothing; history appears on focus and a search starts on search click.
     */
    @Override
    public void onTextChanged(Editable s) {
    }

    @Override
    public void onInputFocus(String hint) {
        // A non-empty hint makes the bar show the return button as well as cancel.
        showHistoryRecord(!TextUtils.isEmpty(hint));
    }

    @Override
    public void onLoadMore() {
        // Loads the next page from the stored cursor, without a dialog.
        queryKey(false);
    }

    /**
     * Arguments are ignored; the stored row is re-fetched.
     */
    @Override
    public void onRefresh(int itemViewType, OrderSimpleInfoVO vo) {
        refreshItem(operatorPosition);
    }

    @Override
    public void onReturnClick() {
        target.finish();
    }

    /**
     * With the return button visible, cancel leaves history mode, aborts any running search and
     * shows the rows already listed; otherwise it closes the screen.
     */
    @Override
    public void onCancelClick() {
        if (target.isReturnShowed()) {
            cancelAllRequests();
            target.setSearchedStatus();
            showResultList();
            target.showBlankView(mTAdapterItems.size() == 0);
        } else {
            target.finish();
        }
    }

    @Override
    public void onClearClick() {
        // Deletes stored history, then hides the history panel.
        if (mRecordModel != null) {
            mRecordModel.dropRecord();
        }
        target.showHistoryRecordView(false);
    }

    @Override
    public void onSearchClick(String searchKey) {
        // Stores the key, resets the cursor to the first page and stops countdown ticks until the
        // next bind registers again, then queries with a cancelable dialog.
        if (mRecordModel != null) {
            mRecordModel.addRecord(searchKey);
        }
        mSearchKey = searchKey;
        mLastItemId = 0;
        mPage = 1;
        CountDownManager.unregister(this);
        showResultList();
        queryKey(true);
    }

    @Override
    public void onRecordClick(String record) {
        // Puts the record into the search bar, then follows the same path as a typed search.
        target.setSearchViewBarKey(record);
        onSearchClick(record);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dismissing the loading dialog aborts the search request.
        if (mSearchRequest != null) {
            cancelAllRequests();
        }
    }

    /**
     * 点击内容区域时关闭页面
     *
     * @param view 被点击的view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the content container closes the screen; other ids are ignored.
            case R.id.content_container:
                target.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpErrorResponse(int methodCode, String url, int code, String msg) {
        // Replies are told apart by comparing url with the request class name. A search failure
        // shows the error view, full-page when the list is empty, with a retry that re-sends the
        // query; a refresh failure only shows the error code message.
        LoadingDialogHelper.dismiss(target);
        if (TextUtils.equals(url, OrderSearchRequest.class.getName())) {
            ErrorHandler.showErrorView(target, code, msg, mTAdapterItems.size() <= 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 重新发送搜索请求
                    queryKey(true);
                }
            }, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.action_bar_height));
            mSearchRequest = null;
        } else if (TextUtils.equals(url, OrderSimpleRequest.class.getName())) {
            ErrorHandler.showErrorCode(code, msg);
        }
    }

    @Override
    public void onHttpSuccessResponse(int methodCode, String url, Object data) {
        // Any success hides the error view and the loading dialog.
        target.showErrorView(false);
        LoadingDialogHelper.dismiss(target);
        if (TextUtils.equals(url, OrderSearchRequest.class.getName())) {
            target.showBlankView(false);
            if (data instanceof OrderSearchModel) {
                OrderSearchModel result = (OrderSearchModel) data;
                bindData(result);
                // The more-pages flag is also passed to the activity for load-more.
                target.setHasMore(result.hasMore);
            }
            mSearchRequest = null;
        } else if (TextUtils.equals(url, OrderSimpleRequest.class.getName())) {
            if (data instanceof OrderSimpleInfoVO) {
                OrderSimpleInfoVO vo = (OrderSimpleInfoVO) data;
                // When the reply is for an order queued after its countdown expired, it is applied
                // at its queued row and the next queued order is fetched; afterwards the copy at
                // operatorPosition is applied only if that row holds the same order id.
                removeCounterDownItem(vo);

                //判断是否是支付中订单
                if (vo.isPayOption() && PayResultQueryManager.getInstance().containsOrder(vo.getId())) {
                    vo.setPaying(true);
                }
                copyOrderSimpleInfoVO(vo, operatorPosition);
            } else {
                // A reply that is not an order removes the rows of the operated order.
                deleteOrderByPosition(operatorPosition);
            }
        }
    }

    /**
     * Finds the first queued expired row whose order id matches, copies the data in, dequeues it,
     * puts it back into the countdown list if still unpaid with time left, then requests the next
     * queued row so one refresh runs at a time.
     */
    private void removeCounterDownItem(OrderSimpleInfoVO vo) {
        if (mToBeRefreshItemIndexList.isEmpty() || vo == null) {
            return;
        }
        for (int i = 0; i < mToBeRefreshItemIndexList.size(); i++) {
            OrderSimpleInfoVO info = getOrderInfoByPosition(mToBeRefreshItemIndexList.get(i));
            if (info != null && info.getId() == vo.getId()) {
                copyOrderSimpleInfoVO(vo, mToBeRefreshItemIndexList.get(i));
                // remove(int) removes by position and returns the stored row index.
                int currentIndex = mToBeRefreshItemIndexList.remove(i);
                if (!vo.isPaying() && vo.isPayOption() && vo.getRemainTime() > 0) {
                    mUnPayOrderOperationIndexList.add(currentIndex);
                }
                if (!mToBeRefreshItemIndexList.isEmpty()) {
                    refreshItem(mToBeRefreshItemIndexList.get(0));
                }
                return;
            }
        }
    }

    /**
     * 页面停止时结束刷新状态并隐藏进度框
     */
    @Override
    public void onStop() {
        super.onStop();
        // Ends the pull and load-more state using the last known more-pages flag.
        target.getRecyclerView().setRefreshCompleted(hasMore);
        target.dismissProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops sub-timers and the countdown subscription so no tick reaches this presenter after
        // the screen is gone.
        mScheduleTimerManager.clearListeners();
        CountDownManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderOperationResult operationResult) {
        // Events this presenter posted itself are ignored.
        if (operationResult.getSourceHashCode() == hashCode()) {
            return;
        }
        // Only events carrying an order or package id are handled, and they are checked only
        // against the order at operatorPosition.
        if (mTAdapterItems.size() > 0 && (operationResult.getOrderId() != -1L || operationResult.getPackageId() != -1)) {
            handleItemOperationEvent(getOrderInfoByPosition(operatorPosition), operationResult, operatorPosition);
        }

    }

    @Override
    public boolean onEventNotify(String event, View view,
                                 int position, Object... matchValues) {
        //越界位置不处理
        if (position >= mTAdapterItems.size() || position < 0) {
            return true;
        }

        operatorPosition = position;
        if (EventNames.isClickEvent(event)) {
            // On click events the first match value is parsed as an integer action code and
            // dispatched with the row's item; a non-numeric value makes parseInt throw.
            Object actionCode = matchValues[0];
            if (actionCode != null) {
                mOrderListOperationWrap.dispatch(Integer.parseInt(actionCode.toString()), position, mTAdapterItems.get(position), -1);
            }
        }

        return true;
    }

    /**
     * 删除订单的点击事件
     */
    @Override
    public void onDeleted(int itemViewType, OrderSimpleInfoVO vo) {
        // The vo argument is not used; the order at operatorPosition is broadcast with operation
        // type 1 and its rows deleted.
        if (!(mTAdapterItems.get(operatorPosition).getDataModel() instanceof OrderSimpleInfoVO)) {
            return;
        }
        notifyEvent(((OrderSimpleInfoVO) mTAdapterItems.get(operatorPosition).getDataModel()).getId(), 1);
        deleteOrderByPosition(operatorPosition);
    }

    /**
     * 取消订单的点击事件
     */
    @Override
    public void onCancel(int itemViewType, OrderSimpleInfoVO vo) {
        // Broadcasts operation type 6 for the order at operatorPosition, then re-fetches it.
        if (!(mTAdapterItems.get(operatorPosition).getDataModel() instanceof OrderSimpleInfoVO)) {
            return;
        }
        notifyEvent(((OrderSimpleInfoVO) mTAdapterItems.get(operatorPosition).getDataModel()).getId(), 6);
        refreshItem(operatorPosition);
    }

    /**
     * 确认收货的点击事件
     */
    @Override
    public void onConfirmReceived(int itemViewType, OrderSimpleInfoVO vo) {
        // Unlike delete and cancel, the id comes from the vo argument; the row at operatorPosition
        // is then re-fetched.
        notifyEvent(vo.getId(), 4);
        refreshItem(operatorPosition);
    }

    /**
     * 倒计时回调，更新未支付订单的剩余时间
     */
    @Override
    public void onIntercept(long passedTime) {
        //原本需要在读秒下挂载的item索引为空，就不再拦截处理
        if (mUnPayOrderOperationIndexList.isEmpty()) {
            // No countdown rows means nothing to update.
            return;
        }
        for (int i = 0; i < mUnPayOrderOperationIndexList.size(); i++) {
            int currentIndex = mUnPayOrderOperationIndexList.get(i);
            OrderSimpleInfoVO model = getOrderInfoByPosition(currentIndex);
            if (model != null) {
                // Remaining time drops by the elapsed time; e.g. 3000 minus 1000 gives 2000, while
                // 500 minus 1000 is below zero, so the order is zeroed and queued for refresh, as
                // are paying and non-payable orders.
                long backTime = model.getRemainTime() - passedTime;
                if (model.isPaying() || !model.isPayOption() || backTime <= 0) {
                    model.setRemainTime(0);
                    mToBeRefreshItemIndexList.add(currentIndex);
                } else {
                    model.setRemainTime(backTime);
                }
            }
        }
        // Sub-timers tick after the remaining times are written.
        mScheduleTimerManager.onIntercept(passedTime);
        // Queued rows leave the countdown list, then the first queued row is re-fetched;
        // removeCounterDownItem fetches the rest in turn.
        mUnPayOrderOperationIndexList.removeAll(mToBeRefreshItemIndexList);
        if (!mToBeRefreshItemIndexList.isEmpty()) {
            refreshItem(mToBeRefreshItemIndexList.get(0));
        }
    }

    @Override
    public void registerSubTimer(CountDownManager.CountDownListener timer) {
        // Sub-timers added to the hub are ticked from onIntercept and dropped by clearListeners.
        if (mScheduleTimerManager != null) {
            mScheduleTimerManager.addListener(timer);

        }
    }

    @Override
    public void unregisterSubTimer(CountDownManager.CountDownListener timer) {
        // Removes a sub-timer so it no longer receives ticks.
        if (mScheduleTimerManager != null) {
            mScheduleTimerManager.removeListener(timer);
        }
    }
}
