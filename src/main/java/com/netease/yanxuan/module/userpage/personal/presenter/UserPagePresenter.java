/*
 * Drives the personal-page screen of a fragment: it turns the data held by the
 * UserPageManageViewModel singleton into an ordered list of recycler rows, reloads and pages that
 * data as the fragment resumes or scrolls, and opens popups and other screens from the results.
 * onResume picks a reload path from network and login state plus two flags (a static tab-click
 * flag and a relogin flag set by a logout event), while bindAllData or bindBlankData rebuilds
 * mTAdapterItems and notifies the adapter built in initRecyclerViewAdapter. A countdown registered
 * through CountDownManager runs while the guide area has time left; each tick lowers that time and
 * passes it on to per-row sub-timers held in mScheduleTimerManager. Row events and HTTP results
 * come back through onEventNotify and the callback methods, which pass them to the tracker or to
 * the lazily made UserPageHttpManager.
 */
package com.netease.yanxuan.module.userpage.personal.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.account.UserSession;
import common.adapter.ItemModel;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.util3.CollectionUtils;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import ht.org.greenrobot.eventbus2.Subscribe;
import events.EventNotifier;
import http.user.UserRecommendRequest;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;
import app.order.dialog.UnpaidOrderRemindDialog;
import app.login.relate.RelateMobileCheckRequest;
import app.user.popup.UserPopWindowsRequest;
import http.request.misc.EventReportRequest;
import app.request.UnpayNumRequest;
import router.SchemeRouter;
import popup2.SaveMoneyCardDialogBuilder;
import stats.mypage.MyPageTracker;
import app.track.ClickHookAspect;
import app.track.TrackEvents;
import app.tracking.SettingsTracker;
import app.userutil.NetworkErrorToast;
import app.util.CountDownManager;
import app.util.HandlerUtil;
import app.util.ResourceUtil;
import app.util.TimerInterceptorHub;
import view.ViewFinder;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.mainpage.UnPayStatus;
import com.netease.talnolor.httptask.related.RecommendGoodsVO;
import com.netease.talnolor.httptask.userpage.common.UserPageDialogModelVO;
import com.netease.talnolor.httptask.userpage.order.OrderModel;
import com.netease.talnolor.httptask.userpage.order.UserCenterGuideAreaVO;
import com.netease.yanxuan.httptask.userpage.userdetail.PointsEntranceVO;
import com.netease.yanxuan.httptask.userpage.userdetail.SuperMcEntranceVO;
import com.netease.yanxuan.httptask.userpage.userdetail.UserCenterSpmcBenefitsVO;
import com.netease.yanxuan.module.base.floaticon.FloatingIconDataEvent;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.curtain.Curtain;
import com.netease.yanxuan.module.curtain.CurtainManager;
import com.netease.yanxuan.module.login.association.AssociateMobileActivity;
import com.netease.yanxuan.module.login.association.AssociationStateModel;
import com.netease.yanxuan.module.orderform.activity.OrderAggregationActivity;
import com.netease.yanxuan.module.orderform.viewholder.RecyclerViewItemDecorationViewHolder;
import com.netease.talnolor.module.orderform.viewholder.item.RecyclerViewItemDecorationViewHolderItem;
import com.netease.yanxuan.module.setting.activity.SettingActivity;
import com.netease.yanxuan.module.userpage.member.SetProIconHelper;
import com.netease.yanxuan.module.userpage.personal.activity.PersonalInfoActivity;
import com.netease.yanxuan.module.userpage.personal.activity.UserPageFragment;
import com.netease.yanxuan.module.userpage.personal.manager.UserPageHttpManager;
import com.netease.yanxuan.module.userpage.personal.model.CategoryItemVOWrapper;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.viewholder.UserCardViewHolder;
import com.netease.yanxuan.module.userpage.personal.viewholder.UserFundViewHolder;
import com.netease.yanxuan.module.userpage.personal.viewholder.UserPageBannerViewHolder;
import com.netease.yanxuan.module.userpage.personal.viewholder.UserPageHeaderInfoViewHolder;
import com.netease.yanxuan.module.userpage.personal.viewholder.UserPageIconContentViewHolder;
import com.netease.yanxuan.module.userpage.personal.viewholder.UserPageOrderViewHolder;
import com.netease.yanxuan.module.userpage.personal.viewholder.UserPageProViewHolder;
import com.netease.yanxuan.module.userpage.personal.viewholder.UserPagePromotionEntranceViewHolder;
import com.netease.yanxuan.module.userpage.personal.viewholder.UserPageRecHeaderViewHolder;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPageBannerViewHolderItem;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPageCardViewHolderItem;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPageFundViewHolderItem;
import com.netease.yanxuan.module.userpage.personal.viewholder.item.UserPageIconContentViewHolderItem;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPageInfoViewHolderItem;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPageOrderViewHolderItem;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPageProViewHolderItem;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPagePromotionEntranceViewHolderItem;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPageRecHeaderItem;
import com.netease.yanxuan.module.userpage.subviewholder.UserPageBottomGoodsDividerHolder;
import com.netease.yanxuan.module.userpage.subviewholder.UserPageBottomRecommendGoodsViewHolder;
import com.netease.yanxuan.module.userpage.subviewholder.UserPageSubDividerViewHolderItem;
import com.netease.yanxuan.module.userpage.subviewholder.UserPageSubRecommendGoodsViewHolderItem;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.domain.GuessLikeRefreshEvent;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The presenter listens to adapter row events, pull-to-refresh and load-more, the shared
 * countdown, and acts as host for sub-timers that rows register with it.
 */
public class UserPagePresenter extends BaseFragmentPresenter<UserPageFragment>
        implements EventNotifier, OnRefreshListener, OnLoadMoreListener, CountDownManager.CountDownListener, TimerInterceptorHub.SubTimerHost {


    /**
     * Maps each view type id to the holder class that draws it; every ItemModel that bindAllData
     * or bindBlankData adds must report one of these keys, because notifyDataByViewType matches
     * rows by the same ids. Integer.MAX_VALUE is the key used for the plain decoration row.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> USERPAGE_VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(19, UserPageHeaderInfoViewHolder.class);
            put(13, UserFundViewHolder.class);
            put(21, UserCardViewHolder.class);
            put(16, UserPageProViewHolder.class);
            put(18, UserPageOrderViewHolder.class);
            put(Integer.MAX_VALUE, RecyclerViewItemDecorationViewHolder.class);
            put(12, UserPageBannerViewHolder.class);
            put(17, UserPageIconContentViewHolder.class);
            put(24, UserPagePromotionEntranceViewHolder.class);
            put(11, UserPageRecHeaderViewHolder.class);
            put(1, UserPageBottomRecommendGoodsViewHolder.class);
            put(2, UserPageBottomGoodsDividerHolder.class);
        }
    };
    /**
     * Static flag that onResume reads and clears; when set, resume resets tracking, reloads assets
     * and asks for the unpaid-order status instead of doing a plain refresh.
     */
    public static boolean sIsClickUserPageTab = false;
    /**
     * Row list filled by the bind methods; the adapter receives it at creation, and every rebuild
     * clears it first, so row positions are valid only until the next bind.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();
    /**
     * Sub-timers registered by rows; it is cleared on each rebuild so rows from an earlier list
     * stop getting ticks, and onIntercept feeds it the elapsed time while the countdown runs.
     */
    private TimerInterceptorHub mScheduleTimerManager;
    private UserPageHttpManager mHttpManager;
    private TRecycleViewAdapter mRecyclerViewViewAdapter;
    /**
     * Guide curtains reported by rows through onEventNotify, keyed by the Integer they send;
     * showInitGuide reads keys 1 to 3.
     */
    private HashMap<Integer, Curtain> mCurtainViewMap = new HashMap<>();
    /**
     * Set one second after a logout event and cleared by the next logged-in resume, which then
     * scrolls to the top and reloads assets.
     */
    private boolean mReLogin = false;
    /**
     * True until the first full bindAllData finishes, so callers can tell whether the page was
     * ever filled.
     */
    private boolean mFirstUserPageTabClick = true;

    private MyPageTracker mStatistics = new MyPageTracker();

    /**
     * Reacts to changes of the pro-state LiveData by asking SetProIconHelper to show its icon
     * dialog; it is attached in onResume and removed in onPause, so it fires only while the page
     * is resumed.
     */
    private Observer<Boolean> observer = newState -> {
        SetProIconHelper.showIconDialogIfNeeded(getActivity());
    };

    public UserPagePresenter(UserPageFragment userPageFragment) {
        super(userPageFragment);
        mScheduleTimerManager = new TimerInterceptorHub();
    }

    public UserPageFragment getTarget() {
        return target;
    }

    /**
     * Creates the HTTP manager on first use with this presenter as its owner, so every later call
     * shares one instance.
     */
    private UserPageHttpManager getHttpManager() {
        if (mHttpManager == null) {
            mHttpManager = new UserPageHttpManager(this);
        }
        return mHttpManager;
    }

    /**
     * A logout arrives on the main thread, but the relogin flag is only set after a 1000 ms delay
     * through HandlerUtil, so a resume that happens within that second does not take the relogin
     * path.
     */
    @Subscribe(threadMode = ht.org.greenrobot.eventbus2.ThreadMode.MAIN)
    public void onEventThreadMain(LogoutEvent event) {
        HandlerUtil.postDelayed2(new Runnable() {
            @Override
            public void run() {
                mReLogin = true;
            }
        }, 1000);

    }

    public boolean isFirstUserPageTabClick() {
        return mFirstUserPageTabClick;
    }

    /**
     * Registers on the event bus for the logout, floating-icon and guess-like events; onDestroy
     * unregisters.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Observer and presenter registration run before the network and login check, so they happen
     * even when the reload is skipped. Of the three reload paths, a tab click wins over a pending
     * relogin and clears that flag too; a relogin alone resets scroll and sticky layout; otherwise
     * only the view model is refreshed. queryAll runs on every logged-in, online resume whatever
     * the path.
     */
    @Override
    public void onResume() {
        super.onResume();

        SetProIconHelper.getProStateLiveData().observe(target, observer);
        UserPageManageViewModel.getInstance().setPresenter(this);
        if (!NetworkUtil.isNetworkAvailable() || !UserSession.isLogin()) {
            return;
        }
        getHttpManager().queryAll();
        if (UserPagePresenter.sIsClickUserPageTab) {
            sIsClickUserPageTab = false;
            MyPageTracker.reset();
            getHttpManager().reloadUserAssets();
            if (mReLogin) {
                mReLogin = false;
            }
            getUnPayStatus();
        } else if (mReLogin) {
            MyPageTracker.reset();
            target.hideStickyLayout();
            target.scrollToTop();
            mReLogin = false;
            getHttpManager().reloadUserAssets();
        } else {
            UserPageManageViewModel.getInstance().refresh();
        }

    }

    /**
     * Undoes the resume work: the LiveData observer is detached, view-model status reset and the
     * countdown stopped; resetTimer is what registers the countdown again.
     */
    @Override
    public void onPause() {
        super.onPause();
        SetProIconHelper.getProStateLiveData().removeObserver(observer);
        UserPageManageViewModel.getInstance().resetStatus();
        CountDownManager.unregister(this);
    }

    /**
     * The loading dialog doubles as a busy guard: while it is shown a second load-more returns at
     * once. The refresh view is told whether more data exists before any request, and nothing is
     * sent when the view model says the list is finished.
     */
    @Override
    public void onLoadMore() {
        if (LoadingDialogHelper.isShowing(getActivity())) {
            return;
        }

        boolean hasMore = UserPageManageViewModel.getInstance().isRecHasMore();
        target.setRefreshCompleted(hasMore);
        if (!hasMore) {
            return;
        }

        LoadingDialogHelper.show(getActivity(), false);

        // The request carries the id of the last shown item and the ids already loaded, read from
        // the view model that earlier pages filled.
        RecommendGoodsVO recommendGoodsVO = UserPageManageViewModel.getInstance().getRecommendGoodsVO();
        long lastId = UserPageManageViewModel.getInstance().getLastItemId();
        UserRecommendRequest recommendGoodsRequest = new UserRecommendRequest(lastId, recommendGoodsVO.itemIds);
        recommendGoodsRequest.query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int tid, String className, Object result) {
                LoadingDialogHelper.dismiss(getActivity());
                // On a page of results the has-more flag and last id are stored first; an empty
                // page gives a last id of -1. The items are then appended and the whole list
                // rebuilt through bindAllData rather than inserted in place.
                if (result instanceof RecommendGoodsVO) {
                    RecommendGoodsVO goodsVO = (RecommendGoodsVO) result;
                    UserPageManageViewModel.getInstance().setRecHasMore(goodsVO.hasMore);
                    CategoryItemVO lastGoods = CollectionUtils.lastOrNull(goodsVO.itemList);
                    UserPageManageViewModel.getInstance().setLastItemId(lastGoods == null ? -1L : lastGoods.id);
                    UserPageManageViewModel.getInstance().appendRecommendGoodsVO(goodsVO.itemList, goodsVO.itemIds);
                    bindAllData();
                } else {
                    target.setRefreshCompleted(false);
                }
            }

            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
                LoadingDialogHelper.dismiss(getActivity());
                target.setRefreshCompleted(false);
            }
        });
    }

    /**
     * Rebuilds every row from the view model in a fixed order: header info, then fund and card
     * rows when fund data exists, the pro block, the order block, the icon grid, optional
     * promotion-entry and banner sections each preceded by a decoration, and finally the
     * recommendation grid. The adapter must already exist from initRecyclerViewAdapter, since the
     * method ends by notifying it.
     */
    public void bindAllData() {
        final UserPageManageViewModel userPageManageViewModel = UserPageManageViewModel.getInstance();
        if (userPageManageViewModel == null) {
            return;
        } else {
            mTAdapterItems.clear();
            mScheduleTimerManager.clearListeners();
            mTAdapterItems.add(new UserPageInfoViewHolderItem(userPageManageViewModel));

            if (userPageManageViewModel.getMyFundInfoVO() != null) {
                mTAdapterItems.add(new UserPageFundViewHolderItem(userPageManageViewModel.getMyFundInfoVO()));
                // The card row and its decoration are added only when the fund data holds at least
                // one card.
                if (!CollectionUtils.isEmpty(userPageManageViewModel.getMyFundInfoVO().cardList)) {
                    mTAdapterItems.add(new UserPageCardViewHolderItem(userPageManageViewModel.getMyFundInfoVO()));
                    mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
                }
            }

            UserCenterSpmcBenefitsVO proData = userPageManageViewModel.getProData();
            if (proData != null) {
                mTAdapterItems.add(new UserPageProViewHolderItem(proData));
                mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
            }

            // The order row is always added, even when the guide area and order status in the view
            // model are null.
            OrderModel model = new OrderModel();
            model.guideVO = userPageManageViewModel.getGuideAreaVO();
            model.orderStatusModel = userPageManageViewModel.getOrderStatusVO();
            mTAdapterItems.add(new UserPageOrderViewHolderItem(model, this));
            mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());

            mTAdapterItems.add(new UserPageIconContentViewHolderItem());

            if (!CollectionUtils.isEmpty(userPageManageViewModel.getBenefitResultVO())) {
                mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
                mTAdapterItems.add(new UserPagePromotionEntranceViewHolderItem(userPageManageViewModel.getBenefitResultVO()));
            }

            if (userPageManageViewModel.getUserPromotionVO() != null && !CollectionUtils.isEmpty(userPageManageViewModel.getUserPromotionVO().promotions)) {
                mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
                mTAdapterItems.add(new UserPageBannerViewHolderItem(userPageManageViewModel.getUserPromotionVO()));
            }

            // With no recommendations the list ends in a single decoration; otherwise a header row
            // comes first and the goods follow two per row.
            final boolean recListNotEmpty = userPageManageViewModel.getRecommendGoodsVO() != null && !CollectionUtils.isEmpty(userPageManageViewModel.getRecommendGoodsVO().itemList);
            if (!recListNotEmpty) {
                mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
            } else {
                    mTAdapterItems.add(new UserPageRecHeaderItem());
                    List<CategoryItemVO> categoryItemVOS = userPageManageViewModel.getRecommendGoodsVO().itemList;
                    // Walks the goods in steps of two; sequen is the 1-based position of the row's
                    // first item. With 5 items: index 0 gives items 0 and 1 with sequen 1, index 2
                    // gives items 2 and 3 with sequen 3, and index 4 gives sequen 5, equal to the
                    // size, so the last row holds item 4 alone.
                    for (int index = 0; index < categoryItemVOS.size(); index = index + 2) {
                        int sequen = index + 1;
                        if (sequen == categoryItemVOS.size()) {
                            // The sub-list is copied into a new ArrayList because a subList view
                            // is tied to its backing list and becomes unusable once
                            // appendRecommendGoodsVO changes that list structurally.
                            List<CategoryItemVO> line = new ArrayList<>(categoryItemVOS.subList(index, sequen));
                            // A row containing a null item is dropped whole, along with its
                            // divider, and the loop moves on to the next pair.
                            if (isAnyNullInList(line)) {
                                continue;
                            }
                            CategoryItemVOWrapper wrapper = new CategoryItemVOWrapper();
                            wrapper.sequen = sequen;
                            wrapper.rcmdVer = userPageManageViewModel.getRecommendGoodsVO().rcmdVer;
                            wrapper.categoryItemVOS = line;
                            wrapper.isRecommendPage = true;
                            mTAdapterItems.add(new UserPageSubRecommendGoodsViewHolderItem(wrapper));
                            mTAdapterItems.add(new UserPageSubDividerViewHolderItem());
                        } else {
                            List<CategoryItemVO> line = new ArrayList<>(categoryItemVOS.subList(index, sequen + 1));
                            if (isAnyNullInList(line)) {
                                continue;
                            }
                            CategoryItemVOWrapper wrapper = new CategoryItemVOWrapper();
                            wrapper.sequen = sequen;
                            wrapper.rcmdVer = userPageManageViewModel.getRecommendGoodsVO().rcmdVer;
                            wrapper.categoryItemVOS = line;
                            wrapper.isRecommendPage = true;
                            mTAdapterItems.add(new UserPageSubRecommendGoodsViewHolderItem(wrapper));
                            mTAdapterItems.add(new UserPageSubDividerViewHolderItem());
                        }
                    }

            }
            mRecyclerViewViewAdapter.notifyDataSetChanged();
            // Cleared only after a full bind; bindBlankData leaves it unchanged.
            mFirstUserPageTabClick = false;
        }
    }


    /**
     * 判断集合里面是否有空值
     */
    private boolean isAnyNullInList(List<CategoryItemVO> line) {
        // Returns on the first null found; an empty list gives false.
        for (CategoryItemVO itemVO : line) {
            if (itemVO == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebinds the rows of one view type, as the view model asks when only that section's data
     * changed.
     */
    public void notifyDataByViewType(int viewType) {
        // Every row of the type is notified, so a type used several times, such as the decoration,
        // refreshes all its positions.
        for (int i = 0; i < mTAdapterItems.size(); i++) {
            if (mTAdapterItems.get(i).getViewType() == viewType) {
                mRecyclerViewViewAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Builds the minimal layout from the view model, with header info, order block and icon grid
     * but no fund, pro, promotion or recommendation sections, and clears sub-timers the same way
     * bindAllData does.
     */
    public void bindBlankData() {
        UserPageManageViewModel userPageManageViewModel = UserPageManageViewModel.getInstance();
        if (userPageManageViewModel == null) {
            return;
        }
        mTAdapterItems.clear();
        mScheduleTimerManager.clearListeners();
        mTAdapterItems.add(new UserPageInfoViewHolderItem(userPageManageViewModel));
        OrderModel model = new OrderModel();
        model.guideVO = userPageManageViewModel.getGuideAreaVO();
        model.orderStatusModel = userPageManageViewModel.getOrderStatusVO();
        mTAdapterItems.add(new UserPageOrderViewHolderItem(model, this));
        mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
        mTAdapterItems.add(new RecyclerViewItemDecorationViewHolderItem());
        mTAdapterItems.add(new UserPageIconContentViewHolderItem());
        mRecyclerViewViewAdapter.notifyDataSetChanged();

    }

    /**
     * Creates the adapter over the holder map and the shared row list, routes row events to
     * onEventNotify through this presenter, and lets promotion-entry holders release their state
     * when the recycler recycles them. It must run before any bind method.
     */
    public void initRecyclerViewAdapter(HTRefreshRecyclerView userPageRefreshRecyclerView) {
        mRecyclerViewViewAdapter = new TRecycleViewAdapter(target.getContext(), USERPAGE_VIEW_HOLDERS, mTAdapterItems);
        mRecyclerViewViewAdapter.setEventListener(this);
        userPageRefreshRecyclerView.setRecyclerListener(holder -> {
            if (holder instanceof UserPagePromotionEntranceViewHolder) {
                ((UserPagePromotionEntranceViewHolder) holder).onRecycled();
            }
        });
        userPageRefreshRecyclerView.setAdapter(mRecyclerViewViewAdapter);
    }

    /**
     * Detaching from the view model singleton keeps it from calling back into this presenter after
     * the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UserPageManageViewModel.getInstance().setPresenter(null);
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Sticky subscription: the last floating-icon event posted before registration is still
     * delivered, so the float bar is built even if the data arrived earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FloatingIconDataEvent cardEvent) {
        if (target != null && cardEvent != null) {
            target.initFloatBar();
        }
    }

    /**
     * A guess-like refresh reloads only the user assets, not the whole page.
     */
    @Subscribe(threadMode = ht.org.greenrobot.eventbus2.ThreadMode.MAIN)
    public void onEventMainThread(GuessLikeRefreshEvent event) {
        getHttpManager().reloadUserAssets();
    }

    /**
     * On success the result is cast straight to UnPayStatus and its show flag passed to the
     * fragment's static update method; errors are ignored.
     */
    private void getUnPayStatus() {
        UnpayNumRequest request = new UnpayNumRequest(false);
        request.query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int tid, String className, Object result) {
                UserPageFragment.postUpdateEvent(((UnPayStatus) result).show);
            }

            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
            }
        });
    }

    //region EventNotifier
    @Override
    public boolean onEventNotify(String action, View v, int toPosition, Object... args) {
        // All three branches need the action "onEventName" and are tested in order by argument
        // type: a SuperMcEntranceVO restyles the member area, a Float sets header alpha from
        // scrolling, and a two-element Integer and Curtain pair is stored for the guide. Every
        // event, matched or not, is then passed to the tracker, and true is always returned.
        if (action.equals("onEventName") && args[0] instanceof SuperMcEntranceVO) {
            // 设置 style
            target.updateMemberStyle((SuperMcEntranceVO) args[0]);
        } else if (action.equals("onEventName") && args[0] instanceof Float) {
            float alpha = (float) args[0];
            target.applyScrollAlpha(alpha);
        } else if (action.equals("onEventName") && args.length == 2) {
            if (args[0] instanceof Integer) {
                if (args[1] != null && args[1] instanceof Curtain) {
                    mCurtainViewMap.put((Integer) args[0], (Curtain) args[1]);
                }
            }
        }
        mStatistics.dispatchEvent(action, args);
        return true;
    }
    //endregion

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        // Shared HTTP callbacks of this presenter are forwarded to the manager, which handles the
        // result by transaction id and class name.
        getHttpManager().onHttpSuccessResponse(tid, className, result);
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        getHttpManager().onHttpErrorResponse(tid, className, errorCode, errorMsg);
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        preClinit();
    }

    /**
     * Builds, once when the class loads, the static join-point description of onClick with its
     * View parameter; onClick combines it with the clicked view into a JoinPoint for
     * ClickHookAspect.
     */
    private static void preClinit() {
        Factory factory = new
                Factory("UserPagePresenter.java", UserPagePresenter.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter", "android.view.View", "v", "", "void"), 568);
    }

    /**
     * Pull-to-refresh only stops the spinner; no data is reloaded here.
     */
    @Override
    public void onRefresh() {
        target.stopRefresh();
    }

    public void hideProgressDialog() {
        target.hideProgress();
    }

    public void showProgressDialog() {
        target.showProgress();
    }


    /**
     * Both popups can appear from one response, the first-order refund dialog first and the
     * save-money card second; errors show nothing.
     */
    public void sendDialogRequest() {
        UserPopWindowsRequest request = new UserPopWindowsRequest();
        request.query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int tid, String className, Object result) {
                if (result instanceof UserPageDialogModelVO) {
                    UserPageDialogModelVO dialogModelVO = (UserPageDialogModelVO) result;
                    if (dialogModelVO.firstOrderRefundPopWindowVO != null) {
                        showUnpaidOrderDialog(dialogModelVO);
                    }

                    if (dialogModelVO.saveMoneyCardPopWindowVO != null) {
                        showSaveMoneyCardDialog(dialogModelVO);
                    }
                }
            }

            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Runs only while the guide is enabled and not yet marked shown. The shown mark is set before
     * the curtain count is checked, so one call uses it up even when fewer than three curtains
     * were registered. The guide chains curtains 1, 2 and 3 and releases each curtain when its
     * guide view is tapped.
     */
    private void showInitGuide() {
        if (!UserSession.isUserPageNewGuideShown() && UserSession.isUserpageGuide()) {

            UserSession.markUserPageNewGuideShown();
            if (!CollectionUtils.isMapEmpty(mCurtainViewMap) && mCurtainViewMap.size() == 3) {
                new CurtainManager.CurtainBuilder()
                        .addCurtain(1, mCurtainViewMap.get(1))
                        .addCurtain(2, mCurtainViewMap.get(2))
                        .addCurtain(3, mCurtainViewMap.get(3))
                        .build()
                        .setListener(new CurtainManager.CurtainListener() {
                            @Override
                            public void onShow(int position, ViewFinder curtain) {
                                curtain.findViewById(R.id.guide).setOnClickListener(view -> {
                                    curtain.release();
                                });
                            }

                            @Override
                            public void onFinish() {
                            }
                        });
            }
        }
    }


    /**
     * Reports the popup with event type 15 and its id before showing the card dialog and tracking
     * the impression.
     */
    private void showSaveMoneyCardDialog(final UserPageDialogModelVO dialogModelVO) {
        new EventReportRequest(15, dialogModelVO.popIdStr).query(null);
        new SaveMoneyCardDialogBuilder(target.getContext(), dialogModelVO.saveMoneyCardPopWindowVO).buildAndShow();

        TrackEvents.showMypageSmCardPopup();
    }

    /**
     * Reports the popup the same way as the card dialog; the right button opens the order
     * aggregation screen with argument 1, and each button tracks its own label.
     */
    private void showUnpaidOrderDialog(final UserPageDialogModelVO dialogModelVO) {
        new EventReportRequest(15, dialogModelVO.popIdStr).query(null);
        UnpaidOrderRemindDialog builder = new UnpaidOrderRemindDialog(target.getContext());
        builder.setLeftButton(view -> {
            TrackEvents.clickMypageQefPopup("放弃机会");
        }, true).setRightButton(o -> {
            OrderAggregationActivity.start((Activity) target.getContext(), 1);
            TrackEvents.clickMypageQefPopup("我要全额返");
        }, true).setRefundInfo(dialogModelVO.firstOrderRefundPopWindowVO).show();

        TrackEvents.showMypageQefPopup();
    }

    /**
     * The click hook is told first, before any navigation, so every click is tracked even for ids
     * the switch ignores.
     */
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        switch (v.getId()) {
            case R.id.mini_user_title_layout:
                PersonalInfoActivity.start(getContext());
                TrackEvents.clickMyCenterMyInfo();
                break;
            case R.id.ivMiniSetting:
                jumpToSetting();
                break;
            case R.id.user_mini_points:
                jumpToSignIn();
                break;
            case R.id.user_mini_member:
                jumpToSuperMem();
                break;
            default:
                break;
        }
    }

    private void jumpToSetting() {
        SettingActivity.start(getContext());
        SettingsTracker.trackMypageSettingsClick();
    }

    /**
     * Nothing happens when no points data is loaded; an empty scheme URL shows the network-error
     * toast and is tracked as a failed check-in, otherwise routing uses request code 1001.
     */
    private void jumpToSignIn() {
        PointsEntranceVO info = UserPageManageViewModel.getInstance().getPoints();
        if (info != null) {
            if (TextUtils.isEmpty(info.schemeUrl)) {
                NetworkErrorToast.showNetworkError();
                TrackEvents.clickMypageCheckIn(false, 2);
            } else {
                SchemeRouter.routeWithRequestCode(target.getContext(), info.schemeUrl, 1001);
                TrackEvents.clickMypageCheckIn(true, 2);
            }
        }
    }

    /**
     * Routes only when every link in the chain from view model to sticky mini-member scheme URL is
     * present; otherwise the click does nothing.
     */
    private void jumpToSuperMem() {
        UserPageManageViewModel manageViewModel = UserPageManageViewModel.getInstance();
        if (manageViewModel != null
                && manageViewModel.getSpmcModule() != null
                && manageViewModel.getSpmcModule().stickyMiniMember != null
                && !TextUtils.isEmpty(manageViewModel.getSpmcModule().stickyMiniMember.schemeUrl)) {
            SchemeRouter.route(target.getContext(), manageViewModel.getSpmcModule().stickyMiniMember.schemeUrl);
            MyPageTracker.clickPlusMemberAnnounce(3, ResourceUtil.getString2(R.string.userpage_super_member),
                    2, null, -1);
        }
    }

    /**
     * Keeps the shared countdown running only for guide-area types 3 and 4 that still have time
     * left; any other state unregisters it, so calling this twice has no extra effect.
     */
    public void resetTimer() {
        final UserPageManageViewModel vm = UserPageManageViewModel.getInstance();
        if (vm == null || vm.getGuideAreaVO() == null) {
            return;
        }
        final UserCenterGuideAreaVO vo = vm.getGuideAreaVO();
        if ((vo.type == 3 || vo.type == 4) && vo.remainTime > 0) {
            CountDownManager.register(this);
        } else {
            CountDownManager.unregister(this);
        }
    }

    /**
     * Rows register sub-timers here; bindAllData and bindBlankData clear them on every rebuild.
     */
    @Override
    public void registerSubTimer(CountDownManager.CountDownListener listener) {
        if (mScheduleTimerManager != null) {
            mScheduleTimerManager.addListener(listener);
        }
    }

    @Override
    public void unregisterSubTimer(CountDownManager.CountDownListener listener) {
        if (mScheduleTimerManager != null) {
            mScheduleTimerManager.removeListener(listener);
        }
    }

    /**
     * Subtracts the elapsed time from the guide area's remaining time. For 5000 left and 1000
     * elapsed, 4000 is stored and the 1000 passed on to the sub-timers; for 800 left and 1000
     * elapsed the time becomes 0, the countdown and sub-timers stop, and coupons are reloaded.
     */
    @Override
    public void onIntercept(long elapsed) {
        final UserPageManageViewModel vm = UserPageManageViewModel.getInstance();
        if (vm == null || vm.getGuideAreaVO() == null) {
            return;
        }
        UserCenterGuideAreaVO vo = vm.getGuideAreaVO();
        long remainTime = vo.remainTime - elapsed;
        if (remainTime <= 0) {
            vo.remainTime = 0;
            CountDownManager.unregister(this);
            mScheduleTimerManager.clearListeners();
            getHttpManager().reloadCoupons();
        } else {
            vo.remainTime = remainTime;
            if (mScheduleTimerManager != null) {
                mScheduleTimerManager.onIntercept(elapsed);
            }
        }
    }


    /**
     * Both accessors return null once the fragment target is gone, so callers must allow for a
     * null context or activity.
     */
    @Override
    public Context getContext() {
        return target == null ? null : target.getContext();
    }

    public Activity getActivity() {
        return target == null ? null : target.getActivity();
    }

    /**
     * Sends the session cookies; status 1 is stored as the user's bind-phone setting, and the
     * dialog opens only when status is 1 and userFrequency is false.
     */
    public void sendBindPhoneDialogRequest() {
        RelateMobileCheckRequest request = new RelateMobileCheckRequest(UserSession.getCookieMap());
        request.query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int tid, String className, Object result) {
                if (result instanceof AssociationStateModel) {
                    AssociationStateModel vo = (AssociationStateModel) result;
                    final boolean userAccepted = vo.status == 1;
                    UserSession.setShowBindPhoneDialog(userAccepted);
                    if (vo.userFrequency == false && vo.status == 1) {
                        showBindPhoneNumberDialog();
                    }
                }
            }

            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Reports event type 23, then shows the dialog; confirm opens the mobile-association screen
     * with argument 8, and both buttons and the impression are tracked.
     */
    private void showBindPhoneNumberDialog() {
        new EventReportRequest(23).query(null);
        DialogUtil.createBuilder(target.getActivity())
                .setTitleResId(R.string.bind_phone_title)
                .setTitleColor(R.color.gray_33)
                .setConfirmTextRes(R.string.confirm_to_bind)
                .setCancelTextRes(R.string.not_to_bind)
                .setConfirmListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int extraData) {
                        AssociateMobileActivity.start(target.getActivity(), 8);
                        MyPageTracker.clickPhoneBindingPopup();
                        return true;
                    }
                })
                .setCancelListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int extraData) {
                        MyPageTracker.clickPhoneExitPopup();
                        return true;
                    }
                }).buildAndShow();

        MyPageTracker.showPhonePopup();
    }

    /**
     * One-shot listener: on the first layout change of the recycler it tries the guide and then
     * removes itself, so later layouts never trigger it again.
     */
    private void addGuideShowListener() {
        target.refreshRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                showInitGuide();
                target.refreshRecyclerView.removeOnLayoutChangeListener(this);
            }
        });
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewMyPage();
    }
}
