/*
 * Drives a screen that lists the goods of one second-level category. initData reads the first- and
 * second-level ids from the intent, wires a RecycleViewAdapter over mTAdapterItems and a selector,
 * and then either fetches the missing first-level id through CategoryL2Request or calls
 * loadData(true). Item responses go through bindData: while the paging cursor mLastItemId is 0 it
 * rebuilds the list with a spacer header, float window and title, and each page is then appended
 * by CommodityListWrap, which returns the next cursor. Selector refreshes reset the cursor and
 * scroll to the top, load-more keeps the position, and errors show an error view whose retry
 * repeats the failed step.
 */
package com.netease.yanxuan.module.category.presenter;

import common.adapter.ItemModel;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.netease.hearttouch.htrecycleview.RecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.RecycleViewHolder;
import com.netease.hearttouch.htrecycleview.event.RecycleDataBinder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.http.HttpListener;
import com.netease.hearttouch.router.RouterUtil;
import com.netease.libs.yxcommonbase.collection.CollectionUtils;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.http.ErrorViewHelper;
import com.netease.talnolor.httptask.category.CategoryL2ItemModel;
import com.netease.talnolor.httptask.category.CategoryL2ItemsModel;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.talnolor.httptask.category.CategorySimpleVO;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonPresenter;
import com.netease.yanxuan.module.category.activity.BakeCategoryL2Activity;
import com.netease.yanxuan.module.category.viewholder.CategorySpaceViewHolder;
import com.netease.talnolor.module.category.viewholder.item.CategorySpaceViewHolderItem;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.search.activity.SearchActivity;
import com.netease.yanxuan.module.selectorview.SelectorModel;
import com.netease.yanxuan.module.selectorview.SelectorDataHolder;
import com.netease.yanxuan.module.selectorview.view.SelectorView;
import com.netease.yanxuan.statistics.PageStatisticsHelper;
import com.netease.yanxuan.statistics.StatisticsAgent;
import app.api.catalog.CategoryL2ItemsRequest;
import com.netease.yanxuan.httptask.category.CategoryL2Request;
import com.netease.yanxuan.module.commoditylist.CommodityListWrap;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 二级分类商品列表
 */
public class BakeCategoryL2Presenter extends BaseFloatButtonPresenter<BakeCategoryL2Activity> implements View.OnClickListener, HttpListener, RecycleDataBinder, OnLoadMoreListener, SelectorModel.SelectorListener {

    private static final int DEFAULT_ITEM_PAGE_SIZE = 10;

    /**
     * Join-point descriptor for this class's onClick, set by the static initializer before any
     * click is recorded.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Created in initData; bindData checks it for null in case a response arrives before that.
     */
    private RecycleViewAdapter mRecycleViewAdapter;

    private CommodityListWrap mCommodityListWrap;

    /**
     * Rows given to the adapter in initData; bindData clears and refills it and then notifies the
     * adapter. Its size decides whether an item-load error takes the whole page.
     */
    private List<ItemModel> mTAdapterItems = new ArrayList<>();

    /**
     * Last hasMore from the server; onSelectorRefresh forces it to true, and it is passed to
     * setRefreshComplete and appendItems.
     */
    private boolean mHasMore;

    /**
     * A value of 0 means unknown; initData then asks the server for it when a second-level id is
     * present.
     */
    private long mL1Id = 0;

    private long mL2Id = 0;

    /**
     * Paging cursor returned by appendItems; 0 marks the first page, which makes bindData rebuild
     * the list.
     */
    private long mLastItemId = 0;

    /**
     * True only for loads started by onSelectorRefresh, so a successful response stops scrolling
     * and jumps to the top; onLoadMore clears it.
     */
    private boolean mSelectorRefresh = false;

    private SelectorModel mSelectorModel;

    /**
     * Adapter view types: 1 for goods rows, 4 for the spacer header.
     */
    private static SparseArray<Class<? extends RecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends RecycleViewHolder>>() {{
        put(1, CategoryGoodsViewHolder.class);
        put(4, CategorySpaceViewHolder.class);
    }};

    /**
     * Must run after construction and before any response arrives, because it creates the adapter,
     * list wrap and selector model that the callbacks use.
     */
    public void initData(HTRefreshRecyclerView htRefreshRecyclerView, SelectorView selectorView) {
        Intent intent = target.getIntent();
        // Missing extras are read as 0.
        mL1Id = RouterUtil.getLong(intent, "category_l1_id_android", 0L);
        mL2Id = RouterUtil.getLong(intent, "category_tab_id_android", 0L);

        mRecycleViewAdapter = new RecycleViewAdapter<>(target.getActivity(), sViewHolders, mTAdapterItems);
        htRefreshRecyclerView.setAdapter(mRecycleViewAdapter);
        mRecycleViewAdapter.setEventListener(this);

        mCommodityListWrap = new CommodityListWrap();

        mSelectorModel = new SelectorModel(SelectorDataHolder.getData());
        mSelectorModel.setSelectorListener(this);
        selectorView.setSelectorData(mSelectorModel);

        // Example: an intent with only tab id 5 gives mL1Id 0 and mL2Id 5, so the first-level id
        // is fetched first; with both ids, or with neither, loadData runs at once.
        if (mL1Id <= 0 && mL2Id > 0) {
            getCategoryL1ID();
        } else {
            loadData(true);
        }
    }


    public BakeCategoryL2Presenter(BakeCategoryL2Activity target) {
        super(target);
    }

    /**
     * 获取一级ID
     */
    private void getCategoryL1ID() {
        target.showProgress();
        // Asks for the record of mL2Id; the success path takes superCategoryId from it as the
        // first-level id.
        putRequest(new CategoryL2Request(mL2Id, 0L, 0).query(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onCategoryItemClick(long l2Id) {
        // Switching to another second-level category restarts from the first page through
        // onSelectorRefresh.
        mL2Id = l2Id;
        onSelectorRefresh();
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String requestName, Object object) {
        // Every success hides the error view, whichever request it answers.
        target.showErrorView(false);
        if (TextUtils.equals(CategoryL2ItemsRequest.class.getName(), requestName)) {
            target.dismissProgress();
            target.setSelectorViewVisible(true);
            CategoryL2ItemsModel model = null;
            if (object instanceof CategoryL2ItemsModel) {
                model = (CategoryL2ItemsModel) object;
                bindData(model);
            }
            // Runs even when the payload is not a CategoryL2ItemsModel, and then it reports the
            // previous mHasMore.
            target.setRefreshComplete(mHasMore);

            if (mSelectorRefresh) {
                target.stopScroll();
                target.scrollToTop();
            }
        } else if (CategoryL2Request.class.getName().equals(requestName) && object instanceof CategoryL2ItemModel) {
            CategoryL2VO categoryL2VO = ((CategoryL2ItemModel) object).category;
            if (categoryL2VO != null) {
                // Passing false still produces a first page, because bindData decides by
                // mLastItemId, which is still 0 here.
                mL1Id = categoryL2VO.superCategoryId;
                loadData(false);
            } else {
                // Without a category the first-level id stays unknown, so the page falls back to
                // the error view.
                LogUtil.e("CategoryL2Presenter", "can't get the l1 id at all!");
                target.dismissProgress();
                target.showErrorView(true);
            }
        }
    }


    private void bindData(CategoryL2ItemsModel model) {
        // The first page rebuilds the list: clear it, create the float window when second-level
        // categories come back, add the spacer header and set the title.
        if (mLastItemId == 0) {
            mTAdapterItems.clear();
            if (!CollectionUtils.isEmpty(model.categoryL2List)) {
                ((BakeCategoryL2Activity) target).createFloatWindow(model.categoryL2List, mL2Id);
            }
            mTAdapterItems.add(new CategorySpaceViewHolderItem());
            updateNames(model.title, model.categoryL2List);
        }

        mHasMore = model.hasMore;
        // appendItems adds this page's rows after the existing ones and returns the cursor for the
        // next page.
        mLastItemId = mCommodityListWrap.appendItems(mTAdapterItems, model.itemList, mHasMore, mLastItemId, "");

        if (mRecycleViewAdapter != null) {
            mRecycleViewAdapter.notifyDataSetChanged();
        }
    }

    private void updateNames(String title, List<CategorySimpleVO> l2List) {
        CategorySimpleVO categorySimpleVo = null;
        // Prefers the name of the entry whose id equals mL2Id, and with duplicate ids the last
        // match wins; it falls back to the response title when the list is empty, mL2Id is 0 or no
        // id matches. Example: mL2Id 7 with an entry of id 7 named X sets the title to X.
        if (!CollectionUtils.isEmpty(l2List) && mL2Id != 0) {
            for (CategorySimpleVO categorySimpleVO1 : l2List) {
                if (categorySimpleVO1 != null && categorySimpleVO1.id == mL2Id) {
                    categorySimpleVo = categorySimpleVO1;
                }
            }
        }
        target.setTitle(categorySimpleVo != null ? categorySimpleVo.name : title);
    }

    @Override
    public void onHttpErrorResponse(int requestId, String requestName, int errCode, String errMsg) {
        target.dismissProgress();
        if (TextUtils.equals(CategoryL2ItemsRequest.class.getName(), requestName)) {
            // The error takes the whole page only while no rows are shown, so rows already on
            // screen stay; retry calls loadData(true).
            ErrorViewHelper.handleError(target, errCode, errMsg, mTAdapterItems.size() > 0 ? false : true, new View.OnClickListener() {

                // Each retry listener builds its own join-point descriptor in its instance
                // initializer and records its clicks with it.
                private JoinPoint.StaticPart ajc$tjp_0 = null;

                /** AspectJ Weaver Ajc preClinit */
                {
                    ajc$preClinit();
                }

                @Override
                public void onClick(View view) {
                    StatisticsAgent.getInstance().record(Factory.makeJP(ajc$tjp_0, this, this, view));
                    loadData(true);
                }

                /** AspectJ Weaver Ajc preClinit */
                private void ajc$preClinit() {
                    Factory factory = new Factory("BakeCategoryL2Presenter.java", getClass());
                    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.category.presenter.BakeCategoryL2Presenter$2", "android.view.View", "view", "", "void"), 203);
                }
            });
        } else if (CategoryL2Request.class.getName().equals(requestName)) {
            // A failed first-level lookup always takes the whole page, and its retry repeats the
            // lookup.
            ErrorViewHelper.handleError(target, errCode, errMsg, true, new View.OnClickListener() {

                private JoinPoint.StaticPart ajc$tjp_0 = null;

                /** AspectJ Weaver Ajc preClinit */
                {
                    ajc$preClinit();
                }

                @Override
                public void onClick(View view) {
                    StatisticsAgent.getInstance().record(Factory.makeJP(ajc$tjp_0, this, this, view));
                    getCategoryL1ID();
                }

                /** AspectJ Weaver Ajc preClinit */
                private void ajc$preClinit() {
                    Factory factory = new Factory("BakeCategoryL2Presenter.java", getClass());
                    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.category.presenter.BakeCategoryL2Presenter$3", "android.view.View", "view", "", "void"), 210);
                }
            });
        }
    }

    @Override
    public boolean onSelectorClick(int index, boolean selected) {
        return false;
    }

    public void onSelectorRefresh() {
        // Resets paging so the next response replaces the list, marks the load as a selector
        // refresh, and assumes more pages until the server reports otherwise.
        mLastItemId = 0;
        mSelectorRefresh = true;
        mHasMore = true;
        loadData(true);
    }

    @Override
    public void onFloatWindowSelectFinish() {

    }

    @Override
    public void onLoadMore() {
        // Load-more never scrolls to the top and leaves mLastItemId as it is, so the next response
        // is appended.
        mSelectorRefresh = false;
        loadData(false);
    }

    @Override
    public boolean onEventNotify(String event, View view, int binderId, Object... data) {
        return true;
    }

    @Override
    public void onClick(View view) {
        StatisticsAgent.getInstance().record(Factory.makeJP(ajc$tjp_0, this, this, view));
        // Only the navigation bar's right container reacts: it passes 3 to trackNavigation and
        // opens SearchActivity with empty arguments.
        if (view.getId() == R.id.nav_right_container) {
            PageStatisticsHelper.trackNavigation(3);
            SearchActivity.start(target, "", 0, false, "");
        }
    }


    private void loadData(boolean refresh) {


    }

    public void resetFilterData() {

    }

    /** AspectJ Weaver Ajc preClinit */
    static {
        // Runs at class load so the onClick descriptor exists before the first click.
        ajc$preClinit();
    }

    /** AspectJ Weaver Ajc preClinit */
    private static void ajc$preClinit() {
        Factory factory = new Factory("BakeCategoryL2Presenter.java", BakeCategoryL2Presenter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.category.presenter.BakeCategoryL2Presenter", "android.view.View", "v", "", "void"), 243);
    }

}
