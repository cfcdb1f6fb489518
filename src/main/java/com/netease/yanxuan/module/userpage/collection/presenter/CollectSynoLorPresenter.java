/*
 * Loads the user's collected topics page by page with CollectListRequest and shows them in a
 * TRecycleViewAdapter built over mTAdapterItems. Each TopicVO becomes a TopicStatsItem around a
 * CollectionStatisticsModel that carries a running sequence number. onRefresh and onLoadMore set
 * mIsLoadMore and the mLastItemId cursor before each request. The HTTP success callback stores
 * hasMore and then calls bindData, which either replaces or appends items. A long press opens a
 * confirm dialog that sends DelFavorItemRequest, and on success the row at mDeletePosition is
 * removed; initRecyclerViewAdapter must run before any response arrives, because bindData and
 * removeItemView notify mRecycleViewAdapter.
 */
package com.netease.yanxuan.module.userpage.collection.presenter;

import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import common.adapter.ItemModel;
import app.dialog2.DialogUtils;
import app.collect.CollectListRequest;
import ui.collection.TopicStatsItem;
import app.util3.CollectionUtils;
import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import events.EventNames;
import events.EventNotifier;
import app.favor.DelFavorItemRequest;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;
import app.network.ErrorHandler;
import router.SchemeRouter;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import app.util.ToastUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.collection.OperateFavorVo;
import com.netease.talnolor.httptask.synolor.TopicVO;
import com.netease.yanxuan.httptask.userpage.collect.CollectVO;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.home.recommend.viewholder.TagSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TagSpaceViewHolderItem;
import com.netease.yanxuan.module.userpage.collection.activity.CollectSynoLorFragment;
import com.netease.yanxuan.module.userpage.collection.statistics.CollectionStatisticsModel;
import com.netease.yanxuan.module.userpage.collection.viewholder.CollectSynoLorViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CollectSynoLorPresenter extends BaseFragmentPresenter<CollectSynoLorFragment> implements OnRefreshListener, OnLoadMoreListener, EventNotifier {

    private static final int DEFAULT_SIZE = 20;
    private static final int COLLECT_TYPE = 1;
    private static final int DEFAULT_PAGE = 1;
    /**
     * Backing list shared with the adapter. After any non-empty fresh load, index 0 holds a
     * TagSpaceViewHolderItem spacer, so topic rows start at position 1.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();
    private TRecycleViewAdapter mRecycleViewAdapter;

    /**
     * Paging cursor sent as lastItemId; 0 asks the server to start from the head of the list.
     */
    private long mLastItemId = 0;
    private int mDiscoveryCount = 0;// 收藏数量
    private int mCurrentPage = DEFAULT_PAGE;

    private int mDeletePosition = 0;// 删除的位置
    private boolean mHasMore = true;// 是否还有下一页数据
    private boolean mIsLoadMore = false;// 是否是上拉加载更多

    //  得到浏览序列 1,2,3,4,5...
    private int seq = 1;

    public CollectSynoLorPresenter(CollectSynoLorFragment target) {
        super(target);
    }

    /**
     * A null vo or null topicList shows the empty view and ends refreshing with no more pages, and
     * leaves the existing items untouched. On a fresh load, an empty topicList clears the list and
     * adds no spacer, so the empty view is shown.
     */
    public void bindData(CollectVO vo) {
        if (vo == null || vo.topicList == null) {
            target.showEmptyView();
            target.finishRefresh(false);
            return;
        }

        if (!mIsLoadMore) {
            mTAdapterItems.clear();
        }

        // Example: a fresh load returning 20 topics yields 21 items, the spacer at 0 and topics at
        // 1 to 20. Load-more pages are appended without another spacer.
        if(vo.topicList.size() >= 1 && !mIsLoadMore){
            mTAdapterItems.add(new TagSpaceViewHolderItem());
        }

        if (!CollectionUtils.isEmpty(vo.topicList)) {
            for (int i = 0; i < vo.topicList.size(); ++i) {
                TopicVO topicVO = vo.topicList.get(i);
                topicVO.setShowDivider(true);
                // 没有更多数据时最后一条不显示分割线
                if (i == vo.topicList.size() - 1 && !mHasMore) {
                    topicVO.setShowDivider(false);
                }
                // seq keeps counting across pages: the first page gets 1 to 20 and the second 21
                // to 40, until onRefresh resets it to 1.
                mTAdapterItems.add(new TopicStatsItem(new CollectionStatisticsModel<>(topicVO, seq++)));
            }
        }
        target.showErrorView(false);
        if (mTAdapterItems.isEmpty()) {
            target.showEmptyView();
        } else {
            target.hideEmptyView();
        }
        mRecycleViewAdapter.notifyDataSetChanged();
        // Passing mHasMore tells the list whether it may trigger onLoadMore again.
        target.finishRefresh(mHasMore);
    }

    /**
     * Unwraps the TopicVO from a CollectionStatisticsModel. Any other data model gives null.
     */
    private TopicVO checkGetTopicVO(Object data) {
        if (data instanceof CollectionStatisticsModel) {
            final CollectionStatisticsModel model = (CollectionStatisticsModel) data;
            if (model.getModel() instanceof TopicVO) {
                return (TopicVO) model.getModel();
            }
        }

        return null;
    }

    /**
     * Out-of-range positions, including any position on an empty list, return null instead of
     * throwing.
     */
    private TopicVO checkGetTopicVO(int position) {
        if (position >= 0 && position <= mTAdapterItems.size() - 1) {
            Object object = mTAdapterItems.get(position).getDataModel();
            return checkGetTopicVO(object);
        }

        return null;
    }

    /**
     * Starts from the head of the list but, unlike onRefresh, leaves seq and mIsLoadMore as they
     * are.
     */
    public void initLoadCollectData() {
        mLastItemId = 0;
        loadCollectData(getCollectType(), mLastItemId, DEFAULT_SIZE);
    }

    private int getCollectType() {
        return COLLECT_TYPE;
    }

    /**
     * 请求收藏栏目列表数据
     *
     * @param type       收藏类型
     * @param lastItemId 已加载的最后一条的ID，0表示从头加载
     * @param size       请求多少条
     */
    private void loadCollectData(int type, long lastItemId, int size) {
        // The answer arrives in onHttpSuccessResponse or onHttpErrorResponse of this presenter,
        // which match it by comparing url with this request class name.
        new CollectListRequest(type, lastItemId, size).query(this);
    }

    /**
     * 删除收藏物品
     */
    private void deleteCollectData(int position) {
        // Positions that are not topic rows, such as the spacer, show a failure toast and send no
        // request.
        TopicVO vo = checkGetTopicVO(position);
        if (vo != null) {
            // Remembered so the success callback knows which row to drop. Either HTTP callback
            // hides the loading dialog.
            mDeletePosition = position;
            LoadingDialogHelper.showLoading(target.getActivity(), true);
            new DelFavorItemRequest(getCollectType(), vo.getTopicId()).query(this);
        } else {
            ToastUtils.showToastByResId(R.string.userpage_collect_delete_fail);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the flag makes the next bindData replace the list instead of appending to it.
        mIsLoadMore = false;
        // 下拉刷新赋值0下次加载要从初始化开始
        mLastItemId = 0;
        mCurrentPage = DEFAULT_PAGE;
        seq = 1;
        loadCollectData(getCollectType(), mLastItemId, DEFAULT_SIZE);
    }

    @Override
    public void onLoadMore() {
        // The flag is set even when no request follows, so a later response is appended to the
        // list.
        mIsLoadMore = true;
        if (mHasMore) {
            // The cursor is the topicId of the last row; if the last row is not a topic, 0 is sent
            // and loading restarts from the head.
            mLastItemId = getLastItemId();
            loadCollectData(getCollectType(), mLastItemId, DEFAULT_SIZE);
        } else {
            target.finishRefresh(false);
        }
    }


    /**
     * 设置标题
     */
    private void setCollectCount(int count) {
        target.setCollectTitle(ResourceUtil.getString2(R.string.userpage_collect_special_topic_name));
    }

    /**
     * 减少收藏数量的显示
     */
    public void decreaseCollectCount() {
        // Local change only; the next list or delete response overwrites mDiscoveryCount with the
        // server's count.
        mDiscoveryCount -= 1;
        setCollectCount(mDiscoveryCount);
    }

    /**
     * Holds the position of the last clicked row or the last delete request, whichever came later.
     */
    public int getDeleteDiscoverPos() {
        return mDeletePosition;
    }

    public void initRecyclerViewAdapter(HTRefreshRecyclerView rvCollect) {
        // The adapter keeps a reference to mTAdapterItems, so later changes to that list show up
        // after notifyDataSetChanged. Holder classes come from viewHolders.
        mRecycleViewAdapter = new TRecycleViewAdapter(target.getActivity(), viewHolders, mTAdapterItems);
        mRecycleViewAdapter.setEventListener(this);
        rvCollect.setAdapter(mRecycleViewAdapter);
    }

    @Override
    public boolean onEventNotify(String event, View view, int position, Object... data) {
        if (EventNames.isLongClickEvent(event)) {
            showDeleteDialog(position);
        } else if (EventNames.isClickEvent(event)) {
            // A click must carry a scheme URL in data[0] and a long id in data[1]; clicks with
            // fewer values are ignored.
            if (data.length < 2) {
                return false;
            }
            mDeletePosition = position;

            String schemeUrl = (String) data[0];
            // The cast and unboxing throw if data[1] is not a Long.
            long collectId = (long) data[1];
            // Opens the target page with request code 4, so any result comes back to the fragment.
            SchemeRouter.startForResult(target, schemeUrl, 4);
            TrackEvents.clickCollectionTopic(collectId);
        }
        // Returns false in every branch.
        return false;
    }

    private void showDeleteDialog(final int position) {
        DialogUtil.createBuilder(target.getActivity())
                .setMessageRes(R.string.dialog_confirm_delete_hint_text)
                .setPositiveText(R.string.dialog_confirm_delete_btn_text)
                .setNegativeText(R.string.dialog_cancel_btn_text)
                .setPositiveListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int eventType) {
                        // Returning true reports the click as handled to the dialog helper.
                        deleteCollectData(position);
                        return true;
                    }
                }).show();
    }

    @Override
    public void onHttpErrorResponse(int uniqueId, String url, final int code, String msg) {
        // Hidden for both requests, since either may have shown the loading dialog.
        LoadingDialogHelper.hideLoading(target.getActivity());
        if (CollectListRequest.class.getName().equals(url)) {
            target.finishRefresh(false);
            // A failed load-more shows an error view with retry, which re-sends the same
            // mLastItemId page. Its bottom margin is twice the address_error_margin_bottom
            // dimension.
            if (mIsLoadMore) {
                ErrorHandler.showErrorView(target, code, msg, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingDialogHelper.showLoading(target.getActivity(), true);
                        loadCollectData(getCollectType(), mLastItemId, DEFAULT_SIZE);
                    }
                }, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.address_error_margin_bottom) * 2);
            } else {
                // A failed first load or refresh shows the error with no retry handler.
                ErrorHandler.showError(target, code, msg, false, null);
            }
        } else if (DelFavorItemRequest.class.getName().equals(url)) {
            ErrorHandler.showError(target, code, msg, false, null);
        }
    }

    @Override
    public void onHttpSuccessResponse(int uniqueId, final String url, Object object) {
        LoadingDialogHelper.hideLoading(target.getActivity());
        // A null body only hides the loading dialog; the list and the refresh state are left as
        // they are.
        if (CollectListRequest.class.getName().equals(url) && object != null) {
            CollectVO vo = (CollectVO) object;
            // Must be set before bindData, which reads mHasMore for the last divider and for
            // finishRefresh.
            mHasMore = vo.hasMore;
            bindData(vo);

            // 设置商品数量
            mDiscoveryCount = vo.count;
            setCollectCount(mDiscoveryCount);
        } else if (DelFavorItemRequest.class.getName().equals(url) && object instanceof OperateFavorVo) {
            // Guards against a stale position when the list shrank between the request and the
            // response.
            if (mTAdapterItems.size() <= mDeletePosition) {
                return;
            }
            removeItemView(mDeletePosition);
            OperateFavorVo vo = (OperateFavorVo) object;
            mDiscoveryCount = vo.count;
            setCollectCount(mDiscoveryCount);
        }
    }

    /**
     * Returns 0 for an empty list or a non-topic last row, which loadCollectData treats as
     * starting from the head.
     */
    private long getLastItemId() {
        int size = mTAdapterItems.size();
        if (size >= 1) {
            TopicVO vo = checkGetTopicVO(size - 1);
            if (vo != null) {
                return vo.getTopicId();
            }
        }
        return 0;
    }

    /**
     * 删除对应的View
     */
    public void removeItemView(int position) {
        if (position >= 0 && position < mTAdapterItems.size()) {
            mTAdapterItems.remove(position);
            mRecycleViewAdapter.notifyDataSetChanged();
            // Shows the empty view when no items remain, or only one non-topic item such as the
            // spacer. Example: deleting the only topic from a spacer and one topic leaves one
            // item, which triggers the empty view.
            if (mTAdapterItems.size() == 0 || (mTAdapterItems.size() == 1 && checkGetTopicVO(0) == null)) {
                target.showEmptyView();
            } else {
                target.hideEmptyView();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewCollectionTopic();
    }

    /**
     * Maps view-type keys to holder classes for the adapter. Key 1 renders topic rows and key 21
     * renders the spacer.
     */
    private final SparseArray<Class<? extends TRecycleViewHolder>> viewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, CollectSynoLorViewHolder.class);
            put(21, TagSpaceViewHolder.class);
        }
    };

}
