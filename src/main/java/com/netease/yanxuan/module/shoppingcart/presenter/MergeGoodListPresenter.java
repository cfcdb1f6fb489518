/*
 * Runs the screen that lists goods for one promotion, tracked by the promotion id read from the
 * launching intent. init must run first, because it reads the intent, creates the selector panel,
 * the adapter and the goods builder, and starts the first list request. Each MergeGoodListRequest
 * response goes through bindData into refreshAdapter, which appends rows to the shared
 * mTAdapterItems list and moves the mLastItemId paging cursor. Filter changes, login, logout and
 * member enrolment clear that list and reload it. When the screen type is 1, a separate
 * MergeGoodBarRequest fills the bottom bar, which can open a gift dialog. A countdown helper
 * updates the remaining sale time until it finishes or the presenter is destroyed.
 */
package com.netease.yanxuan.module.shoppingcart.presenter;


import com.netease.hearttouch.hteventbus.EventBusManager;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import cart.MergeGoodBarRequest;
import cart.MergeGoodListRequest;
import app.util3.CollectionUtils;
import countdown.MergeCountDownHelper;
import events.EventNames;
import events.EventNotifier;
import app.filter2.IntegerViewItem;
import app.category2.CategoryGoodsBuilder;
import app.network.ErrorHandler;
import intent.IntentUtils;
import org.aspectj.lang.JoinPoint;
import app.dialog.LoadingDialogHelper;
import app.shoppingcart.model.AddBuyListDialog;
import app.shoppingcart.model.AddSuccessListener;
import app.shoppingcart.model.FullGiftListDialog;
import app.util.ResourceUtil;
import app.category.SelectorHelper;
import app.category.SelectorPanel;
import app.text2.StringUtils2;
import ht.org.greenrobot.eventbus2.Subscribe;
import toast.Toaster;
import app.track.ClickHookAspect;
import app.track.TrackEvents;
import org.aspectj.runtime.reflect.Factory;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.eventbus.PremiumMemberEnrollSucceedEvent;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.yanxuan.httptask.shoppingcart.ItemPoolBtnVO;
import com.netease.yanxuan.httptask.shoppingcart.MergeGoodBarVO;
import com.netease.yanxuan.httptask.shoppingcart.MergeGoodListVO;
import com.netease.talnolor.httptask.shoppingcart.PromotionTipInfoVO;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonPresenter;
import com.netease.yanxuan.module.category.viewholder.CategorySpaceViewHolder;
import com.netease.yanxuan.module.commoditylist.AddToShoppingcartUtil;
import com.netease.yanxuan.module.goods.activity.GoodsToShoppingCartActivity;
import com.netease.yanxuan.module.home.recommend.viewholder.DecorationWhiteSpace10DpViewHolder;
import com.netease.talnolor.module.home.recommend.viewholder.item.DecorationSpaceViewHolderItem;
import com.netease.yanxuan.module.selectorview.holder.FilterEmptyViewHolder;
import com.netease.yanxuan.module.selectorview.view.SelectorView;
import com.netease.yanxuan.module.shoppingcart.activity.MergeGoodListActivity;
import com.netease.yanxuan.module.shoppingcart.viewholder.MergeGoodViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.SalesDescViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.SalesDescViewHolderItem;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.List;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.yanxuan.module.mainpage.model.TabType;

public class MergeGoodListPresenter extends BaseFloatButtonPresenter<MergeGoodListActivity> implements EventNotifier, OnLoadMoreListener, SelectorPanel.SelectorCallback, AddSuccessListener, MergeCountDownHelper.MergeCountDownListener {
    private static final int DEFAULT_CATEGORY_ID = 0;
    private static final int DEFAULT_GOODS_SIZE = 20;
    public static final long DEFAULT_LAST_ITEM_ID = -1;
    private static final int DEFAULT_PRICE_ID = -1;
    /**
     * Static join point set up once by initJoinPoints in the static block; onClick combines it
     * with each clicked view to build the join point handed to the click hook.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * True only when the intent extra "autopop" equals 1; together with mIsFirstGetBottomTip it
     * opens the gift dialog automatically after the first bottom-bar response.
     */
    private boolean mAutoCallDialog;
    /**
     * Latest bottom-bar response. It is null until a MergeGoodBarRequest succeeds, and
     * openGiftDialog returns without doing anything while it is null.
     */
    private MergeGoodBarVO mBottomLittleSumVO;
    private CategoryGoodsBuilder mCommodityListWrap;
    /**
     * Set from each non-empty list response; it is forced to false when a filter returns nothing.
     */
    private boolean mHasMore;
    /**
     * Set by onLoadMore and cleared after either a list response or a list error. bindData reads
     * it to choose between appending a page and building the header rows.
     */
    private boolean mIsLoadingMore;
    private MergeCountDownHelper mMergeCountDown;
    /**
     * Promotion id from the intent, or -2 when the extra is absent; it is sent with every list,
     * bar and tracking call.
     */
    private long mPromotionId;
    private TRecycleViewAdapter mRecycleViewAdapter;
    private SelectorPanel mSelectorModel;
    private int mSource;
    /**
     * Screen type from the intent; the bottom bar is requested only when it is 1.
     */
    private int mType;
    /**
     * Maps each item view type to the holder class that draws it, so every ItemModel added to
     * mTAdapterItems needs a key here. For example, the IntegerViewItem created with 38 in
     * refreshAdapter is drawn by FilterEmptyViewHolder.
     */
    private final SparseArray<Class<? extends TRecycleViewHolder>> viewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, MergeGoodViewHolder.class);
            put(4, CategorySpaceViewHolder.class);
            put(18, DecorationWhiteSpace10DpViewHolder.class);
            put(38, FilterEmptyViewHolder.class);
            put(17, SalesDescViewHolder.class);
        }
    };
    /**
     * Sent with every list request; no code in this class reassigns it from -1.
     */
    private long mPriceRangeId = -1;
    /**
     * Paging cursor sent as the last item id. clearGoods sets it to -1, a filter reload sends 0,
     * and after each page it takes the value returned by appendCategoryItemsSimple.
     */
    private long mLastItemId = -1;
    /**
     * Marks that the next list response follows a selector change. The old goods are then cleared
     * only when the new data arrives, and an empty result shows a placeholder instead of the blank
     * view.
     */
    private boolean isSelectorRefresh = false;
    private boolean mIsFirstGetBottomTip = true;
    /**
     * The same list instance is passed to the adapter in init, so any change to it must be
     * followed by notifyDataSetChanged.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList();
    private boolean isGo2GoodsDetail = false;
    /**
     * Ids of all appended goods in display order; cleared together with the goods list.
     */
    private List<Long> mGoodsIndexes = new ArrayList();

    static {
        initJoinPoints();
    }

    public MergeGoodListPresenter(MergeGoodListActivity target) {
        super(target);
    }

    /**
     * Applies one list response. A selector refresh first drops the old rows, so a filter result
     * replaces the list instead of being added to it.
     */
    private void bindData(MergeGoodListVO mergeGoodListVO, boolean isLoadMore) {
        if (this.isSelectorRefresh) {
            clearGoods();
        }
        ((MergeGoodListActivity) this.target).setSepLineVisible(false);
        ((MergeGoodListActivity) this.target).setTitle(mergeGoodListVO.promTitle);
        // The blank view appears only when there are no existing rows, no new items and no
        // selector refresh. A first load that returns an empty itemList therefore shows it, while
        // an empty filtered result shows the placeholder row.
        if (this.mTAdapterItems.size() != 0 || !CollectionUtils.isEmpty(mergeGoodListVO.itemList) || this.isSelectorRefresh) {
            ((MergeGoodListActivity) this.target).showBlankView(false);
        } else {
            ((MergeGoodListActivity) this.target).showBlankView(true);
        }
        refreshAdapter(mergeGoodListVO, mergeGoodListVO.hasMore, isLoadMore);
        if (!CollectionUtils.isEmpty(mergeGoodListVO.categoryL1List)) {
            this.mSelectorModel.showCategories(mergeGoodListVO.categoryL1List);
        }
        ((MergeGoodListActivity) this.target).setHasMore(this.mHasMore);
        // Cleared last because refreshAdapter relies on it to decide whether to add the
        // empty-filter placeholder.
        this.isSelectorRefresh = false;
    }

    /**
     * Resets every piece of paging state together: rows, builder state, cursor and id list. If one
     * of them were left behind, the next page would use a stale cursor or stale grouping.
     */
    private void clearGoods() {
        this.mTAdapterItems.clear();
        this.mCommodityListWrap.reset();
        this.mLastItemId = -1L;
        this.mRecycleViewAdapter.notifyDataSetChanged();
        this.mGoodsIndexes.clear();
    }

    private void getBottomBarData() {
        if (this.mType == 1) {
            // The response arrives at onHttpSuccessResponse under the MergeGoodBarRequest class
            // name.
            putRequest(new MergeGoodBarRequest(this.mPromotionId).query(this));
        }
    }

    private void getParams() {
        // Intent defaults: promotion id -2, source 0, type 0, and autopop 0, which means the
        // dialog is not opened automatically.
        this.mPromotionId = IntentUtils.getLongExtra(((MergeGoodListActivity) this.target).getIntent(), "promotionid", -2L);
        this.mSource = IntentUtils.getIntExtra(((MergeGoodListActivity) this.target).getIntent(), "source", 0);
        this.mType = IntentUtils.getIntExtra(((MergeGoodListActivity) this.target).getIntent(), "type", 0);
        this.mAutoCallDialog = IntentUtils.getIntExtra(((MergeGoodListActivity) this.target).getIntent(), "autopop", 0) == 1;
    }

    /**
     * Reloads from the first page with the current selector state. The cursor is sent as 0, the
     * loading flag is cleared so the response is bound as a fresh list, and the old rows are
     * cleared only once the response arrives.
     */
    private void loadByFilter() {
        this.isSelectorRefresh = true;
        this.mIsLoadingMore = false;
        this.mLastItemId = 0L;
        ((MergeGoodListActivity) this.target).scrollToTop();
        resetVerticalScroll();
        loadData(true);
    }

    private void loadData(boolean showLoading) {
        if (showLoading) {
            LoadingDialogHelper.show(this.target, true);
        }
        // Requests one page of 20 items after mLastItemId, using the selector's sort order,
        // direction, filter value and min/max price, plus the price range id and source.
        new MergeGoodListRequest(this.mPromotionId, 0, this.mLastItemId, 20, this.mSelectorModel.getSortType(), this.mSelectorModel.isDescending(), this.mSelectorModel.getFilterValue(), this.mPriceRangeId, this.mSource, this.mSelectorModel.getMinPrice(), this.mSelectorModel.getMaxPrice()).query(this);
    }

    /**
     * Full restart after an account change: drops the rows, returns the selector to its defaults
     * and loads the first page again with the loading dialog.
     */
    private void reset() {
        clearGoods();
        this.mSelectorModel.reset();
        loadData(true);
    }

    /**
     * Fills the header area of a first page. With showRemainTime it shows a day/hour text or a
     * live countdown; without it, the tip info is passed to setValidDate.
     */
    private void setSaleTagLayout(MergeGoodListVO mergeGoodListVO) {
        if (mergeGoodListVO.showRemainTime) {
            ((MergeGoodListActivity) this.target).validDateLayout.setVisibility(View.VISIBLE);
            long remainTime = mergeGoodListVO.remainTime;
            // A full day or more shows days and hours. For example, 90000000 ms gives
            // 90000000/86400000 = 1 day and (90000000/3600000) % 24 = 25 % 24 = 1 hour. Anything
            // shorter uses the ticking countdown.
            if (remainTime >= 86400000) {
                String remainDesc = StringUtils2.format3(ResourceUtil.getString2(R.string.red_coupon_expire_time_format), Long.valueOf(mergeGoodListVO.remainTime / 86400000), Long.valueOf((mergeGoodListVO.remainTime / 3600000) % 24));
                ((MergeGoodListActivity) this.target).validDateDesc.setVisibility(View.VISIBLE);
                ((MergeGoodListActivity) this.target).validDateDesc.setText(String.format("%s%s", ResourceUtil.getString2(R.string.sale_end_time), remainDesc));
            } else if (remainTime <= 0) {
                // A time that is already zero or negative is shown through the same ended state
                // that the countdown reaches when it finishes.
                onFinish();
            } else {
                ((MergeGoodListActivity) this.target).countDownLayout.setVisibility(View.VISIBLE);
                // Cancels any earlier timer so that a repeated first-page response leaves only one
                // countdown updating the view.
                if (this.mMergeCountDown != null) {
                    this.mMergeCountDown.cancel();
                }
                this.mMergeCountDown = new MergeCountDownHelper(mergeGoodListVO.remainTime);
                this.mMergeCountDown.setListener(this);
                this.mMergeCountDown.start();
            }
            PromotionTipInfoVO promotionTipInfoVO = mergeGoodListVO.tipInfoVO;
            if (promotionTipInfoVO != null && !TextUtils.isEmpty(promotionTipInfoVO.conflictCouponDesc)) {
                ((MergeGoodListActivity) this.target).conflictCouponDesc.setVisibility(View.VISIBLE);
                ((MergeGoodListActivity) this.target).conflictCouponDesc.setText(mergeGoodListVO.tipInfoVO.conflictCouponDesc);
                return;
            }
            return;
        }
        // Reached only when showRemainTime is false; the tip is applied if it has either a time
        // description or a conflicting-coupon description.
        PromotionTipInfoVO promotionTipInfoVO = mergeGoodListVO.tipInfoVO;
        if (promotionTipInfoVO != null && (!TextUtils.isEmpty(promotionTipInfoVO.timeDesc) || !TextUtils.isEmpty(mergeGoodListVO.tipInfoVO.conflictCouponDesc))) {
            ((MergeGoodListActivity) this.target).setValidDate(mergeGoodListVO.tipInfoVO);
        }
    }

    /**
     * Must run before any other method here. Every later method uses mSelectorModel,
     * mRecycleViewAdapter and mCommodityListWrap, which are created here, and reads the intent
     * parameters loaded first.
     */
    public void init(HTRefreshRecyclerView hTRefreshRecyclerView, SelectorView selectorView, ViewGroup viewGroup) {
        getParams();
        this.mSelectorModel = new SelectorPanel(SelectorHelper.getPriceOptions());
        this.mSelectorModel.attach(this.target, viewGroup);
        this.mSelectorModel.setSelectorListener(this);
        selectorView.setSelectorData(this.mSelectorModel);
        this.mRecycleViewAdapter = new TRecycleViewAdapter(this.target, this.viewHolders, this.mTAdapterItems);
        hTRefreshRecyclerView.setAdapter(this.mRecycleViewAdapter);
        this.mCommodityListWrap = new CategoryGoodsBuilder();
        // The presenter receives the adapter's item events through onEventNotify.
        this.mRecycleViewAdapter.setEventListener(this);
        LoadingDialogHelper.show(this.target, true);
        ((MergeGoodListActivity) this.target).setBottomBarVisibility(this.mType);
        loadData(true);
        // The list and bottom-bar requests are both started here without waiting for each other,
        // so their responses can arrive in either order.
        getBottomBarData();
    }

    @Override
    public void onClick(View view) {
        // Passes the join point for this click to the click hook before the view id is checked.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        ClickHookAspect.getInstance().onClick(joinPoint);
        int id = view.getId();
        int giftButtonId = R.id.btn_get_gift;
        if (id == giftButtonId) {
            // The button's current label is passed on as the dialog text and tracked.
            String buttonText = ((TextView) ((MergeGoodListActivity) this.target).findViewById(giftButtonId)).getText().toString();
            openGiftDialog(this.mBottomLittleSumVO, buttonText);
            TrackEvents.clickCartPickPromPick(buttonText);
        } else if (id == R.id.btn_merge_goods_back_cart) {
            // A source of -1 closes this screen. Any other source opens the shopping cart screen.
            if (this.mSource == -1) {
                ((MergeGoodListActivity) this.target).finish();
            } else {
                GoodsToShoppingCartActivity.start(this.target);
            }
            TrackEvents.clickCartPickPromBackToCart();
        }
        // Checked separately from the id branches, so a FloatButton click also scrolls the list to
        // the top.
        if (view instanceof FloatButton) {
            ((MergeGoodListActivity) this.target).scrollToTop();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration here is paired with unregister in onDestroy; the three @Subscribe handlers
        // receive events only between the two.
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so that it stops calling onProcess and onFinish after the screen is
        // gone.
        if (this.mMergeCountDown != null) {
            this.mMergeCountDown.cancel();
        }
        EventBusManager.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent logInEvent) {
        reset();
    }

    @Override
    public boolean onEventNotify(String event, View view, int position, Object... params) {
        if (EventNames.isClickEvent(event)) {
            int id = view.getId();
            if ((id == R.id.left_goods_item || id == R.id.right_goods_item) && params != null && params.length >= 1) {
                Object firstParam = params[0];
                if (firstParam instanceof Bundle) {
                    // The sequence number is reported one-based; the Bundle value 0 is tracked as
                    // position 1, and a missing value -1 becomes 0.
                    TrackEvents.clickCartPickPromItem(((Bundle) firstParam).getLong("goodsId", -1L), ((Bundle) params[0]).getInt("goodsSequen", -1) + 1, this.mPromotionId);
                }
            }
        } else if (TextUtils.equals("ADD_TO_SHOPPINCART_SUCCESS", event)) {
            // For this event, params[0] is expected to be a MiniCartVO and params[1] a Long. The
            // casts throw if the adapter sends anything else. The bottom bar is refreshed so its
            // totals include the added goods.
            getBottomBarData();
            TrackEvents.trackAddCartPickPromSuccess((Long) params[1], this.mPromotionId);
            EventBusManager.getInstance().post(new PopUpdateEvent(TabType.ShoppingCart, ((MiniCartVO) params[0]).countCornerMark));
            Toaster.showResId(R.string.add_to_car_success);
        } else if (TextUtils.equals("ADD_TO_SHOPPINCART_CLICK", event) && params != null && (params[0] instanceof CategoryItemVO)) {
            TrackEvents.clickCartPickPromAddToCart(this.mPromotionId, ((CategoryItemVO) params[0]).id);
        }
        return false;
    }

    @Override
    public void onFinish() {
        ((MergeGoodListActivity) this.target).countDownLayout.setVisibility(View.GONE);
        ((MergeGoodListActivity) this.target).validDateDesc.setVisibility(View.VISIBLE);
        ((MergeGoodListActivity) this.target).validDateDesc.setText(ResourceUtil.getString2(R.string.sale_end));
    }

    @Override
    public void onHttpErrorResponse(int requestId, String name, int errorCode, String errorMsg) {
        if (isFinishing()) {
            return;
        }
        LoadingDialogHelper.dismiss(this.target);
        if (name.equals(MergeGoodListRequest.class.getName())) {
            ((MergeGoodListActivity) this.target).setHasMore(this.mHasMore);
            // The fourth argument is true only when the failed request was not a load-more page.
            ErrorHandler.showError((MergeGoodListActivity) this.target, errorCode, errorMsg, !this.mIsLoadingMore, new View.OnClickListener() {
                public static JoinPoint.StaticPart onClickJoinPoint;

                static {
                    initJoinPoints();
                }

                public static void initJoinPoints() {
                    // lookupClass() resolves to this anonymous listener class
                    Factory joinPointFactory = new Factory("MergeGoodListPresenter.java", MethodHandles.lookup().lookupClass());
                    onClickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.shoppingcart.presenter.MergeGoodListPresenter$2", "android.view.View", "view", "", "void"), 378);
                }

                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
                    ClickHookAspect.getInstance().onClick(joinPoint);
                    LoadingDialogHelper.show((Activity) MergeGoodListPresenter.this.target, true);
                    ((MergeGoodListActivity) MergeGoodListPresenter.this.target).setSepLineVisible(true);
                    MergeGoodListPresenter.this.resetVerticalScroll();
                    ((MergeGoodListActivity) MergeGoodListPresenter.this.target).showFloatButton(false);
                    MergeGoodListPresenter.this.clearGoods();
                    MergeGoodListPresenter.this.loadData(true);
                }
            });
            // Clearing the flag means the next successful response is bound as a fresh list, not
            // as an appended page.
            this.mIsLoadingMore = false;
            return;
        }
        ErrorHandler.showError((MergeGoodListActivity) this.target, errorCode, errorMsg, false, null);
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String name, Object result) {
        if (isFinishing()) {
            return;
        }
        ((MergeGoodListActivity) this.target).showErrorView(false);
        if (TextUtils.equals(MergeGoodListRequest.class.getName(), name)) {
            LoadingDialogHelper.dismiss(this.target);
            bindData((MergeGoodListVO) result, this.mIsLoadingMore);
            // The load-more flag is cleared only after the list response.
            this.mIsLoadingMore = false;
        } else if (TextUtils.equals(MergeGoodBarRequest.class.getName(), name)) {
            if (result instanceof MergeGoodBarVO) {
                MergeGoodBarVO mergeGoodBarVO = (MergeGoodBarVO) result;
                this.mBottomLittleSumVO = mergeGoodBarVO;
                ((MergeGoodListActivity) this.target).renderBottomBar(mergeGoodBarVO);
                // The automatic dialog opens at most once. The flag is cleared only when it opens,
                // so later bar refreshes after adding goods do not open it again.
                if (this.mIsFirstGetBottomTip) {
                    if (this.mAutoCallDialog) {
                        this.mIsFirstGetBottomTip = false;
                        openGiftDialog(this.mBottomLittleSumVO, ((TextView) ((MergeGoodListActivity) this.target).findViewById(R.id.btn_get_gift)).getText().toString());
                    }
                }
            }
        } else {
            // Any other request name only dismisses the loading dialog.
            LoadingDialogHelper.dismiss(this.target);
        }
    }

    @Override
    public void onLoadMore() {
        loadData(false);
        this.mIsLoadingMore = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isGo2GoodsDetail) {
            getBottomBarData();
            this.isGo2GoodsDetail = false;
        }
    }

    @Override
    public boolean onSelectorClick(int type, boolean selectedAgain) {
        if (type == 4) {
            if (this.mSelectorModel.isCategoryVisible()) {
                this.mSelectorModel.setCategoryVisible(false, 0);
            } else {
                this.mSelectorModel.setCategoryVisible(true, 0);
            }
        } else if (type == 9) {
            TrackEvents.clickCartPickPromFilterPrice();
            this.mSelectorModel.togglePrice(0);
        } else if (selectedAgain) {
            ((MergeGoodListActivity) this.target).scrollToTop();
            return false;
        } else {
            loadByFilter();
        }
        return true;
    }

    /**
     * Returns without a dialog when there is no bar data or no button data. promType 6 opens the
     * add-buy list; every other type opens the full-gift list. Both receive this presenter as the
     * AddSuccessListener.
     */
    public void openGiftDialog(MergeGoodBarVO mergeGoodBarVO, String str) {
        if (mergeGoodBarVO == null) {
            return;
        }
        ItemPoolBtnVO itemPoolBtnVO = mergeGoodBarVO.btnVO;
        if (itemPoolBtnVO == null) {
            return;
        }
        if (itemPoolBtnVO.promType == 6) {
            AddBuyListDialog.newInstance(((MergeGoodListActivity) this.target).getActivity(), mergeGoodBarVO.btnVO.promotionId, str, this).loadFullGiftList();
        } else {
            FullGiftListDialog.newInstance(((MergeGoodListActivity) this.target).getActivity(), mergeGoodBarVO.btnVO.promotionId, str, this).loadFullGiftList();
        }
    }

    /**
     * Appends one page. A first page or a filter page also adds the header rows: an optional
     * limitation text followed by a spacer. An empty page adds the full-height placeholder only
     * after a selector change; otherwise the list and mHasMore stay as they were.
     */
    public void refreshAdapter(MergeGoodListVO mergeGoodListVO, boolean hasMore, boolean isLoadMore) {
        if (mergeGoodListVO != null && !CollectionUtils.isEmpty(mergeGoodListVO.itemList)) {
            if (!isLoadMore) {
                setSaleTagLayout(mergeGoodListVO);
                if (!TextUtils.isEmpty(mergeGoodListVO.promLimitation)) {
                    this.mTAdapterItems.add(new SalesDescViewHolderItem(mergeGoodListVO.promLimitation));
                }
                this.mTAdapterItems.add(new DecorationSpaceViewHolderItem());
            }
            this.mHasMore = hasMore;
            // Tags each item with the promotion id and a cart source code: 4 when the screen
            // source is 3, otherwise 3.
            AddToShoppingcartUtil.applyCartExtra(mergeGoodListVO.itemList, this.mPromotionId, this.mSource == 3 ? 4 : 3, "", "");
            // The builder adds rows to the shared list and returns the new cursor, which the next
            // loadData sends.
            this.mLastItemId = this.mCommodityListWrap.appendCategoryItemsSimple(this.mTAdapterItems, mergeGoodListVO.itemList, this.mHasMore, this.mLastItemId, null);
            for (CategoryItemVO categoryItemVO : mergeGoodListVO.itemList) {
                this.mGoodsIndexes.add(Long.valueOf(categoryItemVO.id));
            }
            this.mRecycleViewAdapter.notifyDataSetChanged();
        } else if (this.isSelectorRefresh) {
            // The placeholder is as tall as the recycler view, so the empty-filter view fills the
            // visible area.
            this.mTAdapterItems.add(new IntegerViewItem(38, ((MergeGoodListActivity) this.target).getRecyclerViewHeight()));
            this.mHasMore = false;
            this.mRecycleViewAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent logoutEvent) {
        reset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PremiumMemberEnrollSucceedEvent premiumMemberEnrollSucceedEvent) {
        reset();
    }

    private static void initJoinPoints() {
        // Builds the static join point that onClick uses; it runs once when the class is loaded.
        Factory joinPointFactory = new Factory("MergeGoodListPresenter.java", MergeGoodListPresenter.class);
        onClickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.shoppingcart.presenter.MergeGoodListPresenter", "android.view.View", "v", "", "void"), 394);
    }

    @Override
    public void onAddSuccess() {
        getBottomBarData();
    }

    @Override
    public void onFloatWindowSelectFinish() {
        loadByFilter();
    }

    @Override
    public void onProcess(long hours, long minutes, long seconds, long subSecond) {
        ((MergeGoodListActivity) this.target).setCountDownDesc(StringUtils2.format3("%02d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)), String.valueOf(subSecond));
    }

    public void viewCartPick() {
        // Sends the page-view tracking event for the current promotion id.
        TrackEvents.viewCartPickProm(this.mPromotionId);
    }
}
