/*
 * Presents one page of the level-one category pager. initData parses the page's simple category,
 * its sequence number and an optional "all goods" entry from the fragment arguments, then loadData
 * requests the sub-category detail for that id. The response is cached in mDetailData, and
 * bindData flattens it into banner, title, spacer and row items. In that step bindPicListData
 * packs level-two categories into rows of at most three and numbers them with a position that
 * keeps counting across groups. Exposure events are logged only when the parent's count matches
 * this page's sequence minus one, and pulls past either edge are posted on the event bus.
 */
package com.netease.yanxuan.module.category.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import events.EventNotifier;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.view.pulltotranslatelayout.PullToTranslateLayout;
import com.netease.talnolor.eventbus.CategoryL1PullEvent;
import com.netease.talnolor.httptask.category.CategoryAllVO;
import com.netease.talnolor.httptask.category.CategoryBannerVO;
import com.netease.talnolor.httptask.category.CategoryGroupVO;
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;
import com.netease.talnolor.httptask.category.CategoryL1VO;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.talnolor.httptask.category.SubCategoryModel;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.category.activity.CategoryL1PageFragment;
import com.netease.talnolor.module.category.model.CategoryBannerFrameModel;
import com.netease.talnolor.module.category.model.CategoryL1TitleModel;
import com.netease.yanxuan.module.category.viewholder.CategoryL1BannerViewHolder;
import com.netease.yanxuan.module.category.viewholder.CategoryL1ListViewHolder;
import com.netease.yanxuan.module.category.viewholder.CategoryL1SpaceViewHolder;
import com.netease.yanxuan.module.category.viewholder.CategoryL1TitleViewHolder;
import com.netease.talnolor.module.category.viewholder.item.CategoryL1BannerHolderItem;
import com.netease.talnolor.module.category.viewholder.item.CategoryL1ListViewHolderItem;
import com.netease.talnolor.module.category.viewholder.item.CategoryL1SpaceViewHolderItem;
import com.netease.talnolor.module.category.viewholder.item.CategoryL1TitleViewHolderItem;

import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import app.util3.CollectionUtils;

import compose.state.Countable;

import app.network.ErrorHandler;

import app.category3.SubCategoryRequest;

import common.adapter.ItemModel;

import app.stats.category.CategoryStatistics;

public class CategoryL1PagePresenter extends BaseFragmentPresenter<CategoryL1PageFragment> implements PullToTranslateLayout.PullActionListener, EventNotifier {
    public static final String VIEW_BANNER_EVENT = "view_banner";
    public static final String VIEW_CATEGORY_LIST_EVENT = "view_category_list";

    /**
     * Maximum number of level-two entries packed into one row item.
     */
    private static final int MAX_LIST_ITEM_NUMBER = 3;

    /**
     * Shared by every page's adapter; the keys are the view types the adapter can build.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(5, CategoryL1ListViewHolder.class);
        put(7, CategoryL1SpaceViewHolder.class);
        put(9, CategoryL1TitleViewHolder.class);
        put(10, CategoryL1BannerViewHolder.class);
    }};

    private TRecycleViewAdapter mRecycleViewAdapter;
    private List<ItemModel> mTAdapterItems = new ArrayList<>();

    private CategoryL1SimpleVO mData;
    private CategoryL1VO mDetailData;
    private CategoryAllVO mAllVO;

    /**
     * Read from the arguments and 0 if missing; for example, sequence 3 counts as visible when the
     * parent's getCount() returns 2.
     */
    private int mPageSequence;

    public CategoryL1PagePresenter(CategoryL1PageFragment target) {
        super(target);
    }

    private void bindData(CategoryL1VO data) {
        if (data == null) {
            return;
        }
        // Rebuilds from scratch on every call, so repeated binds do not duplicate rows.
        mTAdapterItems.clear();

        // Spacer and banner are added only when banners exist; the spacer after this block is
        // always added.
        if (!CollectionUtils.isEmpty(data.focusBannerList)) {
            mTAdapterItems.add(new CategoryL1SpaceViewHolderItem(ResourceUtil.getDimensionPixelSize2(R.dimen.category_l1_title_space_height)));
            mTAdapterItems.add(getBannerItem(data));
        }
        mTAdapterItems.add(new CategoryL1SpaceViewHolderItem(ResourceUtil.getDimensionPixelSize2(R.dimen.category_l1_title_space_height)));

        // Without groups, all sub-categories are bound as group 0, so the all-goods entry is still
        // prepended.
        if (data.categoryGroupList == null || data.categoryGroupList.size() < 1) {
            bindPicListData(data.subCategoryList, 0, 0);
        } else {
            // listIndex carries across groups, so positions keep counting instead of restarting
            // for each group.
            int listIndex = 0;
            for (int index = 0, length = data.categoryGroupList.size(); index < length; index++) {
                CategoryGroupVO categoryGroupVO = data.categoryGroupList.get(index);
                // A null group is skipped but still uses up its index, so if group 0 is null no
                // all-goods entry is added.
                if (categoryGroupVO == null) {
                    continue;
                }
                // Groups without a name get no title row but still get their rows and a trailing
                // spacer.
                if (!TextUtils.isEmpty(categoryGroupVO.name)) {
                    mTAdapterItems.add(new CategoryL1TitleViewHolderItem(new CategoryL1TitleModel(categoryGroupVO, data)));
                }
                listIndex = bindPicListData(categoryGroupVO.categoryList, listIndex, index);
                mTAdapterItems.add(new CategoryL1SpaceViewHolderItem(ResourceUtil.getDimensionPixelSize2(R.dimen.category_l1_multi_title_space_height)));
            }
        }

        mRecycleViewAdapter.notifyDataSetChanged();
    }

    private int bindPicListData(List<CategoryL2VO> data, int listIndex, int groupIndex) {
        // Collects up to three entries, which are then emitted together as one row item.
        List<CategoryL2VO> caches = new ArrayList<>();

        boolean isFirst = false;
        // The all-goods entry is added only for the first group and only when it was parsed from
        // the arguments; it always takes position 1.
        if (groupIndex == 0 && mAllVO != null) {
            CategoryL2VO l2vo = new CategoryL2VO();
            l2vo.name = mAllVO.name;
            l2vo.prettyBannerUrl = mAllVO.bannerUrl;
            l2vo.isAllGoods = true;
            l2vo.position = 1;
            caches.add(l2vo);

            isFirst = true;
        }

        // Reserves position 1 for the all-goods entry, so the first real sub-category gets 2.
        if (isFirst) { // 顺延位置
            listIndex++;
        }

        for (CategoryL2VO vo : data) {
            // The flush happens before the fourth entry is added, so every emitted row except
            // possibly the last holds exactly three. Example: all-goods plus five sub-categories
            // gives positions 1 to 6 in rows [1,2,3] and [4,5,6]. Four sub-categories starting
            // from 0 with no all-goods give rows [1,2,3] and [4].
            if (caches.size() >= MAX_LIST_ITEM_NUMBER) { // 分割
                mTAdapterItems.add(new CategoryL1SpaceViewHolderItem(ResourceUtil.getDimensionPixelSize2(R.dimen.category_l1_multi_item_space_height)));
                mTAdapterItems.add(new CategoryL1ListViewHolderItem(caches, mDetailData));
                // The next row starts a new list rather than clearing the one just handed to the
                // row item.
                caches = new ArrayList<>();
            }

            listIndex++; // 顺延位置
            vo.position = listIndex;
            caches.add(vo);
        }

        // Emits the final partial row; empty input with no all-goods entry adds nothing.
        if (caches.size() > 0) {
            mTAdapterItems.add(new CategoryL1SpaceViewHolderItem(ResourceUtil.getDimensionPixelSize2(R.dimen.category_l1_multi_item_space_height)));
            mTAdapterItems.add(new CategoryL1ListViewHolderItem(caches, mDetailData));
        }

        // Returns the last position used, which the next group continues from.
        return listIndex;
    }

    /**
     * Banner frames are numbered from 1; an empty banner list yields a single frame with a null
     * banner.
     */
    private CategoryL1BannerHolderItem getBannerItem(CategoryL1VO data) {
        List<CategoryBannerFrameModel> models = new ArrayList<>();
        if (CollectionUtils.isEmpty(data.focusBannerList)) {
            models.add(new CategoryBannerFrameModel(null, 1, data));
        } else {
            int index = 1;
            for (CategoryBannerVO vo : data.focusBannerList) {
                models.add(new CategoryBannerFrameModel(vo, index++, data));
            }
        }
        return new CategoryL1BannerHolderItem(models);
    }

    private boolean isVisible() {
        // False whenever the parent fragment is not Countable, which blocks all exposure logging
        // in onEventNotify.
        return target.getParentFragment() instanceof Countable && ((Countable) target.getParentFragment()).getCount() == mPageSequence - 1;
    }

    private void loadData() {
        // Nothing is requested until initData has parsed page data.
        if (mData == null) {
            return;
        }

        // The first load shows a loading view; later loads show the cached detail at once and
        // request fresh data in the background.
        if (mDetailData == null) { // 加载数据
            this.target.showLoading();
        } else {
            bindData(mDetailData);
        }

        // This presenter receives the response; the request goes to putRequest, and hiding the
        // page calls cancelRequests.
        putRequest(new SubCategoryRequest(mData.id).query(this));
    }

    public void initData(RecyclerView recyclerView) {
        // The adapter is created once and reattached if the RecyclerView is recreated.
        if (mRecycleViewAdapter == null) {
            mRecycleViewAdapter = new TRecycleViewAdapter(this.target.getActivity(), VIEW_HOLDERS, mTAdapterItems);
        }
        recyclerView.setAdapter(mRecycleViewAdapter);
        mRecycleViewAdapter.setEventListener(this);

        String json = null;
        // If parsing the page data fails, the exception is reported with the raw JSON and mData
        // stays null, so loadData does nothing.
        try {
            Bundle bundle = target.getArguments();
            if (bundle != null) {
                json = bundle.getString("key_page_data");
                mPageSequence = bundle.getInt("key_page_sequence");
                mData = JSON.parseObject(json, CategoryL1SimpleVO.class);
                mAllVO = JSON.parseObject(bundle.getString("key_all_goods_data"), CategoryAllVO.class);
            }
        } catch (Exception e) {
            LogUtil.reportException(new Exception("json = " + json, e));
        }

        loadData();
    }

    @Override
    public boolean onEventNotify(String eventType, View view, int position, Object... params) {
        // Returning false leaves events from a page that is not current unhandled and unlogged.
        if (!isVisible()) {
            return false;
        }
        // checkSecure guarantees params[1] is a String and params[2] a Long; list events also read
        // params[3] and params[4], which callers must supply.
        if (checkSecure(params)) {
            JSONObject sceneParams = null;
            if (params[0] != null && params[0] instanceof JSONObject) {
                sceneParams = (JSONObject) params[0];
            }
            if (VIEW_BANNER_EVENT.equals(eventType)) {
                CategoryStatistics.showBanner(sceneParams, params[1].toString(), (Long) params[2], position);
            } else if (VIEW_CATEGORY_LIST_EVENT.equals(eventType)) {
                CategoryStatistics.showCategoryList(sceneParams, params[1].toString(), (Long) params[2], position, params[3].toString(), (Long) params[4]);
            }
        }
        return true;
    }

    @Override
    public void onHttpErrorResponse(int requestId, String tag, int code, String msg) {
        target.hideLoading();
        // The error view appears only for the sub-category request and only when no detail is
        // cached; otherwise the cached list stays on screen.
        if (SubCategoryRequest.class.getName().equals(tag) && mDetailData == null) {
            ErrorHandler.showError(null, code, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String tag, Object data) {
        target.hideLoading();
        if (SubCategoryRequest.class.getName().equals(tag)) {
            target.showErrorView(false);
            if (!(data instanceof SubCategoryModel)) {
                return;
            }
            SubCategoryModel model = (SubCategoryModel) data;
            mDetailData = model.getCategory();
            // Binds only into an empty list; when loadData already bound cached detail, the fresh
            // detail is stored and shown on the next bind.
            if (mTAdapterItems.isEmpty()) {
                bindData(mDetailData);
            }
        }
    }

    @Override
    public void onPageStatistics() {

    }

    @Override
    public void onPullBottomAction() {
        // A bottom pull posts code 1 and a top pull posts code 2, and only while the fragment is
        // resumed.
        if (target != null && target.isResumed()) {
            EventBusManager.getInstance().post(new CategoryL1PullEvent(1));
        }
    }

    @Override
    public void onPullTopAction() {
        if (target != null && target.isResumed()) {
            EventBusManager.getInstance().post(new CategoryL1PullEvent(2));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible reloads; being hidden cancels requests in flight and removes the
        // loading view if nothing was loaded yet.
        if (isVisibleToUser) { // 可见
            loadData();
        } else {
            cancelRequests();
            if (mDetailData == null) {
                target.hideLoading();
            }
        }
    }

    private boolean checkSecure(Object... params) {
        if (params == null || params.length < 3) {
            return false;
        }
        // True only when there are at least three params, params[1] is a String and params[2] is a
        // Long.
        return !(!(params[1] instanceof String) || !(params[2] instanceof Long));
    }

    public long getCategoryId() {
        // Returns 0 until page data has been parsed.
        if (mData == null) {
            return 0;
        } else {
            return mData.id;
        }
    }

}
