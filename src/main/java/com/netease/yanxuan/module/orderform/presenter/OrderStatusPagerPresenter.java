/*
 * Drives one tab of an order list: it requests pages of orders, recommended goods, notices and a
 * purchase list, and flattens them into adapter rows shown by the fragment's RecyclerView.
 * mTAdapterItems holds the rows and orderIndex holds, at the same position, the owning order id or
 * INVALID_ORDER_VIEW_ID, so both lists must grow and shrink in step. Each response lands in
 * onHttpSuccessResponse, which stores the model and either rebuilds every row through bindData or
 * inserts or removes a single header row. Row clicks come through onEventNotify, which records
 * operatorPosition before handing the action to ActionHandlerRegistry, and the
 * OrderOperationListener callbacks then refresh or delete the order at that position. A countdown
 * tick in onIntercept lowers remaining times for unpaid and group-buy rows, whose row indexes are
 * kept in side lists that deletion shifts to stay aligned.
 */
package com.netease.yanxuan.module.orderform.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.PayQueryResultEvent;
import com.netease.yanxuan.eventbus.SwitchOrderTabEvent;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.notice.NoticeListModel;
import com.netease.talnolor.httptask.orderform.OrderFormListModel;
import com.netease.talnolor.httptask.orderform.PurchaseListModel;
import com.netease.yanxuan.httptask.orderform.PurchaseListVO;
import com.netease.talnolor.httptask.orderform.ShrinkInfoVO;
import com.netease.yanxuan.httptask.orderform.UserExpertReportVO;
import com.netease.talnolor.httptask.related.RelatedRcmdModel;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.home.recommend.model.JumpTitleModel;
import com.netease.yanxuan.module.home.recommend.viewholder.JumpTitleViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.JumpTitleViewHolderItem;
import com.netease.yanxuan.module.login.association.AssociateMobileActivity;
import com.netease.yanxuan.module.login.association.BindingSuccessModel;
import com.netease.yanxuan.module.orderform.activity.OrderStatusPagerFragment;
import com.netease.yanxuan.module.orderform.model.OrderListBannerModel;
import com.netease.yanxuan.module.orderform.model.OrderOperationResult;
import com.netease.yanxuan.module.orderform.viewholder.MyViewItemDecorationViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderBannerViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderBindPhoneHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderEmptyLayoutViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormGroupBuyOperatorViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormLayawayInfoViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormNumberViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormOperatorViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormPackageWithOperatorViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderFormTrackShrinkLayoutViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.OrderNotFindViewHolder;
import com.netease.yanxuan.module.orderform.viewholder.RecyclerViewItemDecorationViewHolder;
import com.netease.talnolor.module.orderform.viewholder.item.OrderBannerViewHolderItem;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderBindPhoneHolderItem;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderEmptyLayoutViewHolderItem;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormGroupBuyOperatorViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormLayawayInfoViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormNumberViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormOperatorViewHolderItem;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageInfoViewHolderItem;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderFormTrackShrinkLayoutViewHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.OrderNotFindViewHolderItem;
import com.netease.yanxuan.module.orderform.viewholder.item.PurchaseListHolderItem;
import com.netease.talnolor.module.orderform.viewholder.item.RecyclerViewItemDecorationViewHolderItem;
import com.netease.yanxuan.module.pay.PayResultQueryManager;
import com.netease.yanxuan.module.pay.viewholder.NoticeViewHolder;
import com.netease.yanxuan.module.pay.viewholder.PurchaseListViewHolder;
import com.netease.yanxuan.module.pay.viewholder.UserExpertMaterialRewardViewHolder;
import com.netease.yanxuan.module.pay.viewholder.UserExpertReportViewHolder;
import com.netease.yanxuan.module.pay.viewholder.item.NoticeViewHolderItem;
import com.netease.talnolor.module.pay.viewholder.item.UserExpertMaterialRewardViewHolderItem;
import com.netease.talnolor.module.pay.viewholder.item.UserExpertReportViewHolderItem;
import com.netease.yanxuan.module.setting.activity.ChangeAccountActivity;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import common.adapter.ItemModel;

import app.util3.CollectionUtils;
import app.util.ResourceUtil;
import app.util.TimerInterceptorHub;
import app.util.CountDownManager;

import events.EventNotifier;
import events.EventNames;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import app.track.order.OrderListTracker;

import order.cartpromo.CommentEntryManager;
import order.cartpromo.ActionHandlerRegistry;
import app.order.OrderDetailLayoutUtils;
import app.order.OrderLoginHint;

import app.orderform.operation.OrderOperationListener;

import app.scm.TrackEvents;


import app.http.order.OrderRcmdListRequest;
import app.http.order.OrderListRequest;
import app.http.order.PurchaseListRequest;
import app.http.order.OrderSimpleRequest;

import app.category2.CategoryGoodsBuilder;

import app.network.ErrorHandler;

import notice.NoticeListRequest;

import ht.org.greenrobot.eventbus2.Subscribe;

/**
 * Presenter for one OrderStatusPagerFragment. It is also the adapter's row-event listener, the
 * callback for every request it starts, the pull-to-refresh and load-more listener, and a
 * countdown listener.
 */
public class OrderStatusPagerPresenter extends BaseFragmentPresenter<OrderStatusPagerFragment> implements OnRefreshListener, OnLoadMoreListener, EventNotifier, TimerInterceptorHub.SubTimerHost, OrderOperationListener, CountDownManager.CountDownListener {

    public static final String PAGE_NAME = "orderlist";
    /**
     * Marks rows that belong to no order, such as headers, banners, footers and recommended goods,
     * in orderIndex. It is also sent as the placeholder package id in operation events.
     */
    private static final long INVALID_ORDER_VIEW_ID = -1L;

    /**
     * When a deletion leaves at most this many rows and none of them maps to an order, the list is
     * cleared and the blank view is shown.
     */
    private static final long LIMIT_UN_ORDER_ITEM_NUM = 3;
    //用于初始化RecyclerView渲染相关View的声明
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            // Keys are the view types that TRecycleViewAdapter looks up to pick a holder class for
            // a row, so every row model added below needs a key from this table.
            put(Integer.MAX_VALUE, RecyclerViewItemDecorationViewHolder.class);
            put(2147483646, OrderFormOperatorViewHolder.class);
            put(2147483644, OrderFormNumberViewHolder.class);
            put(2147483637, OrderFormPackageWithOperatorViewHolder.class);
            put(2147483636, MyViewItemDecorationViewHolder.class);
            put(7, NoticeViewHolder.class);
            put(2147483628, OrderFormLayawayInfoViewHolder.class);
            put(2147483625, OrderBannerViewHolder.class);
            put(22, JumpTitleViewHolder.class);
            put(1, CategoryGoodsViewHolder.class);
            put(2147483613, OrderFormTrackShrinkLayoutViewHolder.class);
            put(2147483612, OrderEmptyLayoutViewHolder.class);
            put(2147483605, OrderNotFindViewHolder.class);
            put(2147483604, OrderBindPhoneHolder.class);
            put(2147483603, PurchaseListViewHolder.class);
            put(2147483595, UserExpertReportViewHolder.class);
            put(2147483594, UserExpertMaterialRewardViewHolder.class);
            put(2147483591, OrderFormGroupBuyOperatorViewHolder.class);
        }
    };
    //各个订单页recyclerView 数据填充的Adapter
    private TRecycleViewAdapter mRecycleViewAdapter;
    //整个界面订单各部分的view数据的封装
    private List<ItemModel> mTAdapterItems = new ArrayList<>();
    //当前页面对应的订单类型，这里复用了queryCondition这个字段
    private int mPageType;
    //记录订单操作所在列表中的位置
    private int operatorPosition = -1;
    //订单列表中最后一个订单的Id，用于分页加载
    private long lastOrderId = 0;
    //当前查询的订单状态
    private int mQueryCondition = 0;
    //当前页面是否显示错误View，这个字段是为了避免网络错误时加载更多和下拉刷新的错误提示问题
    private boolean isShowError = false;
    //ItemModel与Order的ID关联起来，便于订单操作
    private ArrayList<Long> orderIndex = new ArrayList<>();
    //订单数据是否已加载完成
    private boolean mIsPrepared = false;
    //列表中是否有正在查询支付结果的订单
    private boolean mIsPayResultPageValid = false;
    //是否还有下一页
    private boolean hasMore;
    /**
     * Id of the last recommended item received. 0 makes the next recommend response replace
     * mRelatedRcmdModel instead of appending to it.
     */
    private long mLastItemId = 0L;
    /**
     * Taken from each recommend response and sent back with the next OrderRcmdListRequest.
     */
    private String mItemIds = "";
    /**
     * Version string from the latest recommend response, attached to guess-like exposure and click
     * tracking.
     */
    private String mRcmdVer = "";
    /**
     * Recommended goods gathered across recommend pages. addRecommendData renders them and
     * getExtraFromListById searches them.
     */
    private RelatedRcmdModel mRelatedRcmdModel = null;
    /**
     * All orders loaded so far. The first page replaces it, later pages append to it, and bindData
     * rebuilds the rows from it.
     */
    private OrderFormListModel mOrderFormListModel = null;
    /**
     * Lays recommended goods out as rows inside mTAdapterItems and reports how many rows it added.
     */
    private CategoryGoodsBuilder mCommodityListWrap;

    private NoticeListModel mNoticeListModel;//Header部分 common Notice
    private PurchaseListVO mPurchaseListVO;//Header部分 PurchaseList

    private Set<Long> mShowItemIds = new HashSet<>();//记录曝光过在猜你喜欢区域的商品，避免曝光重复
    private List<Integer> mUnPayOrderOperationIndexList = new LinkedList<Integer>();//存储未失效订单的倒计时view的索引
    /**
     * Indexes of unpaid-order rows whose countdown reached zero. They are re-fetched from the
     * server one at a time, and removeCounterDownItem takes each out when its response arrives.
     */
    private List<Integer> mToBeRefreshItemIndexList = new LinkedList<>();
    private List<Integer> mUnPinOrderOperationIndexList = new LinkedList<Integer>();//存储未失效拼单订单的倒计时view的索引
    private List<Integer> mExpireGroupBuyOrderIndexList = new LinkedList<Integer>();//存储已经失效的拼单订单
    /**
     * Passes each tick on to sub-timers registered through registerSubTimer. It is cleared on
     * every rebuild and on destroy.
     */
    private TimerInterceptorHub mScheduleTimerManager = new TimerInterceptorHub();
    /**
     * Created in initData. Its dispatch runs the action code that a row click carries.
     */
    private ActionHandlerRegistry mOrderListOperationWrap;

    /**
     * Retry handler for the error and blank views: it reloads the first page with isShowError
     * true, so a second failure is reported to ErrorHandler the same way as the first.
     */
    private View.OnClickListener mReloadOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isShowError = true;
            target.showProgress();
            loadData(mQueryCondition, 0);
        }
    };
    /**
     * Tracks notice exposure. Its shown state is reset after every order page is bound.
     */
    private OrderListTracker mStatistics = new OrderListTracker();

    public OrderStatusPagerPresenter(OrderStatusPagerFragment target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Entry point called by the fragment. It must run before the other methods because it creates
     * the adapter, the operation registry and the goods builder they use. Only page types 0 and 1
     * register for countdown ticks, so onIntercept runs for no other tab. Three requests start at
     * once (the first order page, notices and the purchase list), and their responses may arrive
     * in any order.
     */
    public void initData(int queryCondition) {
        this.mPageType = queryCondition;
        mCommodityListWrap = new CategoryGoodsBuilder();
        mOrderListOperationWrap = new ActionHandlerRegistry(target.getActivity(), this, mPageType);
        if (queryCondition == 0 || queryCondition == 1) {
            CountDownManager.register(this);
        }
        // The adapter is built once over mTAdapterItems. Later code mutates that same list and
        // then calls notifyDataSetChange.
        if (mRecycleViewAdapter == null) {
            mRecycleViewAdapter = new TRecycleViewAdapter(target.getActivity(), sViewHolders, mTAdapterItems);
        }
        target.setAdapter(mRecycleViewAdapter);
        mRecycleViewAdapter.setItemEventListener(this);
        target.showProgress();
        // Set so that a failure of this first load reaches ErrorHandler.showErrorView with
        // isShowError true.
        isShowError = true;
        loadData(queryCondition, 0);
        // These header responses insert their row into whatever list exists when they return. If
        // the list is still empty, the stored model is picked up by the next bindData.
        new NoticeListRequest(3).query(this);
        new PurchaseListRequest().query(this);
    }

    /**
     * Rebuilds every row from the stored models. The order is: headers, then for each order a
     * divider, a number row, package or layaway rows, an operator row and a group-buy row, then a
     * footer and recommended goods. Every add to mTAdapterItems is paired with an add to
     * orderIndex, so position i in both lists describes the same row. Both lists and the countdown
     * index lists are cleared first, so calling this after each response does not duplicate rows.
     */
    public void bindData() {
        mTAdapterItems.clear();//重复绑定，避免数据重复
        orderIndex.clear();
        mUnPayOrderOperationIndexList.clear();
        mUnPinOrderOperationIndexList.clear();
        // Sub-timers registered against the old rows are dropped before the rows are rebuilt.
        mScheduleTimerManager.clearListeners();
        // With no orders, only the empty-state row and recommended goods are shown. Headers,
        // footers and countdown tracking are skipped in this case.
        if (mOrderFormListModel == null || CollectionUtils.isEmpty(mOrderFormListModel.getList())) {
            mTAdapterItems.add(new OrderEmptyLayoutViewHolderItem(mPageType, ResourceUtil.getString(R.string.mofa_order_form_list_empty_title)));
            orderIndex.add(INVALID_ORDER_VIEW_ID);
            addRecommendData();
            notifyDataSetChange();
            return;
        }

        //头部数据，header
        addHeaderViews(mOrderFormListModel);

        int size = mOrderFormListModel.getList().size();
        for (int i = 0; i < size; i++) {
            OrderSimpleInfoVO order = mOrderFormListModel.getList().get(i);
            if (order == null) {
                continue;
            }
            // Orders still tracked by PayResultQueryManager are marked paying. This suppresses
            // their operator row below and sets mIsPayResultPageValid.
            if (order.isPayOption() && PayResultQueryManager.getInstance().containsOrder(order.getId())) {
                mIsPayResultPageValid = true;
                order.setPaying(true);
            }
            mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
            orderIndex.add(order.getId());
            mTAdapterItems.add(new OrderFormNumberViewHolderItem(order));
            orderIndex.add(order.getId());
            // Type 5 orders get a single layaway-info row; every other order gets one row per
            // package. For example, an order with three packages adds three rows, all mapped to
            // that order's id.
            if (order.getType() != 5) {
                if (order.getPackageList() != null) {
                    for (int packageIndex = 0; packageIndex < order.getPackageList().size(); packageIndex++) {
                        mTAdapterItems.add(new OrderFormPackageWithOperatorViewHolderItem(order, packageIndex));
                        orderIndex.add(order.getId());
                    }
                }
            } else {
                mTAdapterItems.add(new OrderFormLayawayInfoViewHolderItem(order));
                orderIndex.add(order.getId());
            }
            if (!order.isPaying()) {
                mTAdapterItems.add(new OrderFormOperatorViewHolderItem(order, this));
                orderIndex.add(order.getId());
                // Only an unpaid order with time left has its operator row recorded, as size - 1
                // taken right after the add. onIntercept counts these rows down.
                if (order.isPayOption() && order.getRemainTime() > 0) {
                    mUnPayOrderOperationIndexList.add(mTAdapterItems.size() - 1);
                }
            }
            // An order with a group-buy share button adds one more row, and its index is tracked
            // for the group-buy countdown.
            if (order.getPinOrderShareButton() != null) {
                mTAdapterItems.add(new OrderFormGroupBuyOperatorViewHolderItem(order, this));
                orderIndex.add(order.getId());
                mUnPinOrderOperationIndexList.add(mTAdapterItems.size() - 1);
            }
        }
        //如果还有更多数据,显示更多数据提示
        if (hasMore && !isToCommentPage()) {
            // The more-orders row carries a ShrinkInfoVO; clicking it in onEventNotify loads the
            // next page from lastOrderId. The comment page pages orders through load-more instead,
            // so it gets no such row.
            mTAdapterItems.add(new OrderFormTrackShrinkLayoutViewHolderItem(new ShrinkInfoVO(true, ResourceUtil.getString(R.string.oda_order_for_more))));
            orderIndex.add(INVALID_ORDER_VIEW_ID);
        }
        //数据结束，显示底部提示
        if (!hasMore) {
            // The end-of-list footer is added only once the server reports no further page.
            mTAdapterItems.add(new OrderNotFindViewHolderItem(mPageType));
            orderIndex.add(INVALID_ORDER_VIEW_ID);
        }
        // The comment page shows no recommended goods, which matches loadRecommendData never being
        // started for it.
        if (!isToCommentPage()) {
            addRecommendData();
        }
        notifyDataSetChange();
    }

    /**
     * add Header views except RecyclerDecoration and Categorygoods BaseHolder. And it should be invoked before
     * any similar layout added, like Normal Order item and Similar recommend
     */
    private void addHeaderViews(final OrderFormListModel orderFormListModel) {
        /* notice view start*/
        if (mNoticeListModel != null && !CollectionUtils.isEmpty(mNoticeListModel.noticeList)) {
            // noticeFrom and currentIndex are reset on each rebuild, and the notice row always
            // goes to position 0.
            mNoticeListModel.noticeFrom = 2;
            mNoticeListModel.currentIndex = 0;
            mTAdapterItems.add(0, new NoticeViewHolderItem(mNoticeListModel));
            orderIndex.add(0, INVALID_ORDER_VIEW_ID);
        }
        /* notice view end*/

        /* purchase list view start*/
        if (mPurchaseListVO != null && !CollectionUtils.isEmpty(mPurchaseListVO.getItemList()) &&
                mPurchaseListVO.getItemList().size() >= 1) {
            //通用公告下推
            int currentIndex = (mNoticeListModel != null && !CollectionUtils.isEmpty(mNoticeListModel.noticeList)) ? 1 : 0;
            // The purchase list goes to index 1 when a notice row sits at 0, and to 0 otherwise.
            // The chosen index is stored on the VO.
            mPurchaseListVO.setCurrentIndex(currentIndex);
            mTAdapterItems.add(currentIndex, new PurchaseListHolderItem(mPurchaseListVO));
            orderIndex.add(currentIndex, INVALID_ORDER_VIEW_ID);
        }
        /* purchase list view end*/

        /* banner view start*/
        OrderListBannerModel model = CommentEntryManager.getInstance().getBannerModel(mQueryCondition);
        // The banner is appended after the notice and purchase rows and depends on
        // mQueryCondition.
        if (model != null) {
            mTAdapterItems.add(new OrderBannerViewHolderItem(model));
            orderIndex.add(INVALID_ORDER_VIEW_ID);
        }
        /* banner view end*/

        /* expert material reward */
        UserExpertReportVO mUserExpertReport = orderFormListModel.userExpertReport;
        // The expert row appears only for authStatus 3 with at least one incentive and a non-empty
        // order list, and a spirit incentive takes priority over a material one. The second
        // constructor argument is 1 when mQueryCondition is 10 and 0 otherwise.
        if (mUserExpertReport != null
                && mUserExpertReport.getAuthStatus() == 3
                && (mUserExpertReport.getMaterialIncentive() != null || mUserExpertReport.getSpiritIncentive() != null)
                && !CollectionUtils.isEmpty(orderFormListModel.getList())) {
            if (mUserExpertReport.getSpiritIncentive() != null) {
                mTAdapterItems.add(new UserExpertReportViewHolderItem(mUserExpertReport, mQueryCondition == 10 ? 1 : 0));
            } else {
                mTAdapterItems.add(new UserExpertMaterialRewardViewHolderItem(mUserExpertReport, mQueryCondition == 10 ? 1 : 0));
            }
            orderIndex.add(INVALID_ORDER_VIEW_ID);
        }
        /* expert report*/
    }

    /**
     * Appends a divider, a title row and the goods rows. addTwoColumnRows returns how many rows it
     * added, and orderIndex gets that many placeholders so both lists keep the same length.
     */
    private void addRecommendData() {
        /* addCommodity list recommended */
        if (mRelatedRcmdModel != null && !CollectionUtils.isEmpty(mRelatedRcmdModel.itemList)) {
            mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
            orderIndex.add(INVALID_ORDER_VIEW_ID);
            mTAdapterItems.add(new JumpTitleViewHolderItem(new JumpTitleModel(ResourceUtil.getString(R.string.recommend_guess_your_like), "", R.color.white, false)));
            orderIndex.add(INVALID_ORDER_VIEW_ID);
            mCommodityListWrap.setLeftSequence(0);
            // The sequence is reset to 0 on each rebuild before the goods are laid out again.
            int addNum = mCommodityListWrap.addTwoColumnRows(mTAdapterItems, mRelatedRcmdModel.itemList, false, INVALID_ORDER_VIEW_ID, null, 1);
            for (int i = 0; i < addNum; i++) {
                orderIndex.add(INVALID_ORDER_VIEW_ID);
            }
        }
        /* addCommodity list recommended*/
    }

    /**
     * Clears mIsPrepared until the response is bound, which blocks the more-orders click in the
     * meantime. lastOrderId 0 marks a first-page load and makes the response replace the stored
     * orders.
     */
    public void loadData(int queryCondition, long lastOrderId) {
        mIsPrepared = false;
        this.lastOrderId = lastOrderId;
        mQueryCondition = queryCondition;
        // The third argument is 2 for a first page on any tab except the comment page, and 20
        // otherwise. For example, page type 1 with lastOrderId 0 sends 2, while a next page, or
        // the comment page, sends 20.
        new OrderListRequest(queryCondition, lastOrderId, (lastOrderId == 0 && !isToCommentPage()) ? 2 : 20).query(this);
    }

    /**
     * Shown after a deletion empties the list; the blank view's click reloads through
     * mReloadOnClickListener.
     */
    private void showOrderBlankView() {
        target.setBlankClickListener(mReloadOnClickListener);
        target.setEmptyViewVisible(true);
    }

    /**
     * Handles every row event by its key and returns true for all of them. Out-of-range positions
     * are ignored. Navigation, exposure, more-orders and recommend-click keys return early and
     * leave operatorPosition alone. Any other event first records the position so the
     * OrderOperationListener callbacks act on that row.
     */
    @Override
    public boolean onEventNotify(String key, View v, int position, Object... args) {
        if (position >= mTAdapterItems.size() || position < 0) {
            return true;
        }
        if (key.equals("jumpToAll")) {
            EventBusManager.getDefault().post(new SwitchOrderTabEvent(0));
            return true;
        } else if (key.equals("switchAccount")) {
            OrderLoginHint.trackLoginClick();
            ChangeAccountActivity.startForResult(target.getContext(), 0);
            return true;
        } else if (key.equals("bindPhone")) {
            AssociateMobileActivity.start(target.getContext(), 10);
            return true;
        } else if (key.equals("guess_like") && args != null && args.length == 2 && args[0] instanceof Integer && args[1] instanceof Long) {
            int sequence = (Integer) args[0];
            long itemId = (Long) args[1];
            if (!mShowItemIds.contains(itemId)) {
                mShowItemIds.add(itemId);
                TrackEvents.showOrderListGuessLike(itemId, sequence, mRcmdVer, mPageType, getExtraFromListById(itemId));
            }
            return true;
        } else if (EventNames.isClickEvent(key) && args != null && args[0] instanceof ShrinkInfoVO) {
            //首次初始化时，可能会快速地调用多次loadData导致数据错乱
            if (isPrepared()) {
                target.showProgress();
                loadData(mQueryCondition, lastOrderId);
            }
            return true;
        } else if (EventNames.isClickEvent(key) && args != null && args[0] instanceof Bundle && args.length == 2) {
            Bundle bundle = (Bundle) args[0];
            long itemId = bundle.getLong("goodsId");
            int sequence = bundle.getInt("goodsSequen");
            TrackEvents.clickOrderListGuessLike(itemId, sequence, mRcmdVer, mPageType, (JSONObject) args[1]);
            return true;
        }

        // Stored for the callbacks that follow, and kept in line by insertHolderItem and
        // removeHolderItem when rows shift.
        operatorPosition = position;

        // For remaining clicks, args[0] holds an action code as text, parsed with Integer.parseInt
        // and dispatched with the row's model.
        if (EventNames.isClickEvent(key) && args[0] != null) {
            mOrderListOperationWrap.dispatch(Integer.parseInt(args[0].toString()), position, mTAdapterItems.get(position), mQueryCondition);
            return true;
        }
        // Notice click and notice exposure events are only tracked; they change no state.
        if (TextUtils.equals(key, "event_click_notice")) {
            OrderListTracker.clickNotice((int) args[0], (String) args[1]);
        } else if (TextUtils.equals(key, "event_show_notice")) {
            mStatistics.showExpress((List) args[0]);
        }

        return true;
    }

    /**
     * Operation callbacks rely on operatorPosition, set by the click that started the operation.
     * refreshItem re-fetches the order at that row.
     */
    @Override
    public void onRefresh(int status, OrderSimpleInfoVO order) {
        refreshItem(operatorPosition);
    }

    /**
     * Tells other pages about the operation through notifyEvent, then re-fetches this row.
     */
    @Override
    public void onConfirmReceived(int status, OrderSimpleInfoVO order) {
        notifyEvent(order.getId(), 4);
        refreshItem(operatorPosition);
    }

    /**
     * Removes the order from mOrderFormListModel as well as removing its rows, so a later bindData
     * does not bring it back.
     */
    @Override
    public void onDeleted(int status, OrderSimpleInfoVO order) {
        notifyEvent(orderIndex.get(operatorPosition), 1);
        deleteOrderByPosition(operatorPosition, order.getId());
    }

    @Override
    public void onCancel(int status, OrderSimpleInfoVO order) {
        notifyEvent(orderIndex.get(operatorPosition), 6);
        refreshItem(operatorPosition);
    }

    /**
     * Stops countdown ticks and row sub-timers. The unregister matches the register call in
     * initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mScheduleTimerManager.clearListeners();
        mShowItemIds.clear();
        CountDownManager.unregister(this);
    }

    /**
     * When a pay query finishes, the first page is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayQueryResultEvent payQueryResultEvent) {
        if (target != null) {
            onRefresh();
        }
    }

    /**
     * Operation results from any page arrive here. refreshListForOperationEvent ignores the ones
     * this instance posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderOperationResult result) {
        refreshListForOperationEvent(result);
    }

    /**
     * Removes the bind-phone row once binding succeeds. The loop finds the first row of exactly
     * that class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindingSuccessModel model) {
        if (mTAdapterItems.isEmpty()) {
            return;
        }
        int index = -1;
        for (int i = 0; i < mTAdapterItems.size(); i++) {
            if (mTAdapterItems.get(i).getClass() == OrderBindPhoneHolderItem.class) {
                index = i;
                break;
            }
        }
        if (index > -1) {
            removeHolderItem(index, OrderBindPhoneHolderItem.class);
        }
    }

    @Override
    public void onPageStatistics() {
        app.track.TrackEvents.viewOrderList(mQueryCondition);
        viewOrderListBuyAgain();
    }

    /**
     * Pay-result binding is dropped on resume and on stop; onVisibleToUser binds it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        PayResultQueryManager.getInstance().unbindPage(target);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (target != null && target.getActivity() != null) {
            target.hideProgress();
        }
        PayResultQueryManager.getInstance().unbindPage(target);
    }


    /**
     * hashCode() is sent as the source so that refreshListForOperationEvent can skip this
     * presenter's own events.
     */
    private void notifyEvent(long itemId, int action) {
        OrderDetailLayoutUtils.postOperationResult(itemId, INVALID_ORDER_VIEW_ID, action, hashCode());
    }

    /**
     * Does nothing for an out-of-range index or when the two row lists differ in length; otherwise
     * it redraws the whole list.
     */
    private void notifyItemsChange(int index) {
        if (index < 0 || index > mTAdapterItems.size() - 1 || mTAdapterItems.size() != orderIndex.size()) {
            return;
        }
        long orderId = orderIndex.get(index);
        int itemCount = -1;
        for (int i = mTAdapterItems.size() - 1; i >= 0; i--) {
            if (orderIndex.get(i) == orderId && itemCount == -1) {
                itemCount = i;
            }
        }
        notifyDataSetChange();
    }

    private void notifyDataSetChange() {
        if (mRecycleViewAdapter != null) {
            mRecycleViewAdapter.notifyDataSetChanged();
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Resets paging, the pay-result flag and the exposure set before reloading the first page.
        // Because lastOrderId is 0, the response replaces mOrderFormListModel.
        lastOrderId = 0;
        isShowError = true;
        mIsPayResultPageValid = false;
        mShowItemIds.clear();//猜你喜欢的部分上报完成后，刷新一次才能再上报
        loadData(mQueryCondition, 0);
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // Outside the comment page, load-more pages through recommended goods, since more orders
        // come from the more-orders row. On the comment page it loads the next orders, or ends the
        // refresh when hasMore is false. isShowError false passes false to ErrorHandler if this
        // load fails.
        isShowError = false;
        if (!isToCommentPage()) {
            loadRecommendData();
        } else if (hasMore) {
            loadData(mQueryCondition, lastOrderId);
        } else {
            target.setRefreshCompleted(false);
        }
    }

    /**
     * Sends mLastItemId and mItemIds taken from the previous recommend response.
     */
    private void loadRecommendData() {
        new OrderRcmdListRequest(mQueryCondition, mLastItemId, 20, mItemIds).query(this);
    }

    /**
     * 发起网络请求后，回来的错误统一处理
     */
    @Override
    public void onHttpErrorResponse(int code, String requestName, int resultCode, String msg) {
        // Order-list failures show the error view, offset by the tab height plus twice the
        // empty-margin dimension. Single-order failures show a plain error, and recommend failures
        // end load-more. Progress is hidden in every case.
        if (TextUtils.equals(requestName, OrderListRequest.class.getName())) {
            ErrorHandler.showErrorView(target, resultCode, msg, isShowError, mReloadOnClickListener, 0, ResourceUtil.getDimensionPixelSize(R.dimen.mfa_tab_height)
                    + ResourceUtil.getDimensionPixelSize(R.dimen.cma_empty_margin_bottom) * 2);
        } else if (TextUtils.equals(requestName, OrderSimpleRequest.class.getName())) {
            ErrorHandler.showError(target, resultCode, msg, false, null);
        } else if (TextUtils.equals(requestName, OrderRcmdListRequest.class.getName())) {
            target.setRefreshCompleted(false);
        }
        target.hideProgress();
    }

    /**
     * 发起网络请求后，回来成功后的数据处理
     */
    @Override
    public void onHttpSuccessResponse(int code, String requestName, Object data) {
        // Dispatches on the request's class name. Error view and progress are hidden for every
        // successful response, whatever its type.
        target.showErrorView(false);
        target.hideProgress();

        if (TextUtils.equals(requestName, OrderListRequest.class.getName())) {
            target.setEmptyViewVisible(false);
            if (data instanceof OrderFormListModel) {
                OrderFormListModel orderFormListModel = (OrderFormListModel) data;
                hasMore = orderFormListModel.isHasMore();
                if (isToCommentPage()) {
                    target.setRefreshCompleted(orderFormListModel.isHasMore());
                }
                // lastOrderId 0 means a first page: the stored model is replaced and the recommend
                // chain restarts from mLastItemId 0. Later pages append their orders to the stored
                // list.
                if (lastOrderId == 0) {
                    mOrderFormListModel = orderFormListModel;
                    //加载推荐数据
                    if (!isToCommentPage()) {
                        mLastItemId = 0L;
                        mRcmdVer = "";
                        loadRecommendData();
                    }
                } else {
                    mOrderFormListModel.getList().addAll(orderFormListModel.getList());
                }
                // The next page starts after the last loaded order. An empty list gives 0, which
                // makes the next request a first-page load.
                lastOrderId = getLastOrderId(mOrderFormListModel);
                bindData();
                // Set only after binding, which re-enables the more-orders click.
                mIsPrepared = true;
                viewOrderListBuyAgain();
                mStatistics.resetExpressShown();
            }
        } else if (TextUtils.equals(requestName, OrderSimpleRequest.class.getName())) {
            // A single-order response first clears that order from the pending-refresh queue, then
            // copies the fresh data into the row at operatorPosition if the ids match. A payload
            // that is not an order deletes the order at operatorPosition.
            if (data instanceof OrderSimpleInfoVO) {
                OrderSimpleInfoVO order = (OrderSimpleInfoVO) data;
                removeCounterDownItem(order);
                if (order.isPayOption() && PayResultQueryManager.getInstance().containsOrder(order.getId())) {
                    mIsPayResultPageValid = true;
                    order.setPaying(true);
                }
                copyOrderSimpleInfoVO(order, operatorPosition);
            } else {
                deleteOrderByPosition(operatorPosition);
            }
        } else if (NoticeListRequest.class.getName().equals(requestName) && data instanceof NoticeListModel) {
            // The previous notice model's currentIndex is carried into the new model.
            int nextIndex = 0;
            if (mNoticeListModel != null) {
                nextIndex = mNoticeListModel.currentIndex;
            }
            mNoticeListModel = (NoticeListModel) data;
            mNoticeListModel.currentIndex = nextIndex;
            if (!CollectionUtils.isEmpty(mNoticeListModel.noticeList)) {
                // The insert is skipped while the list is still empty, or when a notice or
                // purchase row already sits at 0. In those cases bindData adds the notice on the
                // next rebuild.
                insertHolderItem(new NoticeViewHolderItem(mNoticeListModel), 0, INVALID_ORDER_VIEW_ID, true);
            } else {
                removeHolderItem(0, NoticeViewHolderItem.class);
            }
        } else if (OrderRcmdListRequest.class.getName().equals(requestName)) {
            if (data instanceof RelatedRcmdModel) {
                RelatedRcmdModel rcmdModel = (RelatedRcmdModel) data;
                if (mLastItemId == 0L) {
                    //第一次使用服务端返回的数据
                    mRelatedRcmdModel = rcmdModel;
                } else {
                    //后面的直接合并
                    mRelatedRcmdModel.itemList.addAll(rcmdModel.itemList);
                }
                // Load-more completion follows the recommend model's hasMore; a payload that is
                // not a model passes true instead.
                target.setRefreshCompleted(rcmdModel.hasMore);
                mLastItemId = getLastItemId(rcmdModel);
                mRcmdVer = rcmdModel.rcmdVer;
                mItemIds = rcmdModel.itemIds;
                bindData();
            } else {
                target.setRefreshCompleted(true);
            }
        } else if (PurchaseListRequest.class.getName().equals(requestName)) {
            // The row goes to the VO's own currentIndex. With a non-empty item list it is inserted
            // there, unless a notice or purchase row already occupies that spot. Otherwise a
            // purchase row at that index is removed.
            if (data instanceof PurchaseListModel) {
                PurchaseListModel purchaseListModel = (PurchaseListModel) data;
                if (purchaseListModel.getPurchaseList() != null) {
                    mPurchaseListVO = purchaseListModel.getPurchaseList();
                    int currentIndex;
                    if (mPurchaseListVO != null) {
                        currentIndex = mPurchaseListVO.getCurrentIndex();
                    } else {
                        currentIndex = (mTAdapterItems.get(0) instanceof NoticeViewHolderItem) ? 1 : 0;
                    }
                    mPurchaseListVO.setCurrentIndex(currentIndex);
                    if (mPurchaseListVO != null && !CollectionUtils.isEmpty(mPurchaseListVO.getItemList()) &&
                            mPurchaseListVO.getItemList().size() >= 1) {
                        insertHolderItem(new PurchaseListHolderItem(mPurchaseListVO), currentIndex, INVALID_ORDER_VIEW_ID, true);
                    } else {
                        removeHolderItem(currentIndex, PurchaseListHolderItem.class);
                    }
                }
            }
        }
    }

    /**
     * Removes the row only if it exists and, when classType is given, is exactly that class.
     * operatorPosition moves down by one when it is at or after the removed index, so it still
     * names the same row: removing row 0 turns 5 into 4.
     */
    private void removeHolderItem(int index, @Nullable Class classType) {
        if (mTAdapterItems.isEmpty() || index >= mTAdapterItems.size()) {
            return;
        }
        if (classType != null && mTAdapterItems.get(index).getClass() != classType) {
            return;
        }
        mTAdapterItems.remove(index);
        orderIndex.remove(index);
        if (operatorPosition >= index) {
            operatorPosition--;
        }
        notifyDataSetChange();
    }

    /**
     * Inserts at index unless the list is empty, the index is not below size, or judgeOldItem is
     * true and a notice or purchase row already sits there. operatorPosition moves up by one when
     * it is at or after index.
     */
    private void insertHolderItem(ItemModel item, int index, long orderid, boolean judgeOldItem) {
        if (mTAdapterItems.isEmpty() || index >= mTAdapterItems.size()) {
            return;
        }
        if (judgeOldItem && mTAdapterItems.get(index) instanceof NoticeViewHolderItem) {
            return;
        } else if (judgeOldItem && mTAdapterItems.get(index) instanceof PurchaseListHolderItem) {
            return;
        }
        mTAdapterItems.add(index, item);
        orderIndex.add(index, orderid);
        if (operatorPosition >= index) {
            operatorPosition++;
        }
        notifyDataSetChange();
    }

    /**
     * Removes the order with this id from the stored model first, so a rebuild does not restore
     * it, then removes its rows from the list.
     */
    private void deleteOrderByPosition(int index, long orderId) {
        if (mOrderFormListModel != null && !CollectionUtils.isEmpty(mOrderFormListModel.getList())) {
            int removeIndex = -1;
            for (int i = 0; i < mOrderFormListModel.getList().size(); i++) {
                if (mOrderFormListModel.getList().get(i).getId() == orderId) {
                    removeIndex = i;
                    break;
                }
            }
            if (removeIndex != -1) {
                mOrderFormListModel.getList().remove(removeIndex);
            }
        }
        deleteOrderByPosition(index);
    }

    /**
     * 删除index位置所在订单的全部Item
     *
     * @param index
     */
    private void deleteOrderByPosition(int index) {
        // Ignores an out-of-range index, and also ignores the call when the two row lists differ
        // in length, since the owner id could not be trusted.
        if (index < 0 || index > mTAdapterItems.size() - 1 || mTAdapterItems.size() != orderIndex.size()) {
            return;
        }
        long orderId = orderIndex.get(index);
        int positionStart;
        int itemCount = 0;
        int nextIndex = -1;
        // Walks from the end so that removals do not shift indexes not yet visited. nextIndex
        // becomes the last removed position and itemCount that position minus the other removals.
        // For contiguous rows this is the first removed position: rows 4 to 7 give nextIndex 7 and
        // itemCount 4.
        for (int i = mTAdapterItems.size() - 1; i >= 0; i--) {
            if (orderIndex.get(i) == orderId) {
                if(nextIndex == -1){
                    nextIndex = i;
                    itemCount = nextIndex ;
                }else{
                    itemCount -= 1;
                }
                mTAdapterItems.remove(i);
                orderIndex.remove(i);
            }
        }

        //剩余的都不是订单Item时显示空页面
        boolean allInvalidOrderId = false;
        // Falls back to the blank page when at most three rows remain and none of them maps to an
        // order. This clears every row and resets paging to the first page.
        if (orderIndex.size() <= LIMIT_UN_ORDER_ITEM_NUM) {
            allInvalidOrderId = true;
            for (int i = 0; i < orderIndex.size(); i++) {
                if (orderIndex.get(i) != INVALID_ORDER_VIEW_ID) {
                    allInvalidOrderId = false;
                    break;
                }
            }
        }
        if (allInvalidOrderId) {
            positionStart = 0;
            nextIndex++;
            lastOrderId = 0L;
            mTAdapterItems.clear();
            orderIndex.clear();
            mScheduleTimerManager.clearListeners();
            mUnPayOrderOperationIndexList.clear();
            showOrderBlankView();
        } else {
            positionStart = itemCount;
        }

        // Countdown indexes above the removed range shift down by range + 1, and those inside it
        // are dropped. For example, positionStart 4 and nextIndex 7 move index 10 to 6. If no row
        // matched, nextIndex stays -1, the range is negative, and only a redraw happens.
        int removedRange = nextIndex - positionStart;
        if (positionStart >= 0 && removedRange >= 0) {
            notifyDataSetChange();
            //索引矫正便于后面的计时器回调更新倒计时view
            for (int i = mUnPayOrderOperationIndexList.size() - 1; i >= 0; i--) {
                int value = mUnPayOrderOperationIndexList.get(i);
                if (value > nextIndex) {
                    mUnPayOrderOperationIndexList.set(i, value - (removedRange + 1));
                } else if (value >= positionStart) {
                    mUnPayOrderOperationIndexList.remove(i);
                }
            }
            for (int i = mUnPinOrderOperationIndexList.size() - 1; i >= 0; i--) {
                int value = mUnPinOrderOperationIndexList.get(i);
                if (value > nextIndex) {
                    mUnPinOrderOperationIndexList.set(i, value - (removedRange + 1));
                } else if (value >= positionStart) {
                    mUnPinOrderOperationIndexList.remove(i);
                }
            }
            return;
        }

        notifyDataSetChange();
    }

    /**
     * Page type 10 is treated as the comment page: no recommended goods, no more-orders row, and
     * load-more pages orders.
     */
    private boolean isToCommentPage() {
        return mPageType == 10;
    }

    public boolean isPrepared() {
        return mIsPrepared;
    }

    public boolean isPayResultPageValid() {
        return mIsPayResultPageValid;
    }

    /**
     * Returns 0 when lastOrNull gives null, which the next load treats as a first page.
     */
    private long getLastOrderId(OrderFormListModel orderFormListModel) {
        return CollectionUtils.lastOrNull(orderFormListModel.getList()) == null ? 0L :
                CollectionUtils.lastOrNull(orderFormListModel.getList()).getId();
    }

    private long getLastItemId(RelatedRcmdModel rcmdModel) {
        return CollectionUtils.lastOrNull(rcmdModel.itemList) == null ? 0L :
                CollectionUtils.lastOrNull(rcmdModel.itemList).id;
    }

    /**
     * Runs on each countdown tick with the elapsed interval. An unpaid row loses the interval from
     * its remaining time; if the result is not positive, or the order is paying or not payable,
     * the time is set to 0 and the index is queued for refresh. For example, remainTime 1500 with
     * interval 1000 leaves 500, and the next tick queues the row. Group-buy rows count down the
     * share button's remainTime and stop being tracked once it reaches 0.
     */
    @Override
    public void onIntercept(long interval) {
        if (mUnPayOrderOperationIndexList.isEmpty() && mUnPinOrderOperationIndexList.isEmpty()) {
            return;
        }
        for (int i = 0; i < mUnPayOrderOperationIndexList.size(); i++) {
            int index = mUnPayOrderOperationIndexList.get(i);
            OrderSimpleInfoVO order = getOrderInfoByPosition(index);
            if (order == null) {
                continue;
            }
            long newTime = order.getRemainTime() - interval;
            if (!order.isPaying() && order.isPayOption() && newTime > 0) {
                order.setRemainTime(newTime);
            } else {
                order.setRemainTime(0);
                mToBeRefreshItemIndexList.add(index);
            }
        }
        for (int i = 0; i < mUnPinOrderOperationIndexList.size(); i++) {
            int index = mUnPinOrderOperationIndexList.get(i);
            OrderSimpleInfoVO order = getOrderInfoByPosition(index);
            if (order == null) {
                continue;
            }

            long newTime = order.getPinOrderShareButton().remainTime - interval;
            if (newTime > 0) {
                order.getPinOrderShareButton().remainTime = newTime;
            } else {
                order.getPinOrderShareButton().remainTime = 0;
                mExpireGroupBuyOrderIndexList.add(index);
            }
        }
        // Row sub-timers tick after the list's own countdowns.
        mScheduleTimerManager.onIntercept(interval);
        mUnPayOrderOperationIndexList.removeAll(mToBeRefreshItemIndexList);
        // Only the first queued row is re-fetched here; removeCounterDownItem moves on to the next
        // one as each response returns.
        if (!mToBeRefreshItemIndexList.isEmpty()) {
            //倒计时结束的订单逐个刷新
            refreshItem(mToBeRefreshItemIndexList.get(0));
        }
        mUnPinOrderOperationIndexList.removeAll(mExpireGroupBuyOrderIndexList);
        mExpireGroupBuyOrderIndexList.clear();
    }

    /**
     * Re-fetches the order behind a row. It does nothing if the fragment has no RecyclerView or
     * the row has no OrderSimpleInfoVO. The response updates the queued row that holds the same
     * order, and the row at operatorPosition when its id matches.
     */
    private void refreshItem(int index) {
        if (target == null || target.getRecyclerView() == null) {
            return;
        }
        OrderSimpleInfoVO order = getOrderInfoByPosition(index);
        if (order == null) {
            return;
        }
        target.showProgress();
        putRequest(new OrderSimpleRequest(order.getId()).query(this));
    }

    /**
     * Finds the queued row that holds the returned order, copies the new data into it and removes
     * it from the queue. If the order is still unpaid with time left, its index goes back into the
     * countdown list. Then the next queued row is fetched.
     */
    private void removeCounterDownItem(OrderSimpleInfoVO order) {
        if (mToBeRefreshItemIndexList.isEmpty() || order == null) {
            return;
        }
        int index;
        for (int i = 0; i < mToBeRefreshItemIndexList.size(); i++) {
            OrderSimpleInfoVO simpleInfoVO = getOrderInfoByPosition(mToBeRefreshItemIndexList.get(i));
            if (simpleInfoVO == null || simpleInfoVO.getId() != order.getId()) {
                continue;
            }
            copyOrderSimpleInfoVO(order, mToBeRefreshItemIndexList.get(i));
            index = mToBeRefreshItemIndexList.remove(i);
            if (!order.isPaying() && order.isPayOption() && order.getRemainTime() > 0) {
                mUnPayOrderOperationIndexList.add(index);
            }
            if (!mToBeRefreshItemIndexList.isEmpty()) {
                refreshItem(mToBeRefreshItemIndexList.get(0));
            }
            break;
        }
    }

    /**
     * Updates the row's order in place only when the ids match. If no package status equals
     * mQueryCondition, and neither does a package-less order's layaway status, the order no longer
     * belongs to this tab and its rows are deleted. Condition 0 keeps every order.
     */
    private void copyOrderSimpleInfoVO(OrderSimpleInfoVO order, int index) {
        OrderSimpleInfoVO changedOrder = getOrderInfoByPosition(index);
        if (changedOrder == null || order == null || changedOrder.getId() != order.getId()) {
            return;
        }
        boolean isSameOrderStatus = false;
        for (int i = 0; i < order.getPackageList().size(); i++) {
            if ((order.getPackageList().get(i)).getStatus() == mQueryCondition) {
                isSameOrderStatus = true;
                break;
            }
        }
        if (order.getPackageList().size() <= 0 && order.getLayawayOrderSimple() != null
                && order.getLayawayOrderSimple().status == mQueryCondition) {
            isSameOrderStatus = true;
        }
        if (!isSameOrderStatus && mQueryCondition != 0) {
            deleteOrderByPosition(index);
        } else {
            changedOrder.simpleCopy(order);
            notifyItemsChange(index);
        }
    }

    /**
     * Returns the order behind a row when the row's data model is an OrderSimpleInfoVO. Header,
     * divider and goods rows give null.
     */
    private OrderSimpleInfoVO getOrderInfoByPosition(int pos) {
        if (pos > -1 && pos < mTAdapterItems.size()) {
            ItemModel item = mTAdapterItems.get(pos);
            if (item != null && item.getDataModel() instanceof OrderSimpleInfoVO) {
                return (OrderSimpleInfoVO) item.getDataModel();
            }
        }
        return null;
    }

    /**
     * Reacts to another page's operation only when the event's condition list includes this tab's
     * mQueryCondition. A pending pay query forces a full reload. Otherwise it tries the row at
     * operatorPosition, then scans the OrderFormPackageInfoViewHolderItem rows. If nothing
     * matches, or the event has neither an order id nor a package id, the whole list reloads.
     */
    private void refreshListForOperationEvent(@NonNull OrderOperationResult event) {
        if (event.getSourceHashCode() == hashCode()) {
            return;
        }
        int queryConditionIndex = 0;
        if (event.getInfoConditions() == null || event.getInfoConditions().length == 0) {
            return;
        }
        for (; queryConditionIndex < event.getInfoConditions().length; queryConditionIndex++) {
            if (event.getInfoConditions()[queryConditionIndex] == mQueryCondition) {
                break;
            }
        }
        if (queryConditionIndex == event.getInfoConditions().length) {
            return;
        }
        if (PayResultQueryManager.getInstance().hasModels()) {
            onRefresh();
            return;
        }
        if (mTAdapterItems.size() > 0 && (event.getOrderId() != INVALID_ORDER_VIEW_ID || event.getPackageId() != INVALID_ORDER_VIEW_ID)) {
            OrderSimpleInfoVO order = getOrderInfoByPosition(operatorPosition);
            if (order != null) {
                if (handleItemOperationEvent(order, event, operatorPosition)) {
                    return;
                }
            }
            int i = 0;
            for (; i < mTAdapterItems.size(); i++) {
                if (mTAdapterItems.get(i) instanceof OrderFormPackageInfoViewHolderItem) {
                    order = getOrderInfoByPosition(i);
                    if (handleItemOperationEvent(order, event, i)) {
                        break;
                    }
                }
            }
            if (i == mTAdapterItems.size()) {
                onRefresh();
            }
        } else {
            onRefresh();
        }
    }

    /**
     * Matches by order id when the event has one, and otherwise by package id within the order. On
     * an order match, operation type 1 deletes the order's rows and any other type reloads the
     * list; on a package match, type 1 deletes and any other type re-fetches that order. It
     * returns true once matched, after moving operatorPosition to the matched row.
     */
    private boolean handleItemOperationEvent(OrderSimpleInfoVO order, OrderOperationResult event, int itemIndex) {
        if (order == null || event == null) {
            return false;
        }
        if (event.getOrderId() != INVALID_ORDER_VIEW_ID) {
            if (order.getId() == event.getOrderId()) {
                operatorPosition = itemIndex;
                if (event.getOperationType() == 1) {
                    deleteOrderByPosition(itemIndex);
                } else {
                    onRefresh();
                }
                return true;
            }
        } else {
            for (OrderPackageSimpleVO orderPackageSimpleVO : order.getPackageList()) {
                if (orderPackageSimpleVO.getId() == event.getPackageId()) {
                    operatorPosition = itemIndex;
                    if (event.getOperationType() == 1) {
                        deleteOrderByPosition(itemIndex);
                    } else {
                        refreshItem(itemIndex);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Searches the recommended goods in order for the tracking extra; returns null when the id is
     * absent.
     */
    private JSONObject getExtraFromListById(long id) {
        if (mRelatedRcmdModel == null || CollectionUtils.isEmpty(mRelatedRcmdModel.itemList)) {
            return null;
        }
        for (CategoryItemVO itemVO : mRelatedRcmdModel.itemList) {
            if (itemVO != null && itemVO.id == id) {
                return itemVO.extra;
            }
        }
        return null;
    }

    /**
     * Tracks the buy-again exposure only when at least one row exists.
     */
    private void viewOrderListBuyAgain() {
        if (mTAdapterItems.size() > 0) {
            app.track.TrackEvents.showOrderListBuyAgain(mQueryCondition);
        }
    }

    /**
     * Row sub-timers join mScheduleTimerManager and tick from onIntercept. They are dropped on
     * every rebuild and on destroy.
     */
    @Override
    public void registerSubTimer(CountDownManager.CountDownListener subTimerHost) {
        if (mScheduleTimerManager != null) {
            mScheduleTimerManager.addListener(subTimerHost);
        }
    }

    @Override
    public void unregisterSubTimer(CountDownManager.CountDownListener subTimerHost) {
        if (mScheduleTimerManager != null) {
            mScheduleTimerManager.removeListener(subTimerHost);
        }
    }

    /**
     * Binds the pay-result manager to the fragment when the tab becomes visible; onResume and
     * onStop unbind it.
     */
    public void onVisibleToUser() {
        PayResultQueryManager.getInstance().bindPage(target);
    }

}
