/*
 * Loads one unpaged tag index grouped under letters and flattens it into rows: a header for each
 * group, that group's tags, and a single spacer at the end. Each refresh requests the whole index
 * again and rebuilds the list from scratch. Touching a letter on the fragment's index bar scrolls
 * the matching header to the top. The loading dialog is shown or dismissed only while
 * setUserVisibleHint last reported true.
 */
package com.netease.yanxuan.module.home.recommend.presenter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.LoadingDialogHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.common.talnolor.view.sidebar.IndexBar;
import com.netease.yanxuan.httptask.goods.TagVO;
import com.netease.talnolor.httptask.home.recommend.ManuTagGroupVO;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.home.recommend.activity.ManuSortTabFragment;
import com.netease.yanxuan.module.home.recommend.viewholder.ManuSortItemViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.ManuSortLetterViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.ManuSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.ManuSortItemViewHolderItem;
import com.netease.talnolor.module.home.recommend.viewholder.item.ManuSortLetterViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.ManuSpaceViewHolderItem;

import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import common.adapter.ItemModel;

import java.util.ArrayList;
import java.util.List;

import app.util3.CollectionUtils;

import app.api.home.ManuTagIndexRequest;

import app.network.ErrorHandler;

public class ManuSortTabPresenter extends BaseFragmentPresenter<ManuSortTabFragment> implements IndexBar.OnLetterChangedListener, OnRefreshListener {
    /**
     * Keys 32, 33 and 36 pick the letter header, tag item and spacer holders.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
        put(32, ManuSortLetterViewHolder.class);
        put(33, ManuSortItemViewHolder.class);
        put(36, ManuSpaceViewHolder.class);
    }};

    private TRecycleViewAdapter mRecycleViewAdapter;
    private final List<ItemModel> mTAdapterItems = new ArrayList<>();
    /**
     * Named values passed to showProgress for readability.
     */
    private boolean SHOW_PROGRESS = true;
    private boolean HIDE_PROGRESS = false;

    //是否要在加载的时候显示progressbar
    private boolean showOrDismissProgress = false;

    public ManuSortTabPresenter(ManuSortTabFragment target) {
        super(target);
    }

    /**
     * The list is cleared first, so an empty reply empties it, adds no spacer and leaves the index
     * bar data as it was. Example: group A with 2 tags and group B with none gives A header, tag,
     * tag (isLast), B header, spacer, which is 5 rows.
     */
    private void bindData(List<ManuTagGroupVO> manuTagList) {
        mTAdapterItems.clear();
        if (CollectionUtils.isEmpty(manuTagList)) {
            return;
        }
        target.setIndexData(manuTagList);
        for (int i = 0; i < manuTagList.size(); i++) {
            mTAdapterItems.add(new ManuSortLetterViewHolderItem(manuTagList.get(i)));
            List<TagVO> tagList = manuTagList.get(i).list;
            if (CollectionUtils.isEmpty(tagList)) {
                continue;
            }
            for (int j = 0; j < tagList.size(); j++) {
                TagVO itemData = tagList.get(j);
                // This sets the flag on the TagVO itself, marking the final tag of each group.
                itemData.isLast = (j == tagList.size() - 1);
                mTAdapterItems.add(new ManuSortItemViewHolderItem(tagList.get(j)));
            }
        }
        mTAdapterItems.add(new ManuSpaceViewHolderItem());
    }

    private void loadData() {
        new ManuTagIndexRequest().queryArray(this);
    }

    /**
     * When the fragment is not marked visible, both showing and dismissing do nothing.
     */
    private void showProgress(boolean bool) {
        if (showOrDismissProgress) {
            if (bool) {
                LoadingDialogHelper.show(target.getActivity(), true);
            } else {
                LoadingDialogHelper.dismiss(target.getActivity());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean bool) {
        showOrDismissProgress = bool;
    }

    public void initData(HTRefreshRecyclerView refreshRecyclerView) {
        if (null == refreshRecyclerView) {
            return;
        }
        mRecycleViewAdapter = new TRecycleViewAdapter(target.getContext(), VIEW_HOLDERS, mTAdapterItems);
        refreshRecyclerView.setAdapter(mRecycleViewAdapter);
        showProgress(SHOW_PROGRESS);
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onHttpSuccessResponse(int reqId, String className, Object response) {
        if (ManuTagIndexRequest.class.getName().equals(className)) {
            showProgress(HIDE_PROGRESS);
            target.setRefreshCompleted(true);
            target.showErrorView(false);
            // The response is cast to a list without a check, so the index request must return an
            // array of groups.
            List<ManuTagGroupVO> data = (List<ManuTagGroupVO>) response;
            bindData(data);
            mRecycleViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHttpErrorResponse(int reqId, String className, int errCode, String msg) {
        // The retry shows the dialog directly, whatever the visibility flag says, and then
        // requests the whole index again.
        showProgress(HIDE_PROGRESS);
        target.setRefreshCompleted(true);
        ErrorHandler.showError(target, errCode, msg, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialogHelper.show(target.getActivity(), true);
                loadData();
            }
        });
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        if (CollectionUtils.isEmpty(mTAdapterItems)) {
            return;
        }
        // A linear scan finds the first header whose group equals the letter. An offset of 0 puts
        // that header at the top, and when nothing matches the list does not move. This needs the
        // layout manager to be a LinearLayoutManager.
        for (int i = 0; i < mTAdapterItems.size(); i++) {
            if (mTAdapterItems.get(i) instanceof ManuSortLetterViewHolderItem) {
                if (letter.equals(((ManuSortLetterViewHolderItem) mTAdapterItems.get(i)).getDataModel().group)) {
                    ((LinearLayoutManager) target.getRefreshRecyclerView().getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }
    }
}
