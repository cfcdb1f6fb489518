/*
 * Drives a paged list of favorited goods, followed by a paged list of recommended goods once the
 * favorites run out, all held in the one list mTAdapterItems that the adapter renders. refreshData
 * resets the paging state and asks for the first page of favorites. onLoadMore asks for the next
 * favorites page while mItemHasMore holds, then for recommendation pages while mIsRcmHasMore
 * holds. Every response arrives in onHttpSuccessResponse or onHttpErrorResponse, which route by
 * request class name to bindData, bindRcmData or removal of the row at mDeletePosition. Adapter
 * events open a delete dialog, goods detail or similar goods, and send exposure and click
 * tracking. onCreate and initRecyclerViewAdapter must run before any response arrives, because the
 * handlers use mCommodityListWrap and the adapter.
 */
package com.netease.yanxuan.module.userpage.collection.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils.DialogClickListener;
import app.category2.CategoryGoodsBuilder;
import app.collect.CollectListRequest;
import app.favor.DelFavorItemRequest;
import app.network.ErrorHandler;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.collection.OperateFavorVo;
import com.netease.talnolor.httptask.related.RelatedRcmdModel;
import com.netease.yanxuan.httptask.userpage.collect.CollectVO;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.talnolor.module.category.model.CategoryGoodsModel;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.recommend.model.JumpTitleModel;
import com.netease.yanxuan.module.home.recommend.viewholder.JumpTitleViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.TagSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.JumpTitleViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TagSpaceViewHolderItem;
import com.netease.yanxuan.module.userpage.collection.activity.CollectCommodityFragment;
import com.netease.yanxuan.module.userpage.collection.statistics.CollectionStatisticsModel;
import com.netease.yanxuan.module.userpage.collection.viewholder.CollectCommodityViewHolder;
import com.netease.yanxuan.module.userpage.collection.viewholder.CollectEmptyViewHolder;
import com.netease.yanxuan.module.userpage.findsimilar.activity.FindSimilarActivity;

import common.adapter.ItemModel;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import events.EventNames;
import events.EventNotifier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ui.collection.CategoryStatsItem;
import ui.collection.EmptyStatsItem;

import recommend.RelatedRcmdRequest;

public class CollectCommodityPresenter extends BaseFragmentPresenter<CollectCommodityFragment> implements OnRefreshListener, OnLoadMoreListener, EventNotifier {

    /**
     * Page size of each favorites request.
     */
    private static final int DEFAULT_SIZE = 20;
    /**
     * Page size of each recommendation request.
     */
    private static final int RCM_ITEM_PER_PAGE = 10;
    /**
     * Type sent with both the list request and the delete request, read through getCollectType.
     */
    private static final int COLLECT_TYPE = 0;

    /**
     * View-type keys mapped to the holder classes handed to TRecycleViewAdapter together with
     * mTAdapterItems.
     */
    private final SparseArray<Class<? extends TRecycleViewHolder>> viewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(0, CollectCommodityViewHolder.class);
            put(21, TagSpaceViewHolder.class);
            put(1, CategoryGoodsViewHolder.class);
            put(22, JumpTitleViewHolder.class);
            put(9, CollectEmptyViewHolder.class);
        }
    };

    private TRecycleViewAdapter mRecycleViewAdapter;
    /**
     * Shared row list, changed in place; the adapter holds this same list, so every change must be
     * followed by notifyDataSetChanged.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();

    private CategoryGoodsBuilder mCommodityListWrap;

    private long mLastItemId = 0; // 上次请求时后端返回的最后一个收藏id
    /**
     * Set both when a delete starts and when a favorite is clicked through to goods detail; read
     * back by the success handler and by getDeleteCommodityPos.
     */
    private int mDeletePosition = 0; // 将要删除的item的position
    /**
     * Copied from each favorites response before bindData runs; while true, onLoadMore keeps
     * paging favorites instead of recommendations.
     */
    private boolean mItemHasMore = true;
    /**
     * False for a refresh, so bindData replaces the list; true for load-more, so bindData appends
     * to it.
     */
    private boolean mIsLoadMore = false;

    private int mCommodityCount = 0;

    private long mLastRcmItemId = 0; // 上次请求推荐商品时后端返回的最后一个推荐商品id
    private boolean mIsRcmHasMore = true;

    /**
     * Both flags are reset on refresh and cleared once rows of that kind are bound; together they
     * decide between the full empty view and the inline empty placeholder.
     */
    private boolean mIsCommodityItemEmpty = true;
    private boolean mIsRcmItemEmpty = true;

    // 统计相关
    private List<Long> mRcmdGoods = new ArrayList<>();
    /**
     * Recommendation indexes already reported as exposed; cleared on each new recommendation page,
     * so an index is reported at most once per page.
     */
    private Set<Integer> mRcmdFlags = new HashSet<>();
    private String mRcmVer;
    /**
     * Running sequence number given to each favorite row, reset to 1 on refresh; a first page of
     * 20 gets 1 to 20 and the next page continues at 21.
     */
    private int seq = 1;

    public CollectCommodityPresenter(CollectCommodityFragment target) {
        super(target);
    }

    private int getCollectType() {
        return COLLECT_TYPE;
    }

    private void initData() {
        mCommodityListWrap = new CategoryGoodsBuilder();
    }

    /**
     * True once any favorite row is in the list; bindData uses it so the empty placeholder is
     * added only when no favorite is shown.
     */
    private boolean alreadyHasData() {
        if (!CollectionUtils.isEmpty(mTAdapterItems)) {
            for (ItemModel item : mTAdapterItems) {
                if (item instanceof CategoryStatsItem) {
                    return true;
                }
            }
        }
        return false;
    }

    public void initLoadData() {
        // The loading dialog is dismissed at the top of both response callbacks.
        LoadingDialogHelper.show(target.getActivity(), true);
        refreshData();
    }

    public void initRecyclerViewAdapter(HTRefreshRecyclerView hrRecycleView) {
        mRecycleViewAdapter = new TRecycleViewAdapter(target.getActivity(), viewHolders, mTAdapterItems);
        mRecycleViewAdapter.setEventListener(this);
        hrRecycleView.setAdapter(mRecycleViewAdapter);
    }

    @Override
    public void onRefresh() {
        refreshData();
        // Recommendations restart from the first page after a refresh, so the click-position ids
        // must start over too.
        mRcmdGoods.clear();
    }

    private void refreshData() {
        // A cursor of 0 asks the server for the first page of favorites and, later, of
        // recommendations.
        mLastItemId = 0;
        mLastRcmItemId = 0;
        mIsLoadMore = false;
        mIsRcmHasMore = true;
        mItemHasMore = true;
        mIsCommodityItemEmpty = true;
        mIsRcmItemEmpty = true;
        seq = 1;
        loadCollectData(getCollectType(), mLastItemId, DEFAULT_SIZE);
    }

    @Override
    public void onLoadMore() {
        mIsLoadMore = true;
        if (mItemHasMore) {
            // The cursor is taken from the last row; if that row is not a favorite, getLastItemId
            // returns 0.
            mLastItemId = getLastItemId();
            loadCollectData(getCollectType(), mLastItemId, DEFAULT_SIZE);
        } else if (mIsRcmHasMore) {
            mLastRcmItemId = getRcmLastId();
            loadRecommendGoods(mLastRcmItemId, RCM_ITEM_PER_PAGE);
        } else {
            target.finishRefresh(false);
        }
    }

    /**
     * Returns the favorite id of the last row, or 0 for an empty list or a last row of another
     * kind.
     */
    private long getLastItemId() {
        int listSize = mTAdapterItems.size();
        if (listSize >= 1) {
            CategoryItemVO categoryModel = checkGetCategoryItemV0(listSize - 1);
            return categoryModel != null ? categoryModel.id : 0;
        } else {
            return 0;
        }
    }

    /**
     * Recommendation rows hold goods in pairs, so the cursor is the right-hand good of the last
     * row; 0 if the list is empty or the last row is not such a pair.
     */
    private long getRcmLastId() {
        int listSize = mTAdapterItems.size();
        if (listSize >= 1) {
            CategoryGoodsModel categoryModel = checkGetCategoryGoodsModel(listSize - 1);
            return categoryModel != null ? categoryModel.getRightGood().id : 0;
        } else {
            return 0;
        }
    }

    /**
     * Null for an out-of-range position or a row of another kind.
     */
    private CategoryGoodsModel checkGetCategoryGoodsModel(int position) {
        if (position >= 0 && position <= mTAdapterItems.size() - 1) {
            ItemModel item = mTAdapterItems.get(position);
            if (item.getDataModel() instanceof CategoryGoodsModel) {
                return (CategoryGoodsModel) item.getDataModel();
            }
        }
        return null;
    }

    private CategoryItemVO checkGetCategoryItemV0(int position) {
        if (position >= 0 && position <= mTAdapterItems.size() - 1) {
            ItemModel item = mTAdapterItems.get(position);
            return checkGetCategoryItemV0(item.getDataModel());
        }
        return null;
    }

    /**
     * Favorite rows wrap their CategoryItemVO in a CollectionStatisticsModel; this unwraps it, or
     * returns null for anything else.
     */
    private CategoryItemVO checkGetCategoryItemV0(Object object) {
        if (object instanceof CollectionStatisticsModel) {
            CollectionStatisticsModel statsModel = (CollectionStatisticsModel) object;
            if (statsModel.getModel() instanceof CategoryItemVO) {
                return (CategoryItemVO) statsModel.getModel();
            }
        }
        return null;
    }

    private void loadCollectData(int type, long last, int per) {
        // The response comes back to this presenter with the request class name as urlFlag, which
        // the callbacks use to route it.
        new CollectListRequest(type, last, per).query(this);
    }

    private void loadRecommendGoods(long last, int per) {
        RelatedRcmdRequest request = new RelatedRcmdRequest(last, per);
        request.query(this);
    }

    public void bindData(CollectVO collectCommodityVO) {
        // A refresh replaces the whole list, while load-more appends to it.
        if (!mIsLoadMore) {
            mTAdapterItems.clear();
        }
        if (collectCommodityVO == null || CollectionUtils.isEmpty(collectCommodityVO.itemList)) {
            // An empty first page leaves the list with only the placeholder; an empty load-more
            // page adds nothing if favorites are already shown.
            if (!alreadyHasData()) {
                mTAdapterItems.add(new EmptyStatsItem());
            }
            return;
        }
        target.showErrorView(false);
        if (!CollectionUtils.isEmpty(collectCommodityVO.itemList)) {
            if (!mIsLoadMore) {
                // A spacer row heads only the first page.
                mTAdapterItems.add(new TagSpaceViewHolderItem());
            }
            for (int i = 0; i < collectCommodityVO.itemList.size(); i++) {
                CategoryItemVO categoryItem = collectCommodityVO.itemList.get(i);
                categoryItem.isShowDivider = true;
                mTAdapterItems.add(new CategoryStatsItem(new CollectionStatisticsModel<>(categoryItem, seq++)));
            }
            // mItemHasMore is already set from this response, so on the last page the final
            // favorite hides its divider.
            if (!mItemHasMore) {
                collectCommodityVO.itemList.get(collectCommodityVO.itemList.size() - 1).isShowDivider = false;
            }
            mIsCommodityItemEmpty = false;
        }
    }

    private void bindRcmData(RelatedRcmdModel model) {
        // An empty recommendation page stops further recommendation loads. If no recommendation
        // was ever bound, the screen shows the full empty view when there are no favorites either,
        // and otherwise hides it.
        if (model == null || CollectionUtils.isEmpty(model.itemList)) {
            if (mIsRcmItemEmpty) {
                if (mIsCommodityItemEmpty) {
                    mTAdapterItems.clear();
                    // Rows are cleared before the empty view shows, so no placeholder is left
                    // behind it.
                    mRecycleViewAdapter.notifyDataSetChanged();
                    target.showEmptyView();
                } else {
                    target.hideEmptyView();
                }
            }
            mIsRcmHasMore = false;
            target.finishRefresh(false);
            return;
        }
        mIsRcmItemEmpty = false;
        mRcmVer = model.rcmdVer;
        mIsRcmHasMore = model.hasMore;
        mTAdapterItems.add(new TagSpaceViewHolderItem());
        // mLastRcmItemId is 0 only before the first recommendation page after a refresh, so the
        // title row is added once.
        if (mLastRcmItemId == 0) {
            mTAdapterItems.add(new JumpTitleViewHolderItem(new JumpTitleModel(ResourceUtil.getString2(R.string.recommend_guess_your_like), "", R.color.white, false)));
        }
        // The builder appends the goods as rows and returns the cursor for the next page.
        mLastRcmItemId = mCommodityListWrap.appendCategoryItemsSimple(mTAdapterItems, model.itemList, mIsRcmHasMore, mLastRcmItemId, null);
        for (CategoryItemVO item : model.itemList) {
            mRcmdGoods.add(item.id);
        }
        mRcmdFlags.clear();
        target.finishRefresh(mIsRcmHasMore);
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    private void deleteCollectData(int position) {
        CategoryItemVO model = checkGetCategoryItemV0(position);
        if (model != null) {
            // Remembered so the delete response knows which row to remove.
            mDeletePosition = position;
            LoadingDialogHelper.show(target.getActivity(), true);
            new DelFavorItemRequest(getCollectType(), model.id).query(this);
        } else {
            ToastUtils.showToastByResId(R.string.userpage_collect_delete_fail);
        }
    }

    private void showDeleteDialog(final int position) {

        // Only the positive button sends the delete; cancel leaves the list unchanged.
        DialogUtil.createBuilder(target.getActivity())
                .setMessageRes(R.string.dialog_confirm_delete_hint_text)
                .setPositiveButton(R.string.dialog_confirm_delete_btn_text)
                .setNegativeButton(R.string.dialog_cancel_btn_text)
                .setPositiveListener(new DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int buttonIndex) {
                        deleteCollectData(position);
                        return true;
                    }
                })
                .show();
    }

    /**
     * 清空完成后增补显示推荐列表
     */
    public void removeItemView(int position) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= mTAdapterItems.size()) {
            return;
        }
        mTAdapterItems.remove(position);
        mRecycleViewAdapter.notifyDataSetChanged();

        // If any favorite remains, nothing more is needed.
        for (int i = 0; i < mTAdapterItems.size(); i++) {
            CategoryItemVO item = checkGetCategoryItemV0(i);
            if (item != null) {
                return;
            }
        }
        // Without recommendations the full empty view shows; otherwise the placeholder goes on top
        // of the recommendation rows.
        if (mIsRcmItemEmpty) {
            target.showEmptyView();
        } else {
            target.hideEmptyView();
            mTAdapterItems.add(0, new EmptyStatsItem());
            mRecycleViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHttpSuccessResponse(int returnCode, String urlFlag, Object responseData) {
        LoadingDialogHelper.dismiss(target.getActivity());
        if (CollectListRequest.class.getName().equals(urlFlag) && responseData instanceof CollectVO) {
            CollectVO commodityVO = (CollectVO) responseData;
            // Set before bindData because bindData reads it for the last divider.
            mItemHasMore = commodityVO.hasMore;
            bindData(commodityVO);
            mRecycleViewAdapter.notifyDataSetChanged();
            target.finishRefresh(true);
            mCommodityCount = commodityVO.count;
            setCollectCount(mCommodityCount);
            // Once favorites are exhausted, the first recommendation page is requested at once,
            // with cursor 0 after a refresh.
            if (!mItemHasMore) {
                loadRecommendGoods(mLastRcmItemId, RCM_ITEM_PER_PAGE);
            }
        } else if (DelFavorItemRequest.class.getName().equals(urlFlag) && responseData instanceof OperateFavorVo) {
            // Skips the removal if the list has shrunk past the remembered position.
            if (mTAdapterItems.size() > mDeletePosition) {
                OperateFavorVo operateFavorVo = (OperateFavorVo) responseData;
                removeItemView(mDeletePosition);
                mCommodityCount = operateFavorVo.count;
                setCollectCount(mCommodityCount);
            }
        } else if (RelatedRcmdRequest.class.getName().equals(urlFlag) && responseData instanceof RelatedRcmdModel) {
            bindRcmData((RelatedRcmdModel) responseData);
        }
    }

    @Override
    public void onHttpErrorResponse(int returnCode, String urlFlag, int errorCode, String msg) {
        LoadingDialogHelper.dismiss(target.getActivity());
        if (CollectListRequest.class.getName().equals(urlFlag)) {
            target.finishRefresh(false);
            // A first-page failure shows the normal error; a load-more failure shows a retry view
            // that reloads the same page with the unchanged mLastItemId.
            if (!mIsLoadMore) {
                ErrorHandler.showError(target, errorCode, msg, false, null);
            } else {
                ErrorHandler.showErrorView(target, errorCode, msg, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingDialogHelper.show(target.getActivity(), true);
                        loadCollectData(getCollectType(), mLastItemId, DEFAULT_SIZE);
                    }
                }, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.address_error_margin_bottom) * 2);
            }
        } else if (RelatedRcmdRequest.class.getName().equals(urlFlag)) {
            // Passes the current favorites flag to finishRefresh.
            target.finishRefresh(mItemHasMore);
            ErrorHandler.showError(target, errorCode, msg, false, null);
        } else {
            ErrorHandler.showError(target, errorCode, msg, false, null);
        }
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... params) {
        // Exposure events carry the row index in params[0] and the goods id in params[1]; each
        // index is reported once until the next page clears mRcmdFlags.
        if (TextUtils.equals(eventName, "guess_like")) {
            if (params != null && params.length > 0) {
                int rcmdIndex = (Integer) params[0];
                if (mRcmdFlags.contains(rcmdIndex)) {
                    return true;
                } else {
                    mRcmdFlags.add(rcmdIndex);
                    TrackEvents.showCollectionGuessLikeItem((Long) params[1], rcmdIndex, mRcmVer);
                }
            }
            return true;
        }
        switch (view.getId()) {
            case R.id.userpage_collect_rl:
                if (EventNames.isLongClickEvent(eventName)) {
                    showDeleteDialog(position);
                } else if (EventNames.isClickEvent(eventName)) {
                    // The clicked position is kept in mDeletePosition and exposed through
                    // getDeleteCommodityPos.
                    if (params.length >= 1 && params[0] instanceof Long) {
                        long goodsId = (long) params[0];
                        mDeletePosition = position;
                        jumpToGoodsDetail(goodsId);
                        TrackEvents.clickCollectionItem(goodsId);
                    }
                }
                break;
            case R.id.collect_find_similar_btn:
                if (params.length >= 1 && params[0] instanceof CategoryItemVO) {
                    CategoryItemVO item = (CategoryItemVO) params[0];
                    FindSimilarActivity.start(target.getContext(), item);
                }
                break;
            case R.id.ll_container_category_goods:
                if (params != null && params[0] instanceof Bundle) {
                    long clickId = ((Bundle) params[0]).getLong("goodsId");
                    // Positions start at 1; an id missing from mRcmdGoods gives -1 + 1 = 0.
                    TrackEvents.clickCollectionGuessLikeItem(clickId, mRcmdGoods.indexOf(clickId) + 1, mRcmVer);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPageStatistics() {
        TrackEvents.viewCollection();
    }

    private void jumpToGoodsDetail(long goodsId) {
        // Opens goods detail for a result, with request code 3.
        GoodsDetailActivity.startActivityForResult(target, goodsId, 3);
    }

    private void setCollectCount(int count) {
        // The title comes from a fixed string resource.
        String title = ResourceUtil.getString2(R.string.userpage_collect_commodity_name);
        target.setCollectTitle(title);
    }

    public void decreaseCollectCount() {
        // Decrements the stored count before passing it on.
        setCollectCount(--mCommodityCount);
    }

    public int getDeleteCommodityPos() {
        return mDeletePosition;
    }

}
