/*
 * Loads the user's footprint records page by page, keeps them in one cache grouped by date, and
 * flattens that cache into recycler rows: a date header, one row per item, and a spacer row before
 * each later date group. Loads run from loadFootPrintData, onRefresh or onLoadMore through
 * loadFootprintRecorder to onHttpSuccessResponse, which replaces or merges the cache and then
 * rebuilds every row with bindData. In edit mode, date, item and select-all checkboxes change
 * flags on the shared cache objects, and these flags decide which items a FootprintDeleteRequest
 * covers. After a successful delete, the rows are pruned first and the cache is then trimmed to
 * match them. onCreate must run first so the cache exists, and initRecyclerViewAdapter must run
 * before any response arrives, because most paths call the adapter.
 */
package com.netease.yanxuan.module.userpage.footprint.presenter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import app.footprint.FootprintDeleteRequest;
import app.footprint.FootprintListRequest;
import app.network.ErrorHandler;
import app.track.TrackEvents;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import app.util3.CollectionUtils;
import common.adapter.ItemModel;
import events.EventNames;
import events.EventNotifier;
import util.clock.SystemUtil2;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.userpage.footprint.FootPrintListVO;
import com.netease.talnolor.httptask.userpage.footprint.FootPrintVO;
import com.netease.talnolor.httptask.userpage.footprint.FootprintDeleteVO;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.home.recommend.viewholder.TagSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TagSpaceViewHolderItem;
import com.netease.yanxuan.module.userpage.footprint.activity.FootprintActivity;
import com.netease.yanxuan.module.userpage.footprint.statistics.FootprintStatisticModel;
import com.netease.yanxuan.module.userpage.footprint.viewholder.FootprintCommodityViewHolder;
import com.netease.yanxuan.module.userpage.footprint.viewholder.FootprintDateViewHolder;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import ui.footprint.FootPrintItem;
import ui.footprint.FootprintStatisticItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the listener for the edit-mode checkbox, pull-to-refresh, load-more and the adapter's
 * row events, and it pushes every visible change to `target`, the footprint activity.
 */
public class FootPrintPresenter extends BasePresenter<FootprintActivity> implements CompoundButton.OnCheckedChangeListener, OnRefreshListener, OnLoadMoreListener, EventNotifier {
    /**
     * With the current time, this id forms the cursor for a first page, while later pages use the
     * last item's access time and id.
     */
    private static final long DEFAULT_ITEM_ID = 0L;
    private static final int DEFAULT_SIZE = 20;
    /**
     * Taken from each accepted list response; when it is false, onLoadMore requests nothing, and
     * while it is true checkAllCommodityIfAllSelected cannot turn select-all on.
     */
    private boolean mHasMore = true;
    /**
     * Copied onto the groups and items of each appended page, so rows that arrive while editing
     * also show checkboxes.
     */
    private boolean mIsFootPrintEdit;
    /**
     * Chooses between merging and replacing in onHttpSuccessResponse; onLoadMore sets it and
     * onRefresh clears it, while loadFootPrintData leaves it unchanged.
     */
    private boolean isLoadMore = false;
    private TRecycleViewAdapter mRecycleViewAdapter;
    /**
     * Holds the source data for every row: bindData wraps these same group and item objects, so
     * check flags set through rows are seen here too.
     */
    private FootPrintListVO mFootPrintListCache;
    /**
     * The adapter receives this same list, so editing it and then calling notifyDataSetChanged is
     * how the screen updates.
     */
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();
    /**
     * Holds the awaited list request; list responses and errors are ignored while it is null, so
     * clearing it discards a page already in flight.
     */
    private FootprintListRequest mGetFootPrintHttpTask = null;
    /**
     * Static, so it outlives a single presenter; when set, the next accepted list response rebinds
     * the existing cache instead of changing it.
     */
    private static boolean sIsReloadIfDataAlreadyExist = false;
    /**
     * Running number given to each item row; it starts again at 1 only on refresh and otherwise
     * keeps growing across rebinds.
     */
    private int seq = 1;
    // 列表 viewType 与 ViewHolder 的对应关系
    private final SparseArray<Class<? extends TRecycleViewHolder>> viewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(2, FootprintCommodityViewHolder.class);
            put(3, FootprintDateViewHolder.class);
            put(21, TagSpaceViewHolder.class);
        }
    };

    public FootPrintPresenter(FootprintActivity footprintActivity) {
        super(footprintActivity);
    }

    /**
     * Merges a load-more page into the cache. New groups and items first take the current edit
     * mode, and all of them take the screen's select-all state. Each incoming group is then
     * compared by date string with the group that was last before the merge: on a match its items
     * are appended to that group, otherwise the group is added. Example: a cache ending with date
     * D1 holding 3 items, plus a page of D1 with 2 items and D2 → D1 now has 5 items and D2
     * follows it.
     */
    private void addFootPrintListCache(FootPrintListVO footPrintListVO) {
        if (mFootPrintListCache == null || footPrintListVO == null) {
            return;
        }
        // hasMore is copied even when the page brings no groups.
        mFootPrintListCache.hasMore = footPrintListVO.hasMore;
        int oldFootprintSize = mFootPrintListCache.list.size();
        if (!CollectionUtils.isEmpty(footPrintListVO.list)) {
            for (FootPrintVO item : footPrintListVO.list) {
                item.localIsShowCheckBox = mIsFootPrintEdit;
                if (!CollectionUtils.isEmpty(item.itemList)) {
                    for (CategoryItemVO categoryItemVO : item.itemList) {
                        categoryItemVO.isLocalEditMode = mIsFootPrintEdit;
                    }
                }
            }
        }
        // With select-all on, an appended page arrives fully checked, so the selection still
        // covers everything loaded.
        boolean checkFlag = target.isCommoditiesAllChecked();
        checkAllItem(footPrintListVO, checkFlag);
        for (FootPrintVO item : footPrintListVO.list) {
            if (oldFootprintSize > 0) {
                if (TextUtils.equals(item.date, mFootPrintListCache.list.get(oldFootprintSize - 1).date)) {
                    mFootPrintListCache.list.get(oldFootprintSize - 1).itemList.addAll(item.itemList);
                    // The merged group stays checked only if both it and the incoming part were
                    // checked.
                    mFootPrintListCache.list.get(oldFootprintSize - 1).isChecked &= item.isChecked;
                } else {
                    mFootPrintListCache.list.add(item);
                }
            }
        }
    }

    /**
     * Works out the select-all flag from the cache and shows it on the select-all checkbox: it
     * becomes false on the first non-empty group that is unchecked, or at once while more pages
     * exist, and true only when every non-empty group is checked and no page remains. If every
     * group has an empty item list, the flag keeps its old value.
     */
    private void checkAllCommodityIfAllSelected() {
        if (CollectionUtils.isEmpty(mFootPrintListCache.list)) {
            return;
        }
        for (final FootPrintVO item : mFootPrintListCache.list) {
            if (CollectionUtils.isEmpty(item.itemList)) {
                continue;
            }
            if (mHasMore || !item.isChecked) {
                mFootPrintListCache.localAllChecked = false;
                break;
            } else {
                mFootPrintListCache.localAllChecked = true;
            }
        }
        target.setCommoditiesAllSelectedChecked(mFootPrintListCache.localAllChecked);
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    /**
     * Gives the list, each group and each item the same checked value; it does not notify the
     * adapter, so callers redraw.
     */
    private void checkAllItem(FootPrintListVO footPrintListVO, boolean isChecked) {
        footPrintListVO.localAllChecked = isChecked;
        for (FootPrintVO item : footPrintListVO.list) {
            item.isChecked = isChecked;
            if (!CollectionUtils.isEmpty(item.itemList)) {
                for (CategoryItemVO categoryItemVO : item.itemList) {
                    categoryItemVO.isChecked = isChecked;
                }
            }
        }
    }

    /**
     * Finds the nearest date header above the row at position; if there is none, headPosition
     * stays 0 and the method goes on only when row 0 is a header. Every cached group with that
     * date string is then checked if it has at least one item and all its items are checked.
     * Example: 3 items with 2 checked → the group is unchecked; checking the third item checks the
     * group.
     */
    private void checkDateIfAllCategorySelected(int position) {
        if (CollectionUtils.isEmpty(mFootPrintListCache.list)) {
            return;
        }
        int headPosition = 0;
        // Starts at position-1 because the row at position is the item whose checkbox changed.
        for (int i = position-1; i >=0; i--) {
            if (checkGetFootprintV0(i) != null) {
                headPosition = i;
                break;
            }
        }
        if (!(mTAdapterItems.get(headPosition).getDataModel() instanceof FootPrintVO)) {
            return;
        }
        FootPrintVO footPrintVO = (FootPrintVO) mTAdapterItems.get(headPosition).getDataModel();
        for (FootPrintVO item: mFootPrintListCache.list) {
            if (!TextUtils.equals(item.date, footPrintVO.date)) {
                continue;
            }
            // An empty group is never marked checked.
            boolean all = !item.itemList.isEmpty();
            for (int i = 0; i<item.itemList.size(); i++) {
                if (!item.itemList.get(i).isChecked) {
                    all = false;
                    break;
                }
            }
            item.isChecked = all;
        }
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the item behind a row, or null when the position is out of range or the row is not
     * an item row.
     */
    private CategoryItemVO checkGetCategoryItemV0(int position) {
        if (position >= 0 && position <= (mTAdapterItems.size() - 1)) {
            return checkGetCategoryItemV0(mTAdapterItems.get(position).getDataModel());
        } else {
            return null;
        }
    }

    /**
     * Returns the date group behind a header row, or null when the position is out of range or the
     * row is not a header.
     */
    private FootPrintVO checkGetFootprintV0(int position) {
        if (position >= 0 && position <= (mTAdapterItems.size() - 1)) {
            return checkGetFootprintV0(mTAdapterItems.get(position).getDataModel());
        } else {
            return null;
        }
    }

    /**
     * 将指定日期下所有商品的选中状态同步为该日期的选中状态
     */
    private void checkSameDateCategory(int hashCode) {
        if (CollectionUtils.isEmpty(mFootPrintListCache.list)) {
            return;
        }
        for (final FootPrintVO item : mFootPrintListCache.list) {
            if (CollectionUtils.isEmpty(item.itemList)) {
                continue;
            }
            // The clicked group is found by comparing hashCode values, not references, so any
            // cached group with an equal hash is updated; groups without items are skipped first.
            if (hashCode != item.hashCode()) {
                continue;
            }
            if (item.isChecked) {
                for (CategoryItemVO categoryItemVO : item.itemList) {
                    categoryItemVO.isChecked = true;
                }
            } else {
                for (CategoryItemVO categoryItemVO : item.itemList) {
                    categoryItemVO.isChecked = false;
                }
            }
        }
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    /**
     * 删除超过界面上能看到的缓存
     */
    private void deleteCacheList() {
        // With no rows left, the whole cache is emptied.
        if (mTAdapterItems.size() == 0) {
            mFootPrintListCache.list.clear();
        }
        // Walks the remaining rows beside the cache with two cursors. cacheTimeIndex is the next
        // cached group to match, and the current group is the one at cacheTimeIndex-1;
        // cacheCommIndex is the next item within that group. A row whose hash differs from the
        // cache entry at the cursor causes that entry to be removed and the row to be checked
        // again. Example: cache D1[a,b,c], D2[d] and rows D1,a,c → b is removed, c then matches,
        // and at the last row D2 is dropped.
        int cacheTimeIndex = 0;
        int cacheCommIndex = 0;
        for (int i = 0; i < mTAdapterItems.size(); i++) {
            FootPrintVO date = checkGetFootprintV0(i);
            CategoryItemVO car = checkGetCategoryItemV0(i);
            if (date != null) {
                if (cacheTimeIndex < mFootPrintListCache.list.size() && mFootPrintListCache.list.get(cacheTimeIndex).hashCode() == date.hashCode()) {
                    // 两个date相等
                    cacheTimeIndex++;
                } else {
                    // 两个date不等，但缓存不为空,直接删除
                    if (mFootPrintListCache.list.size() <= cacheTimeIndex) {
                        // Once the cached groups run out, a surplus header row is skipped and
                        // nothing is removed.
                        continue;
                    }
                    mFootPrintListCache.list.remove(cacheTimeIndex);
                    // Steps back so the same row is compared with the cached group that moved into
                    // this index.
                    i--;
                }
                cacheCommIndex = 0;
            } else if (car != null) {
                // Item rows are matched only within the current group at cacheTimeIndex-1, so a
                // header must have been matched before them.
                if (cacheTimeIndex > 0 && cacheTimeIndex - 1 < mFootPrintListCache.list.size() && mFootPrintListCache.list.get(cacheTimeIndex - 1).itemList.get(cacheCommIndex).hashCode() == car.hashCode()) {
                    // 两个car相等
                    cacheCommIndex++;
                } else {
                    // 两个car不等,但缓存不为空,直接删除
                    if (cacheTimeIndex > 0 && cacheTimeIndex - 1 < mFootPrintListCache.list.size() && mFootPrintListCache.list.get(cacheTimeIndex - 1).itemList.size() > cacheCommIndex) {
                        // Steps back so the same row is compared with the item that moved into
                        // this index.
                        mFootPrintListCache.list.get(cacheTimeIndex - 1).itemList.remove(cacheCommIndex);
                        i--;
                    }
                }

                //处理到缓存最后的场景:以便缓存出现多余
                if (i == mTAdapterItems.size()-1) {
                    if (cacheTimeIndex - 1 >= 0 && cacheTimeIndex - 1 < mFootPrintListCache.list.size()) {
                        while (cacheCommIndex < mFootPrintListCache.list.get(cacheTimeIndex - 1).itemList.size()) {
                            mFootPrintListCache.list.get(cacheTimeIndex - 1).itemList.remove(cacheCommIndex);
                        }
                    }
                    while (cacheTimeIndex < mFootPrintListCache.list.size()) {
                        mFootPrintListCache.list.remove(cacheTimeIndex);
                    }
                    continue;
                }
            } else if (mTAdapterItems.get(i) instanceof TagSpaceViewHolderItem) {
                // A spacer ends the current date block, so items of that group that no row matched
                // are removed before the next header resets the cursor.
                if ((cacheTimeIndex - 1) >= 0 && (cacheTimeIndex - 1 < mFootPrintListCache.list.size())) {
                    while (cacheCommIndex < mFootPrintListCache.list.get(cacheTimeIndex - 1).itemList.size()) {
                        mFootPrintListCache.list.get(cacheTimeIndex - 1).itemList.remove(cacheCommIndex);
                    }
                }
                cacheCommIndex = 0;
            }
        }
    }

    /**
     * 删除缓存多余的TagSpaceViewHolderItem
     */
    private void deleteCachedSpaceView() {
        // Gathers the spacer rows at the start, the spacer rows at the end, and each spacer that
        // directly follows another spacer, then removes them. After rows are deleted, this leaves
        // no leading, trailing or doubled spacers. Example: S, D1, a, S, S, D2 → D1, a, S, D2.
        List<ItemModel> cacheTagItems = new ArrayList<>();
        for (int i = 0; i < mTAdapterItems.size(); i++) {
            if (i == 0) {
                for (int j = i; j < mTAdapterItems.size(); j++) {
                    if (mTAdapterItems.get(j) instanceof TagSpaceViewHolderItem) {
                        cacheTagItems.add(mTAdapterItems.get(j));
                    } else {
                        break;
                    }
                }
            }
            // Scans back from the last row, so trailing spacers left after deleting the final
            // group are collected.
            if (i == mTAdapterItems.size() - 1) {
                for (int j = i; j >= 0; j--) {
                    if (mTAdapterItems.get(j) instanceof TagSpaceViewHolderItem) {
                        cacheTagItems.add(mTAdapterItems.get(j));
                    } else {
                        break;
                    }
                }
            }
            // Only the spacers after the first one in a run are collected; the first one stays to
            // separate the groups.
            if (mTAdapterItems.get(i) instanceof TagSpaceViewHolderItem) {
                for (int j = i + 1; j < mTAdapterItems.size(); j++) {
                    if (mTAdapterItems.get(j) instanceof TagSpaceViewHolderItem) {
                        cacheTagItems.add(mTAdapterItems.get(j));
                    } else {
                        break;
                    }
                }
            }
        }
        mTAdapterItems.removeAll(cacheTagItems);
    }

    /**
     * Removes from the rows each checked item and each checked date header. It uses the iterator's
     * remove so that the list can change during the walk.
     */
    private void deleteCachedView() {
        Iterator<ItemModel> iterator = mTAdapterItems.iterator();
        while (iterator.hasNext()) {
            Object dataModel = iterator.next().getDataModel();
            CategoryItemVO category = checkGetCategoryItemV0(dataModel);
            if (category != null && category.isChecked) {
                iterator.remove();
            }
            FootPrintVO date = checkGetFootprintV0(dataModel);
            if (date != null && date.isChecked) {
                iterator.remove();
            }
        }
    }

    /**
     * Item rows carry their CategoryItemVO inside a FootprintStatisticModel, so this unwraps it
     * and returns null for any other row.
     */
    private CategoryItemVO checkGetCategoryItemV0(Object dataModel) {
        if (dataModel instanceof FootprintStatisticModel && ((FootprintStatisticModel) dataModel).getModel() instanceof CategoryItemVO) {
            return (CategoryItemVO) ((FootprintStatisticModel) dataModel).getModel();
        }
        return null;
    }

    /**
     * Date header rows carry the FootPrintVO itself as their data model.
     */
    private FootPrintVO checkGetFootprintV0(Object dataModel) {
        if (dataModel instanceof FootPrintVO) {
            return (FootPrintVO) dataModel;
        }
        return null;
    }

    /**
     * Sends one delete request listing each checked item row by id and access time, together with
     * the isAll flag; the ids come from the rows, while the test for whether anything is selected
     * reads the cache. The outcome comes back through onHttpSuccessResponse or onHttpErrorResponse
     * under the FootprintDeleteRequest tag name.
     */
    private void deleteFootPrint(boolean isAll) {
        if (isHasSelectedItem()) {
            List<FootprintDeleteVO> idList = new ArrayList<>();
            for (int i = 0; i < mTAdapterItems.size(); i++) {
                CategoryItemVO footprintItem = checkGetCategoryItemV0(i);
                if (footprintItem != null && footprintItem.isChecked) {
                    FootprintDeleteVO deletedId = new FootprintDeleteVO();
                    deletedId.itemId = footprintItem.id;
                    deletedId.date = footprintItem.accessTime;
                    idList.add(deletedId);
                }
            }
            LoadingDialogHelper.show(target.getActivity(), true);
            // The loading dialog is dismissed by whichever response callback runs.
            new FootprintDeleteRequest(idList, isAll).query(this);
        } else {
            ToastUtils.showToastByResId(R.string.userpage_footprint_delete_failed);
        }
    }

    /**
     * Long-press path: checks the pressed item, updates its date group, then deletes with isAll
     * false. Any items already checked in edit mode are deleted too, because deleteFootPrint
     * collects every checked row.
     */
    private void deleteSingleItem(int position) {
        CategoryItemVO item = checkGetCategoryItemV0(position);
        if (item != null) {
            item.isChecked = true;
        }
        checkDateIfAllCategorySelected(position);
        // 传递 isAll 参数
        deleteFootPrint(false);
    }

    /**
     * True when any cached group or item is checked; this sets whether the delete button is
     * enabled.
     */
    private boolean isHasSelectedItem() {
        for (FootPrintVO date : mFootPrintListCache.list) {
            if (date.isChecked) {
                return true;
            }
            for (CategoryItemVO car : date.itemList) {
                if (car.isChecked) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Storing the request marks it as the one awaited, so only its response or error is handled.
     */
    private void loadFootprintRecorder(long timestamp, long itemId, int size) {
        mGetFootPrintHttpTask = new FootprintListRequest(timestamp, itemId, size);
        mGetFootPrintHttpTask.query(this);
    }

    /**
     * Called after a delete: once no rows are left, the mode toggle is hidden and the blank view
     * and back icon are shown.
     */
    private void refreshExtraView() {
        if (mTAdapterItems.size() <= 0) {
            target.setToggleModeButtonVisibility(false);
            target.isShowBlankView(true);
            target.showNavBackIcon(true);
        } else {
            target.setToggleModeButtonVisibility(true);
            target.isShowBlankView(false);
        }
        target.setDeleteButtonEnabled(isHasSelectedItem());
    }

    private void refreshStickyData() {
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    /**
     * The select-all checkbox has already changed by the time this runs, so its current state is
     * applied to every cached group and item.
     */
    private void selectOrDisSelectAll() {
        if (mFootPrintListCache == null || CollectionUtils.isEmpty(mFootPrintListCache.list)) {
            return;
        }
        if (target.isCommoditiesAllChecked()) {
            checkAllItem(mFootPrintListCache, true);
        } else {
            checkAllItem(mFootPrintListCache, false);
        }
        target.setDeleteButtonEnabled(isHasSelectedItem());
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    /**
     * isAll comes from the cache's localAllChecked, which either the select-all checkbox or
     * checkAllCommodityIfAllSelected has set.
     */
    private void showMultiDeleteDialog() {
        DialogUtil.createBuilder(target.getActivity()).
                setMessageRes(R.string.userpage_footprint_delete_sure).
                setPositiveButton(R.string.dialog_confirm_delete_btn_text).
                setNegativeButton(R.string.dialog_cancel_btn_text)
                .setPositiveListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int buttonId) {
                        deleteFootPrint(mFootPrintListCache.localAllChecked);
                        return true;
                    }
                }).show();
    }

    /**
     * position is final so that the dialog listener can delete that row once the user confirms.
     */
    private void showSingleDeleteDialog(final int position) {
        DialogUtil.createBuilder(target.getActivity()).
                setMessageRes(R.string.userpage_footprint_delete_sure).
                setPositiveButton(R.string.dialog_confirm_delete_btn_text).
                setNegativeButton(R.string.dialog_cancel_btn_text)
                .setPositiveListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int buttonId) {
                        deleteSingleItem(position);
                        return true;
                    }
                }).show();
    }

    /**
     * The activity gets 1 for edit mode and 0 otherwise; tracking is recorded only when entering
     * edit mode.
     */
    private void toggleFootPrintMode(boolean isFootPrintMode) {
        target.toggleFootPrintMode(isFootPrintMode ? 1 : 0);
        if (isFootPrintMode) {
            TrackEvents.clickFootprintEdit();
        }
        refreshStickyData();
    }

    /**
     * Replaces the cached groups with a fresh first page.
     */
    private void updateFootPrintListCache(FootPrintListVO footPrintListVO) {
        if (mFootPrintListCache == null || footPrintListVO == null) {
            return;
        }
        //更新缓存列表
        mFootPrintListCache.hasMore = footPrintListVO.hasMore;
        // The same cache list object is kept when it exists, so the groups are copied into it
        // rather than the list being swapped.
        if (mFootPrintListCache.list != null) {
            mFootPrintListCache.list.clear();
            mFootPrintListCache.list.addAll(footPrintListVO.list);
        } else {
            mFootPrintListCache.list = footPrintListVO.list;
        }
    }

    /**
     * Rebuilds every row from the cache. A group without items gives no rows; every other group
     * gets a spacer before it unless it is the first group by index, then a header, then one row
     * per item with a divider on all but the last item. Example: D1[a,b], D2[c] → D1, a(divider),
     * b, spacer, D2, c.
     */
    public void bindData(FootPrintListVO footPrintListVO) {
        if (footPrintListVO != null && !CollectionUtils.isEmpty(footPrintListVO.list)) {
            mTAdapterItems.clear();
            int footprintSize = footPrintListVO.list.size();
            for (int i = 0; i < footprintSize; i++) {
                FootPrintVO footPrintVO = footPrintListVO.list.get(i);
                if (CollectionUtils.isEmpty(footPrintVO.itemList)) {
                    continue;
                }
                if (i != 0) {
                    mTAdapterItems.add(new TagSpaceViewHolderItem());
                }
                mTAdapterItems.add(new FootPrintItem(footPrintVO));
                for (int j = 0; j < footPrintVO.itemList.size(); j++) {
                    CategoryItemVO categoryItemVO = footPrintVO.itemList.get(j);
                    if (j != footPrintVO.itemList.size() - 1) {
                        categoryItemVO.isShowDivider = true;
                    } else {
                        categoryItemVO.isShowDivider = false;
                    }
                    mTAdapterItems.add(new FootprintStatisticItem(new FootprintStatisticModel<>(categoryItemVO, seq++)));
                }
            }
            // Only a non-empty list reaches this point, so the error view is hidden and the mode
            // toggle shown.
            target.showErrorView(false);
            target.setToggleModeButtonVisibility(true);
            target.isShowBlankView(mTAdapterItems.isEmpty());
            target.setRecyclerViewRefreshComplete(mHasMore);
            mRecycleViewAdapter.notifyDataSetChanged();
        } else {
            // For a null or empty list the rows stay as they were, and only the blank view and
            // toggle change.
            target.setToggleModeButtonVisibility(false);
            target.isShowBlankView(true);
            target.setRecyclerViewRefreshComplete(false);
        }
    }

    /**
     * The adapter shares mTAdapterItems and sends row events to onEventNotify; this must run
     * before any data is bound.
     */
    public void initRecyclerViewAdapter(HTRefreshRecyclerView htRefreshRecyclerView) {
        mRecycleViewAdapter = new TRecycleViewAdapter(target.getActivity(), viewHolders, mTAdapterItems);
        mRecycleViewAdapter.setEventListener(this);
        htRefreshRecyclerView.setAdapter(mRecycleViewAdapter);
    }

    /**
     * First page: the current time with item id 0 as the cursor, shown under a loading dialog.
     */
    public void loadFootPrintData() {
        LoadingDialogHelper.show(target.getActivity(), true);
        loadFootprintRecorder(SystemUtil2.getCurrentTimeMillis(), DEFAULT_ITEM_ID, DEFAULT_SIZE);
    }

    /**
     * For the mode checkbox, this switches edit mode and turns off sticky headers and the page
     * header while editing. For any checkbox this listener receives, every cached group and item
     * then takes isChecked as its checkbox-visibility flag, and all rows are rebuilt.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.checkbox_footprint_mode) {
            // A page requested before the switch is ignored when it arrives, so its flags cannot
            // clash with the new mode.
            mGetFootPrintHttpTask = null;
            mIsFootPrintEdit = isChecked;
            toggleFootPrintMode(mIsFootPrintEdit);
            mRecycleViewAdapter.setStickyEnabled(!mIsFootPrintEdit);
            target.setShowHeader(!mIsFootPrintEdit);
        }
        // With nothing cached, bindData only shows the blank view.
        if (mFootPrintListCache == null || CollectionUtils.isEmpty(mFootPrintListCache.list)) {
            bindData(mFootPrintListCache);
            mRecycleViewAdapter.notifyDataSetChanged();
            return;
        }
        for (FootPrintVO item : mFootPrintListCache.list) {
            item.localIsShowCheckBox = isChecked;
            if (CollectionUtils.isEmpty(item.itemList)) {
                continue;
            }
            for (CategoryItemVO categoryItemVO : item.itemList) {
                categoryItemVO.isLocalEditMode = isChecked;
            }
        }
        bindData(mFootPrintListCache);
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    /**
     * The select-all box and its frame both toggle every item; the delete button opens a
     * confirmation first.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.commodities_all_selected_rb || id == R.id.fl_all_selected) {
            selectOrDisSelectAll();
        } else if (id == R.id.commodities_delete_btn) {
            showMultiDeleteDialog();
        }
    }

    /**
     * initData creates the cache, so this must run before anything reads mFootPrintListCache.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initData();
    }

    /**
     * A long press asks to delete the pressed row unless the recycler view is intercepting
     * touches. For clicks, args[0] is an Integer kind, and malformed args return true at once.
     */
    @Override
    public boolean onEventNotify(String eventId, View view, int position, Object... args) {
        // The long press returns false even after showing the dialog.
        if (EventNames.isLongClickEvent(eventId)) {
            if (!target.isRecyclerViewIntercepted()) {
                showSingleDeleteDialog(position);
            }
            return false;
        } else if (EventNames.isClickEvent(eventId)) {
            if (args == null || args.length == 0 || !(args[0] instanceof Integer)) {
                return true;
            }
            switch ((Integer) args[0]) {
                // Kind 1 carries a FootPrintVO whose checked state is pushed down to its items,
                // after which select-all is worked out again.
                case 1:
                    if (args.length < 2 || !(args[1] instanceof FootPrintVO)) {
                        return true;
                    }
                    checkSameDateCategory(((FootPrintVO) args[1]).hashCode());
                    checkAllCommodityIfAllSelected();
                    if (position >= 0 && position < mTAdapterItems.size()) {
                        target.setDeleteButtonEnabled(isHasSelectedItem());
                        return false;
                    }
                    return true;
                // Kind 2 needs a Boolean in args[1]; the item's own flag is already set, so the
                // date group is updated from its items and select-all is worked out again.
                case 2:
                    if (args.length < 2 || !(args[1] instanceof Boolean)) {
                        return true;
                    }
                    checkDateIfAllCategorySelected(position);
                    checkAllCommodityIfAllSelected();
                    target.setDeleteButtonEnabled(isHasSelectedItem());
                    return false;
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The loading dialog is dismissed on every error, but a list error is handled only if its
     * request is still awaited.
     */
    @Override
    public void onHttpErrorResponse(int taskId, String tagName, int errorCode, String msg) {
        LoadingDialogHelper.dismiss(target.getActivity());
        if (FootprintListRequest.class.getName().equals(tagName)) {
            // A null task means the request was dropped, for example by a mode switch, so no error
            // view is shown.
            if (mGetFootPrintHttpTask == null) {
                return;
            }
            mGetFootPrintHttpTask = null;
            target.setToggleModeButtonVisibility(false);
            ErrorHandler.showErrorView(target, errorCode, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mTAdapterItems == null) {
                        return;
                    }
                    if (mTAdapterItems.size() > 0) {
                        // On retry with rows already shown, the flag makes the next response
                        // rebind the current cache without changing it.
                        sIsReloadIfDataAlreadyExist = true;
                    }
                    loadFootprintRecorder(SystemUtil2.getCurrentTimeMillis(), DEFAULT_ITEM_ID, DEFAULT_SIZE);
                }
            }, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.address_error_margin_bottom) * 2);
        } else if (FootprintDeleteRequest.class.getName().equals(tagName)) {
            ErrorHandler.showError(target, errorCode, msg, false, null);
        }
    }

    /**
     * A delete success prunes checked rows first, then stray spacers, and only then trims the
     * cache. deleteCacheList relies on the rows being final and on spacers marking where groups
     * end, so this order matters. A list success is used only when it is the awaited request and
     * carries a FootPrintListVO.
     */
    @Override
    public void onHttpSuccessResponse(int taskId, String tagName, Object data) {
        LoadingDialogHelper.dismiss(target.getActivity());
        // The response must be a list response carrying a FootPrintListVO; otherwise only a delete
        // response is handled, and anything else is ignored.
        if (!TextUtils.equals(FootprintListRequest.class.getName(), tagName) || !(data instanceof FootPrintListVO)) {
            if (TextUtils.equals(FootprintDeleteRequest.class.getName(), tagName)) {
                deleteCachedView();
                deleteCachedSpaceView();
                deleteCacheList();
                refreshExtraView();
                mRecycleViewAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        // A response whose request was dropped is ignored.
        if (mGetFootPrintHttpTask == null) {
            return;
        }
        mGetFootPrintHttpTask = null;
        FootPrintListVO footPrintListVO = (FootPrintListVO) data;
        // Set before bindData, which passes it to the refresh view.
        mHasMore = footPrintListVO.hasMore;
        // The cache is merged or replaced unless a retry asked to keep it; the retry flag is
        // cleared after each accepted response.
        if (!sIsReloadIfDataAlreadyExist) {
            if (isLoadMore) {
                addFootPrintListCache(footPrintListVO);
            } else {
                updateFootPrintListCache(footPrintListVO);
            }
        }
        sIsReloadIfDataAlreadyExist = false;
        bindData(mFootPrintListCache);
        refreshStickyData();
    }

    /**
     * The next page starts after the last row's item, using its access time and id as the cursor.
     * If the last row is not an item row, or no rows exist, nothing is requested. isLoadMore stays
     * true until onRefresh.
     */
    @Override
    public void onLoadMore() {
        isLoadMore = true;
        if (!mHasMore) {
            target.setRecyclerViewRefreshComplete(false);
            return;
        }
        // An empty list has no last item to use as a cursor.
        int size = mTAdapterItems.size();
        if (size < 1) {
            return;
        }
        // The last row is normally an item, since bindData ends each group with its items.
        CategoryItemVO lastItem = checkGetCategoryItemV0(size - 1);
        if (lastItem == null) {
            return;
        }
        loadFootprintRecorder(lastItem.accessTime, lastItem.id, DEFAULT_SIZE);
    }

    /**
     * Refresh replaces the cache with a new first page and numbers the rows from 1 again.
     */
    @Override
    public void onRefresh() {
        isLoadMore = false;
        this.seq = 1;
        loadFootprintRecorder(SystemUtil2.getCurrentTimeMillis(), DEFAULT_ITEM_ID, DEFAULT_SIZE);
    }

    /**
     * Clears every group and item check flag in the cache, turns off the delete button and the
     * select-all box, and does not notify the adapter.
     */
    public void resetChecked() {
        if (mFootPrintListCache == null || CollectionUtils.isEmpty(mFootPrintListCache.list)) {
            return;
        }
        target.setDeleteButtonEnabled(false);
        target.setCommoditiesAllSelectedChecked(false);
        for (FootPrintVO date : mFootPrintListCache.list) {
            date.isChecked = false;
            if (!CollectionUtils.isEmpty(date.itemList)) {
                for (CategoryItemVO car : date.itemList) {
                    car.isChecked = false;
                }
            }
        }
    }

    /**
     * Creates the empty cache; the static retry flag is reset because it can keep a value from an
     * earlier presenter.
     */
    private void initData() {
        mFootPrintListCache = new FootPrintListVO();
        sIsReloadIfDataAlreadyExist = false;
    }
}
