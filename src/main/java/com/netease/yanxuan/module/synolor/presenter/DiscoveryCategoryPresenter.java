/*
 * Loads a paged list of topics for one topic tag into a refreshable RecyclerView and opens a topic
 * when it is clicked. onCreate reads the tag id and title from the launching intent;
 * firstLoadData, pull-to-refresh and the error retry request page 1 with needReset set, while
 * onLoadMore asks for currentPage + 1 only while hasMore holds. onHttpSuccessResponse clears the
 * old items first when needReset is set, then appends topics as view-holder items separated by
 * spacer items. initRecyclerViewAdapter must run before the first response arrives, because
 * appending data calls notifyDataSetChanged on mRecyclerViewAdapter.
 */
package com.netease.yanxuan.module.synolor.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.common.view.floatbutton.FloatButton;
import com.netease.talnolor.httptask.synolor.SynoLorModel;
import com.netease.talnolor.httptask.synolor.TopicVO;
import com.netease.yanxuan.httptask.synolor.SynoLorListRequest;
import com.netease.yanxuan.module.base.presenter.BaseFloatButtonPresenter;
import com.netease.yanxuan.module.home.recommend.viewholder.TagSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TagSpaceViewHolderItem;
import com.netease.yanxuan.module.synolor.activity.DiscoveryCategoryActivity;
import com.netease.yanxuan.module.synolor.viewholder.st.STBehindYXViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.st.STViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.st.item.STBehindYxViewHolderItem;
import com.netease.yanxuan.module.synolor.viewholder.st.item.STViewHolderItem;

import common.adapter.ItemModel;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import events.EventNames;
import events.EventNotifier;

import intent.IntentUtils;
import router.SchemeRouter;

import java.util.ArrayList;
import java.util.List;

import app.network.ErrorHandler;

import app.track.TrackEvents;

/**
 * 发现：专题列表
 */
public class DiscoveryCategoryPresenter extends BaseFloatButtonPresenter<DiscoveryCategoryActivity> implements OnRefreshListener, OnLoadMoreListener, EventNotifier {
    private static final boolean DEFAULT_GET_TYPE_LIST = false;
    private static final int DEFAULT_SIZE = 20;
    private static final int DEFAULT_PAGE = 1;
    /**
     * Registers the view-holder class for each view-type key handed to TRecycleViewAdapter:
     * STViewHolder at 0, STBehindYXViewHolder at 3 and TagSpaceViewHolder at 21.
     */
    private static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders;

    static {
        sViewHolders = new SparseArray<>();
        sViewHolders.put(0, STViewHolder.class);
        sViewHolders.put(3, STBehindYXViewHolder.class);
        sViewHolders.put(21, TagSpaceViewHolder.class);
    }

    private int mType = -1;
    private String mTitle;
    /**
     * Counts pages appended so far; starting at DEFAULT_PAGE - 1 = 0 means the first page makes it
     * 1, so the next onLoadMore asks for page 2.
     */
    private int currentPage = DEFAULT_PAGE - 1;
    private boolean hasMore = false;
    /**
     * True while a full refresh is pending; cleared when a response finishes, by resetStatus, the
     * null-data path or the error path.
     */
    private boolean needReset = false;
    private TRecycleViewAdapter mRecyclerViewAdapter;
    /**
     * This list is handed to the adapter at construction; the code edits it and then calls
     * notifyDataSetChanged.
     */
    private List<ItemModel> tAdapterItems = new ArrayList<>();

    public DiscoveryCategoryPresenter(DiscoveryCategoryActivity target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = target.getIntent();
        if (intent != null) {
            // A missing extra yields tag 0 and an empty title; with no intent at all, mType stays
            // -1.
            mType = IntentUtils.getIntExtra(intent, "topictagid", 0);
            mTitle = IntentUtils.getStringExtra(intent, "title", "");
        }
    }

    public void firstLoadData() {
        // Loads only while nothing is shown, so coming back to a filled list does not refetch.
        // Either response handler dismisses the dialog shown here.
        if (tAdapterItems == null || tAdapterItems.size() < 1) {
            LoadingDialogHelper.show(target, true);
            refreshWholeRecyclerViewData();
        }
    }

    public void initRecyclerViewAdapter(HTRefreshRecyclerView htRefreshRecyclerView) {
        if (htRefreshRecyclerView == null) return;

        mRecyclerViewAdapter = new TRecycleViewAdapter(target, sViewHolders, tAdapterItems);
        mRecyclerViewAdapter.setEventListener(this);
        htRefreshRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v instanceof FloatButton) {
            target.scrollTop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onEventNotify(String eventType, View view, int position, Object... objects) {
        // The bounds check keeps a stale position from indexing past the list, and spacer items
        // are skipped because their data model is not a TopicVO.
        if (EventNames.isClickEvent(eventType) && position > -1 && position < tAdapterItems.size()) {
            Object object = tAdapterItems.get(position).getDataModel();
            if (object instanceof TopicVO) {
                TopicVO st = (TopicVO) tAdapterItems.get(position).getDataModel();
                goToSubjectActivity(st);
                TrackEvents.clickTopicListTopic(st.getTopicId());
            }

        }
        return true;
    }

    private void goToSubjectActivity(TopicVO st) {
        String schemaUrl = st.getSchemeUrl();
        SchemeRouter.route(target, schemaUrl);
    }

    public void viewTopicList() {
        TrackEvents.viewTopicList(mTitle);
    }

    @Override
    public void onHttpSuccessResponse(int requestCode, String requestName, Object bundleData) {
        if (SynoLorListRequest.class.getName().equals(requestName)) {
            LoadingDialogHelper.dismiss(target);
            // A null body ends the refresh indicator but keeps the old items, since the reset is
            // skipped.
            if (bundleData == null) {
                needReset = false;
                target.setRecyclerViewRefreshComplete();
                return;
            }

            // Old items are cleared only once fresh data arrives, so they stay visible during a
            // refresh and after a failed one.
            if (needReset) {
                resetStatus();
            }
            target.showErrorView(false);
            addData(bundleData);
        }
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String requestName, int status, String message) {
        if (TextUtils.equals(SynoLorListRequest.class.getName(), requestName)) {
            LoadingDialogHelper.dismiss(target);
            target.setRecyclerViewRefreshComplete(false);

            if (needReset) {
                // A failed refresh passes whether the list is empty plus a retry listener that
                // shows the loading dialog and runs onRefresh again; a failed load-more passes
                // false and no listener.
                ErrorHandler.showError(target, status, message, mRecyclerViewAdapter.getItemCount() == 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingDialogHelper.show(target, true);
                        onRefresh();
                    }
                });

            } else {
                ErrorHandler.showError(target, status, message, false, null);
            }
            needReset = false;
        }
    }

    @Override
    public void onRefresh() {
        refreshWholeRecyclerViewData();
    }

    @Override
    public void onLoadMore() {
        if (hasMore) {
            loadData(currentPage + 1, DEFAULT_SIZE, mType, DEFAULT_GET_TYPE_LIST);
        } else {
            // With no further pages, only the loading state is ended and no request is sent.
            target.setRecyclerViewRefreshComplete(false);
        }
    }

    private void refreshWholeRecyclerViewData() {
        needReset = true;
        loadData(DEFAULT_PAGE, DEFAULT_SIZE, mType, DEFAULT_GET_TYPE_LIST);
    }

    private void loadData(int pageIndex, int pageSize, int type, boolean getEndorseTypeList) {
        SynoLorListRequest subjectListRequest = new SynoLorListRequest(pageIndex, pageSize, type, getEndorseTypeList);
        subjectListRequest.query(this);
    }

    private void addData(Object object) {
        // Any body for this request is expected to be a SynoLorModel; another type throws
        // ClassCastException here.
        SynoLorModel searchList = (SynoLorModel) object;
        if (searchList != null) {
            transformDataToItem(searchList);
        }
    }

    private void transformDataToItem(SynoLorModel data) {
        List<TopicVO> list = data.list;
        if (list != null) {
            // For three topics A, B, C with hasMore false this appends spacer, A, spacer, B,
            // spacer, C (6 items); with hasMore true a trailing spacer is added (7 items). A null
            // topic adds no item, but its spacer is still appended.
            if (list.size() >= 1) {
                tAdapterItems.add(new TagSpaceViewHolderItem());
            }

            for (int i = 0; i < list.size(); i++) {
                TopicVO topicVO = list.get(i);
                if (topicVO != null) tAdapterItems.add(topicVO.getType() == 1 ? new STBehindYxViewHolderItem(topicVO) : new STViewHolderItem(topicVO));
                if (data.hasMore) {
                    tAdapterItems.add(new TagSpaceViewHolderItem());
                } else {
                    if (i < list.size() - 1) {
                        tAdapterItems.add(new TagSpaceViewHolderItem());
                    }
                }
            }
            // The page counter advances whenever the list is non-null, even if it is empty.
            currentPage++;
        }

        // hasMore comes from the response even when its list is null, and is passed on so the view
        // knows whether more can load.
        hasMore = data.hasMore;
        target.setRecyclerViewRefreshComplete(hasMore);
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void resetStatus() {
        currentPage = DEFAULT_PAGE - 1;
        tAdapterItems.clear();
        // Set true only for the reset itself; transformDataToItem overwrites it right after with
        // the response's value.
        hasMore = true;
        target.setRecyclerViewShowMore(hasMore);
        needReset = false;
    }

    public String getTitle() {
        return mTitle;
    }
}
