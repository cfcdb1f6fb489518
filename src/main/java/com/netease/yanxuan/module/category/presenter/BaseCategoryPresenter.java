/*
 * Drives the level-one category screen. init builds an async adapter from the view holders the
 * subclass registers, hooks up pull-to-refresh, then reads the category id and title from the
 * launching intent and loads data. loadData asks the shared data model to initialise. On success
 * it clears exposure records, lets the subclass rebuild items via transformData, refreshes the
 * list and fetches goods for the first one or two tabs. On failure it shows an error view whose
 * button retries. A separate floating-live request hands its live info to the activity's draggable
 * view manager, and the keyword LiveData, re-fetched on every resume, refreshes the first list
 * row.
 */
package com.netease.yanxuan.module.category.presenter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.talnolor.httptask.category.CategoryL1DataVO;
import com.netease.talnolor.httptask.category.CategoryLiveVO;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.category.activity.NewCategoryActivity;
import com.netease.talnolor.module.category.model.CategoryDataModel;
import com.netease.talnolor.module.category.model.CategorySearchModel;
import com.netease.yanxuan.module.category.model.ICategoryDataModel;
import com.netease.talnolor.module.home.newrecommend.opt.AsyncAdapter;
import com.netease.talnolor.module.home.newrecommend.opt.AsyncViewPool;
import com.netease.yanxuan.module.live.common.CommonLiveInfoVO;
import com.netease.yanxuan.module.live.common.page.CommonMeldeBexDraggableViewManager;

import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.stats.category.CategoryEventHandler;

import app.network.ErrorHandler;

import analytics.EventTracker;

import app.category3.CategoryLiveRequest;

import events.EventNotifier;

import common.adapter.ItemModel;

import app.util3.CollectionUtils;

import ui.callback2.ErrorViewHost;

public abstract class BaseCategoryPresenter extends BaseActivityPresenter<NewCategoryActivity> implements OnRefreshListener, EventNotifier,
        CommonMeldeBexDraggableViewManager.StatisticsListener {

    /**
     * Subclasses fill this in initViewHolders, and the adapter is built from this same instance,
     * so it must be populated before the adapter is created.
     */
    protected final SparseArray<Class<? extends TRecycleViewHolder>> viewHolders = new SparseArray<>();

    /**
     * Shared by reference with the adapter; subclasses rebuild it in transformData and
     * getLastIndex reports its size.
     */
    protected List<ItemModel> items = new ArrayList<>();

    protected TRecycleViewAdapter adapter;

    protected CategoryDataModel dataModel;

    protected CategorySearchModel searchModel;

    protected CategoryEventHandler statistics;

    /**
     * Set only when the live request succeeds; until then the click and view statistics send id 0.
     */
    private CommonLiveInfoVO liveInfo;

    private CommonMeldeBexDraggableViewManager meldeBexDraggableViewManager;


    public BaseCategoryPresenter(NewCategoryActivity target) {
        super(target);
        // Obtained through ViewModelProvider, so the model is scoped to the activity and survives
        // configuration changes.
        dataModel = new ViewModelProvider(target).get(CategoryDataModel.class);
        searchModel = new CategorySearchModel(null, target);
    }

    public abstract void initViewHolders();

    private void initData() {
        // A missing extra yields 0, which becomes both the statistics root id and the data model's
        // category id.
        long rootCategoryId = IntentUtils.getLongExtra(target.getIntent(), "categoryL1Id", 0);
        statistics = new CategoryEventHandler(rootCategoryId, true);
        String title = IntentUtils.getStringExtra(target.getIntent(), "title", "");

        target.setTitle(title);
        dataModel.setCategoryId(rootCategoryId);
        // The progress view stays up until the init-complete callback in loadData dismisses it.
        target.showProgress();
        loadData();
        loadFloatLive(rootCategoryId);
        // 搜索框数据更新时，更新搜索框数据
        dataModel.getKeyword().observe(target, new Observer<KeywordVO>() {
            @Override
            public void onChanged(@Nullable KeywordVO keywordVO) {
                // A null keyword is replaced with an empty KeywordVO, so the search model never
                // receives null.
                searchModel.setKeywordVO(keywordVO != null ? keywordVO : new KeywordVO());
                // Only position 0 is re-bound, which relies on the search box being the first
                // item; the guard skips the notify before the adapter exists or has items.
                if (adapter != null && adapter.getItemCount() > 0) {
                    adapter.notifyItemChanged(0);
                }
            }
        });
    }

    /**
     * True only when the context is the category activity itself and its presenter is a
     * CategoryL1Presenter; any other context gives false.
     */
    public static boolean isNewStyle(Context mContext) {
        if (mContext instanceof NewCategoryActivity) {
            if (((NewCategoryActivity) mContext).getPresenter() instanceof CategoryL1Presenter) {
                return true;
            }
        }
        return false;
    }

    private void loadFloatLive(long rootCategoryId) {
        // Error responses are ignored, so the floating live view simply gets no info.
        new CategoryLiveRequest(rootCategoryId).query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int requestId, String tag, Object data) {
                if (data instanceof CategoryLiveVO) {
                    CategoryLiveVO categoryLiveVO = (CategoryLiveVO) data;
                    meldeBexDraggableViewManager = target.getMeldeBexDraggableViewManager();
                    liveInfo = categoryLiveVO.getLiveInfo();
                    // The manager is fetched from the activity on success, and this presenter
                    // becomes its listener for clickStatistics and viewStatistics.
                    meldeBexDraggableViewManager.setStatisticsListener(BaseCategoryPresenter.this);
                    meldeBexDraggableViewManager.setLiveInfo(liveInfo);
                }
            }

            @Override
            public void onHttpErrorResponse(int requestId, String tag, int code, String errorMsg) {

            }
        });
    }

    @Override
    public void clickStatistics() {
        HashMap<String, Object> params = new HashMap<>();
        long liveId = liveInfo != null ? liveInfo.getLiveId() : 0L;
        params.put("id", liveId);
        // Click events go through trackAsyncWithParams, while show events in viewStatistics use
        // trackWithParams.
        EventTracker.getInstance().trackAsyncWithParams("click_catelev1_meldebex", "catelev1", params);
    }

    public void init(HTRefreshRecyclerView recyclerView) {
        // Must run first, because the adapter on the next line is built from viewHolders.
        initViewHolders();
        // 使用异步加载的adapter
        adapter = new AsyncAdapter(target, viewHolders, items);
        ((AsyncAdapter) adapter).setEventListener(this);
        ((AsyncAdapter) adapter).setViewPool(new AsyncViewPool(target, null));

        recyclerView.setAdapter(adapter);
        recyclerView.setOnRefreshListener(this);
        // Runs last because its callbacks and observer use the adapter, which must already exist.
        initData();
    }

    public abstract void transformData(CategoryL1DataVO data);

    @Override
    public boolean onEventNotify(String eventType, View view, int position, Object... params) {
        if (statistics != null) {
            statistics.onEventNotify(eventType, view, position, params);
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result reaches the search box through the keyword observer registered in initData.
        dataModel.fetchKeyword();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the full init; the refresh spinner is stopped by
        // setRefreshComplete in the success callback.
        loadData();
    }

    @Override
    public void viewStatistics() {
        HashMap<String, Object> params = new HashMap<>();
        long liveId = liveInfo != null ? liveInfo.getLiveId() : 0L;
        params.put("id", liveId);
        EventTracker.getInstance().trackWithParams("show_catelev1_meldebex", "catelev1", params);
    }

    private void loadData() {
        dataModel.init(new ICategoryDataModel.InitCallback() {
            @Override
            public void onInitComplete(CategoryL1DataVO l1DataVO) {
                // Old exposure records and model data are cleared before the subclass rebuilds
                // items, and only then is the adapter told that everything changed.
                statistics.clearExposure();
                target.dismissProgress();
                dataModel.clearData();
                transformData(l1DataVO);
                adapter.notifyDataSetChanged();
                target.setRefreshComplete(false);
                // 获取分类商品数据
                if (CollectionUtils.sizeOf(l1DataVO.categoryTabList) > 0) {
                    dataModel.fetch(0L, null);
                    if (CollectionUtils.sizeOf(l1DataVO.categoryTabList) > 1) {
                        dataModel.fetch(l1DataVO.categoryTabList.get(1).groupId, null);
                    }
                }
            }

            @Override
            public void onInitFailed(int code, String msg) {
                // The target is cast to ErrorViewHost, so the activity must implement it; the
                // retry click shows progress again and repeats loadData.
                ErrorHandler.showError((ErrorViewHost) target, code, msg, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.showProgress();
                        loadData();
                    }
                });
            }
        });
    }

    /**
     * Returns the item count, which is one past the last index; 0 when the list is null.
     */
    public int getLastIndex() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }
}
