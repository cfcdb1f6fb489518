/*
 * Presents the home recommendation feed through Tangram. A TangramRequestController fetches index
 * and recommendation data, and tangramManager renders it into the bound list, with event, click
 * and exposure supports registered in the constructor. checkAndLoad starts the first load once
 * initialization reports finished, and onRefreshing chooses between local debug data, a fresh
 * index load and an index refresh. Index results arrive through onIndexDataLoaded and
 * onIndexLoadError, recommendation results through onHttpSuccessResponse and onHttpErrorResponse.
 * Each error records which request failed in requestClass, so a later load-more callback to
 * requestNextPage re-issues that request.
 */
package com.netease.yanxuan.module.home.tangram;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.abtest.AbTestConfig;
import app.util3.ResourceUtil;
import com.netease.yanxuan.config.AppConfig;
import com.netease.yanxuan.db.talnolor.GlobalSettings;
import com.netease.yanxuan.http.ErrorViewHelper;
import com.netease.yanxuan.module.home.newrecommend.presenter.BaseRecommendPresenter;
import com.netease.yanxuan.module.home.newrecommend.presenter.HomePresenterConstants;
import com.netease.yanxuan.module.home.newrecommend.view.floating.FloatingLayerCallback;
import com.netease.yanxuan.module.home.recommend.activity.RecommendFragment;
import com.netease.yanxuan.module.home.tangram.adapter.TangramRecAdapter;
import com.netease.yanxuan.module.home.tangram.controller.TangramRequestController;
import com.netease.yanxuan.module.home.tangram.request.IndexTacRcmdRequest;
import com.netease.yanxuan.module.home.tangram.request.IndexTacRcmdRetVO;
import com.netease.yanxuan.module.home.tangram.request.IndexTacRetVO;
import com.netease.yanxuan.module.home.tangram.support.RecClickSupport;
import com.netease.yanxuan.module.home.tangram.support.RecEventSupport;
import com.netease.yanxuan.module.home.tangram.support.RecExposureSupport;
import com.netease.yanxuan.tangram.domain.local.LocalTangramData;

import org.json.JSONArray;
import org.json.JSONException;

public class TangramRecPresenter extends BaseRecommendPresenter implements HomePresenterConstants.LoadMoreListener, TangramRequestController.IndexDataListener {

    enum RequestClass {
        INDEX,
        RECOMMEND,
        NONE
    }

    /**
     * True only in debug builds with the local Tangram mode setting on. It switches onRefreshing
     * and loadLocalCache to local JSON instead of network requests.
     */
    public boolean tangramEnabled = AppConfig.isDebug() && GlobalSettings.isTangramLocalMode();

    /**
     * Set once any index result holds more than one model, and never cleared here;
     * onIndexLoadError uses it to decide on a toast.
     */
    private boolean hasMultipleModels = false;

    /**
     * Passed to setRcmdData with the first recommendation response; set true again by a load-more
     * refresh.
     */
    private boolean firstLoad = true;
    /**
     * Null until an error handler records INDEX or RECOMMEND; requestNextPage does nothing while
     * it is null.
     */
    private RequestClass requestClass;

    private AbTestConfig abTestConfig;
    private TangramRequestController requestController;

    private HomePresenterConstants tangramManager;
    protected TangramRecAdapter adapter;

    /**
     * The request controller reports index results back to this presenter, and tangramManager gets
     * this presenter as its load-more listener, so both request paths end in the callbacks below.
     */
    public TangramRecPresenter(RecommendFragment recommendFragment) {
        super(recommendFragment);
        if (abTestConfig == null) {
            abTestConfig = new AbTestConfig();
        }
        requestController = new TangramRequestController(abTestConfig);
        requestController.setIndexDataListener(this);
        tangramManager = new HomePresenterConstants();
        adapter = new TangramRecAdapter(tangramManager);
        tangramManager.setScheduleTimerManager(mScheduleTimerManager);
        tangramManager.setLoadMoreListener(this);
        tangramManager.registerSupport(new RecEventSupport(mSupportContext, this));
        tangramManager.registerSupport(new RecClickSupport(mSupportContext, this));
        tangramManager.registerSupport(new RecExposureSupport(mSupportContext));
    }

    @Override
    protected void requestRecommend() {
        requestController.loadRecommend(this);
    }

    /**
     * Re-issues only the request type last recorded by an error handler: recommendations are
     * requested again, while the index is retried through the controller.
     */
    private void reloadCurrentRequest() {
        if (requestClass == null || requestClass.equals(RequestClass.NONE)) {
            return;
        }

        if (requestClass.equals(RequestClass.RECOMMEND)) {
            requestRecommend();
        } else if (requestClass.equals(RequestClass.INDEX)) {
            requestController.retryIndex();
        }

    }

    @Override
    public void requestNextPage() {
        reloadCurrentRequest();
    }

    @Override
    public void checkAndLoad() {

        // Loading waits until the init view model exists and reports finished as true; null or
        // false means a later call must start it.
        if (mInitVM == null) {
            return;
        }

        if (mInitVM.getInitFinished().getValue() == null || mInitVM.getInitFinished().getValue().equals(false)) {
            return;
        }

        // An empty list shows progress and starts a non-load-more refresh before the index data
        // request. That refresh takes the loadIndex path in onRefreshing.
        if (adapter.getItemCount() < 1) {
            mTarget.showProgress();
            startRefresh(false);
        }

        requestIndexData();
    }

    @Override
    protected void onRefreshing(final boolean isLoadMore) {
        super.onRefreshing(isLoadMore);
        if (tangramEnabled) {
            setNewUser(true);
            // In local mode the user is treated as new and the list is emptied before local JSON
            // is loaded.
            adapter.setData(null);
            loadLocalCache();
        } else {
            // isLoadMore false does a plain index load, while true resets firstLoad and refreshes
            // the index.
            if (!isLoadMore) {
                requestController.loadIndex();
            } else {
                firstLoad = true;
                requestController.refreshIndex();
            }
        }

    }

    @Override
    public boolean onEventNotify(String event, View view, int position, Object... extras) {

        // When Tangram logging is on, logs the event name, view class and position, then each
        // extra after a tab, before the base class handles the event.
        if (com.netease.yanxuan.tangram.debug.TangramLogger.enabled) {
            StringBuilder extraInfo = new StringBuilder(String.format("eventName: %s, View: %s, position: %d \n", event, view.getClass().getSimpleName(), position));
            for (Object extra : extras) {
                extraInfo.append("\t").append(extra.toString());
            }
            com.netease.yanxuan.tangram.debug.TangramLogger.log(extraInfo.toString());
        }

        return super.onEventNotify(event, view, position, extras);
    }

    public void switchToRecommendTab() {
        requestController.switchTab(tangramManager.getRecommendTabIndex());
    }

    public void switchToIndexTab() {
        requestController.switchTab(tangramManager.getIndexTabIndex());
    }

    @Override
    public void initRecyclerViewAdapter(@NonNull HTRefreshRecyclerView mRefreshRecyclerView) {
        tangramManager.bindRecyclerView(mRefreshRecyclerView);
        tangramManager.setActivity(mTarget.getActivity());
        tangramManager.setItemEventListener(this);
        requestController.bindRecyclerView(mRefreshRecyclerView);
    }


    private void showFloatingLayer(final IndexTacRcmdRetVO result) {
        // Nothing is shown without a floating layer, with item id 0, or with an empty title.
        if (result.floatingLayer == null || result.floatingLayer.itemId == 0 || TextUtils.isEmpty(result.floatingLayer.title)) {
            return;
        }
        tangramManager.getEngine().getGroupBasicAdapter().getGroups().size();
        // The insert position equals the current item count: with 12 items this gives 11, and the
        // layer goes in at 12, just past the last item.
        int adapterItemCount = tangramManager.getEngine().getGroupBasicAdapter().getItemCount() - 1;

        // 浮层插入到列表末尾
        addFloatingLayer(result.floatingLayer, adapterItemCount + 1, new FloatingLayerCallback() {
            @Override
            public void onShow() {
                // Once the layer shows, a flag in the manager's extras asks for animation.
                tangramManager.getExtras().put("KEY_FOR_NEED_ANIMATION", true);
            }
        });
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object modelObject) {

        // Only recommendation responses of the expected model type are handled; other class names
        // or model types are ignored.
        if (IndexTacRcmdRequest.class.getName().equals(className)) {
            if (!(modelObject instanceof IndexTacRcmdRetVO)) {
                return;
            }
            IndexTacRcmdRetVO result = (IndexTacRcmdRetVO) modelObject;
            // The floating layer is added before the recommendation data is passed on. firstLoad
            // is cleared afterwards, so only the first response after a reset is marked as first.
            showFloatingLayer(result);
            tangramManager.setRcmdData(result.indexRcmdDataList, result.originRcmdDataList, requestController.hasMoreRcmd(), false, firstLoad);
            firstLoad = false;
            // The refresh-complete call with the has-more flag is made here only when no refresh
            // is in progress.
            if (!mIsRefresh) {
                mTarget.setRecyclerViewRefreshComplete(mHashMore);
            }
        }

    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int httpCode, String message) {

        if (IndexTacRcmdRequest.class.getName().equals(className)) {
            // Records RECOMMEND so a later requestNextPage asks for recommendations again, and
            // marks the load as failed.
            requestClass = RequestClass.RECOMMEND;
            tangramManager.setLoadFailed(true);
            mTarget.setRecyclerViewRefreshComplete(mHashMore);
            // A full-page error with a retry button appears only during a refresh with an empty
            // list; the retry shows progress and restarts a non-load-more refresh. Its bottom
            // offset is the tab height plus twice the error-view margin.
            if (mIsRefresh && adapter != null && adapter.getItemCount() == 0) {
                ErrorViewHelper.showErrorView(mTarget, httpCode, message, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTarget.showProgress();
                        startRefresh(false);
                    }
                }, 0, ResourceUtil.getDimensionPixelSize(R.dimen.mfa_tab_height) + ResourceUtil.getDimensionPixelSize(R.dimen.recommend_error_view_margin_bottom) * 2);
            } else {
                // Otherwise an error is shown without a retry action. The refresh flag is cleared
                // in both cases.
                ErrorViewHelper.showErrorView(mTarget, httpCode, message, false, null);
            }
            mIsRefresh = false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tangramManager.release();
    }



    public void setRecommendListener(RecommendListener mRecommendListener) {
        tangramManager.setRecommendListener(mRecommendListener);
    }

    @Override
    @Deprecated
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    public interface RecommendListener {
        void onEventFired();
    }

    @Override
    public void onIndexDataLoaded(boolean fromCache, boolean isNeedShow, IndexTacRetVO data) {

        // A result meant to be shown resets the data state first.
        if (isNeedShow) {
            mDataState.reset();
        }
        if (data != null) {
            // A null result skips the data update, but the loaded listener is still notified.
            setNewUser(data.isNewUser());
            tangramManager.setIndexData(data.getModelList(), data.getOriginModelList(), true, isNeedShow);
            if (data.getModelList() != null && data.getModelList().size() > 1) {
                hasMultipleModels = true;
            }
        }
        if (mLoadedListener != null) {
            mLoadedListener.onLoaded();
        }
    }

    @Override
    public void onIndexLoadError(int code, String msg) {
        // The toast is requested when there is no adapter, when the list is empty, or when no
        // index result has yet had more than one model.
        boolean showToast = adapter == null || adapter.getItemCount() == 0 || !hasMultipleModels;
        showIndexError(code, msg, showToast, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTarget.showProgress();
                startRefresh(false);
            }
        });
        tangramManager.setLoadFailed(true);
        // Records INDEX so a later requestNextPage retries the index through the controller.
        requestClass = RequestClass.INDEX;
    }

    @Override
    public void onPartialData(String moduleId, JSONArray data) {
        // Updates with an empty module id are dropped; the rest are passed to the manager by
        // module id.
        if (TextUtils.isEmpty(moduleId)) {
            return;
        }
        tangramManager.updateModule(moduleId, data);
    }

    @Override
    public void loadLocalCache() {
        // In local mode, network use is turned off and JSON read through LocalTangramData is
        // parsed and set as list data. A missing context returns early, and malformed JSON is only
        // printed. Otherwise network use is turned back on and recommendations are requested.
        if (tangramEnabled) {
            Context context;
            try {
                if ((context = mTarget.getContext()) == null) {
                    return;
                }
                tangramManager.setNetworkEnabled(false);
                JSONArray data = new JSONArray(LocalTangramData.readJson(context));
                tangramManager.setLocalData(data, false, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            tangramManager.setNetworkEnabled(true);
            requestRecommend();
        }
    }

    @Override
    public void onIntercept(long interval) {
        super.onIntercept(interval);
    }
}
