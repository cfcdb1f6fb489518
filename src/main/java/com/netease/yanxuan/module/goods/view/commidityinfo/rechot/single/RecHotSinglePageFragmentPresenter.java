/*
 * Fills the grid adapter from the tab in the fragment arguments and sends tracking events for item
 * clicks and for the page's first display. initAdapter must run first: it sets mRcmdTabVO and
 * fills mGoodsIndexes, the item ids in list order. Those ids turn an item into its place on the
 * page.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo.rechot.single;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import events.EventNames;
import events.EventNotifier;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.goods.ItemDetailRcmdTabVO;
import com.netease.yanxuan.module.base.presenter.BaseFragmentPresenter;
import com.netease.yanxuan.module.home.recommend.viewholder.HorizontalMarginViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.track.TrackEvents;
import app.ui.listitem.CategoryItem;
import app.util3.CollectionUtils;
import common.adapter.ItemModel;

public class RecHotSinglePageFragmentPresenter extends BaseFragmentPresenter<RecHotSinglePageFragment> implements EventNotifier {
    protected List<ItemModel> mTAdapterItems = new ArrayList<>();
    protected TRecycleViewAdapter mRecycleViewAdapter;
    /**
     * indexOf returns the first match, so a repeated id always maps to its first position.
     */
    private List<Long> mGoodsIndexes = new ArrayList<>();
    private HashSet<Integer> mIndexSet = new HashSet<>();
    private ItemDetailRcmdTabVO mRcmdTabVO;

    public RecHotSinglePageFragmentPresenter(RecHotSinglePageFragment target) {
        super(target);
    }

    /**
     * Maps adapter view types to holder classes: 3 to the item holder and 31 to the margin holder.
     */
    protected static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(3, RecHotItemViewHolder.class);
            put(31, HorizontalMarginViewHolder.class);
        }
    };

    public void initAdapter(RecyclerView recyclerView) {
        mRecycleViewAdapter = new TRecycleViewAdapter(getContext(), sViewHolders, mTAdapterItems);
        mRecycleViewAdapter.setEventListener(this);
        // Requires arguments written by RecHotSinglePageFragment.newInstance; parsing gives null
        // for a missing string.
        String stringExtra = target.getArguments().getString("list");
        mRcmdTabVO = JSON.parseObject(stringExtra, ItemDetailRcmdTabVO.class);
        if (mRcmdTabVO != null) {
            // With no items the adapter is never attached, so the grid stays empty.
            if (!CollectionUtils.isEmpty(mRcmdTabVO.itemList)) {
                mTAdapterItems.clear();
                for (CategoryItemVO vo : mRcmdTabVO.itemList) {
                    mGoodsIndexes.add(vo.id);
                    mTAdapterItems.add(new CategoryItem(vo));
                }
                recyclerView.setAdapter(mRecycleViewAdapter);
            }
        }
    }

    @Override
    public boolean onEventNotify(String event, View view, int position, Object... params) {
        // Events that are not clicks, including the holder's show event, are accepted and ignored.
        if (!EventNames.isClickEvent(event)) {
            return true;
        }

        if (view.getId() == R.id.ll_goods_container) {
            // For a click on the goods container, the first parameter must be a CategoryItemVO.
            CategoryItemVO categoryItemVO = (CategoryItemVO) params[0];
            long itemId = categoryItemVO.id;
            JSONObject extra = categoryItemVO.extra;
            int index = mGoodsIndexes.indexOf(itemId);
            if (index >= 0) {
                // The tracked position counts six items per page and starts at 1; for example
                // localPageIndex 2 and index 4 give 2*6+4+1 = 17.
                TrackEvents.clickDetailRcmdItem(itemId, mRcmdTabVO.localPageIndex * 6 + index + 1, mRcmdTabVO.rcmdVer, mRcmdTabVO.title, extra);
            }
        }
        return true;
    }

    public void markItemsShow() {
        // The showed flag lives on the tab object, so later visibility calls for the same tab send
        // nothing.
        if (!mRcmdTabVO.showed) {
            mRcmdTabVO.showed = true;
            for (CategoryItemVO vo : mRcmdTabVO.itemList) {
                long itemId = (long) vo.id;
                // Positions here start at 1 within the page; the third item reports 3, with no
                // page offset, unlike clicks.
                int index = mGoodsIndexes.indexOf(itemId) + 1;
                TrackEvents.showDetailRcmdItem(itemId, index,
                        mRcmdTabVO.rcmdVer, mRcmdTabVO.title, vo.extra);
            }
        }
    }
}
