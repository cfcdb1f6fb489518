/*
 * Shows a horizontally scrolling row of topic cells inside the home feed, with the item view
 * itself acting as a nested RecyclerView. The first refresh creates an AsyncAdapter and later
 * binds reuse it. A new model instance rebuilds the item list from moduleVO.topicList and scrolls
 * back to the start. Each entry becomes a HomeTopicItem rendered by HomeTopicHolder under view
 * type 14. The outer listener is passed to the adapter, so events from inner cells reach the same
 * listener.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import app.home.recommend.item.HomeTopicItem;
import com.netease.talnolor.module.home.newrecommend.model.HomeTopicListModel;
import com.netease.talnolor.module.home.newrecommend.model.HomeTopicModel;
import com.netease.talnolor.module.home.newrecommend.opt.AsyncAdapter;
import com.netease.yanxuan.module.home.newrecommend.opt.AsyncAdapterDecorator;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;
import com.netease.yanxuan.module.home.view.HorizontalDividerDecoration;

import java.util.ArrayList;
import java.util.List;

@ViewHolderLayout(resId = R.layout.item_new_home_topic_list)
public class HomeTopicListHolder extends BaseAsyncViewHolder<HomeTopicListModel> {

    private RecyclerView mRecyclerView;

    private TRecycleViewAdapter mAdapter;
    private HomeTopicListModel mModel;

    /**
     * This is created together with the adapter and handed to it. updateData clears and refills it
     * and never reassigns it.
     */
    private List<ItemModel<HomeTopicModel>> mItems;

    /**
     * View type 14 is the only type registered, and it maps to HomeTopicHolder.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> HOLDERS;

    static {
        HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
            {
                put(14, HomeTopicHolder.class);
            }
        };
    }

    private static final int SMALL_HEIGHT = ResourceUtil.getDimensionPixelSize(R.dimen.new_home_topic_list_height);

    public HomeTopicListHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    public HomeTopicListHolder(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public void inflate() {
        // The layout's root view is the RecyclerView itself, and this cast depends on that.
        mRecyclerView = (RecyclerView) view;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        int space = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
        // A transparent 10dp gap separates the cells, and together with the 10dp side padding
        // every cell has the same spacing.
        mRecyclerView.addItemDecoration(new HorizontalDividerDecoration(R.color.transparent, ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp)));

        view.getLayoutParams().height = SMALL_HEIGHT;
        mRecyclerView.setPadding(space, 0, space, 0);
        // With clipping off, cells stay drawn inside the padding area while the row scrolls.
        mRecyclerView.setClipChildren(false);
        mRecyclerView.setClipToPadding(false);

    }

    @Override
    public void refresh(ItemModel<HomeTopicListModel> item) {
        // This comparison must happen before mModel is overwritten on the next line.
        boolean isNewData = mModel != item.getDataModel();

        mModel = item.getDataModel();
        // The adapter must exist before updateData, which uses mItems and mAdapter. On the first
        // refresh both are still null until loadAdapter runs.
        loadAdapter();
        updateData(isNewData);
    }

    private void loadAdapter() {
        if (mAdapter == null) {
            mItems = new ArrayList<>();
            mAdapter = new AsyncAdapter(context, HOLDERS, mItems);
            //设置异步View创建装饰器
            ((AsyncAdapter) mAdapter).setDecorator(new AsyncAdapterDecorator(context, null));
            // The listener is attached only when the adapter is created, so a listener set on a
            // later bind does not reach the inner cells.
            mAdapter.setItemEventListener(listener);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    private void updateData(boolean isNewData) {

        // The same model instance keeps the current items and scroll position.
        if (!isNewData) {
            return;
        }

        mItems.clear();
        // Each item gets its index and the total count. For example, three topics give (0, 3), (1,
        // 3) and (2, 3), and an empty list leaves the row empty.
        for (int i = 0; i < mModel.moduleVO.topicList.size(); i++) {
            mItems.add(new HomeTopicItem(HomeTopicModel.newListModel(i, mModel.moduleVO.topicList.get(i), mModel.moduleVO.topicList.size())));
        }
        mAdapter.notifyDataSetChanged();
        // New data starts at the first cell instead of the offset left by the previous model.
        mRecyclerView.scrollToPosition(0);
    }


    @Override
    protected int getHolderMinHeight() {
        // This reads the same resource as SMALL_HEIGHT.
        return ResourceUtil.getDimensionPixelSize(R.dimen.new_home_topic_list_height);
    }

    @Override
    protected ViewGroup.LayoutParams getItemParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHolderMinHeight());
    }
}
