/*
 * Shows the user's collection section: a title row that opens the full collection page and a
 * horizontal RecyclerView of collected commodities. inflate sizes the inner list once so it holds
 * a single row. Each refresh builds a new adapter over the shared item list, sets the title, and
 * then rebuilds the list so that commodity items alternate with margin spacers. The inner adapter
 * takes its holder classes from COLLECTION_VIEW_HOLDERS and reports events back here, where they
 * are not handled.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.a.c;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;

import com.netease.yanxuan.R;
import app.util.ResourceUtil;
import com.netease.yanxuan.httptask.userpage.collect.CollectItem4CenterVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserPageCollectRandomVO;
import com.netease.yanxuan.module.userpage.UserPageConfig;
import com.netease.yanxuan.module.userpage.collection.activity.CollectActivity;
import com.netease.talnolor.module.userpage.personal.viewholder.item.UserPageCollectCommodityViewHolderItem;
import com.netease.yanxuan.module.userpage.personal.viewholder.item.UserPageDefaultMarginViewHolderItem;
import com.netease.yanxuan.statistics.StatisticsEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户个人中心--收藏结合
 *
 */
@ViewHolderLayout(params = UserPageCollectListViewHolder.Params.class)
public class UserPageCollectListViewHolder extends TRecycleViewHolder<UserPageCollectRandomVO> implements View.OnClickListener, c {

    private RecyclerView mCollectCommodity;
    /**
     * Backing list shared with each adapter instance; it is cleared and refilled in place, so the
     * adapter sees the new items after notifyDataSetChanged.
     */
    private final List<common.adapter.ItemModel> mCollectTAdapterItems = new ArrayList<>();
    private TRecycleViewAdapter mCollectRecyclerViewAdapter;
    private ViewGroup mCollectTitleLayout;
    private TextView mCollectTitle;

    public UserPageCollectListViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    /**
     * Maps keys 7 and 8 to the commodity and margin holder classes; the inner adapter is built
     * from this map.
     */
    private final static SparseArray<Class<? extends TRecycleViewHolder>> COLLECTION_VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(7, UserPageCollectCommodityViewHolder.class);
            put(8, UserPageDefaultMarginViewHolder.class);
        }
    };

    @Override
    public void inflate() {
        mCollectTitle = (TextView) view.findViewById(R.id.userpage_my_collect);
        mCollectTitleLayout = (ViewGroup) view.findViewById(R.id.show_all_collect_layout);
        mCollectTitleLayout.setOnClickListener(this);
        mCollectCommodity = (RecyclerView) view.findViewById(R.id.rv_userpage_collect_commodity);
        // The cast requires the RecyclerView's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCollectCommodity.getLayoutParams();
        // The height is one commodity square plus the top and bottom item margins. For example, a
        // 200 px square with 10 px margins gives 220 px, so exactly one row fits.
        layoutParams.height = UserPageConfig.collectCommoditySize
                + ResourceUtil.getDimensionPixelSize(R.dimen.userpage_collect_goods_margin_b)
                + ResourceUtil.getDimensionPixelSize(R.dimen.userpage_collect_goods_margin_t);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mCollectCommodity.setLayoutParams(layoutParams);
        // Horizontal and not reversed, so the first collected item is at the start edge.
        mCollectCommodity.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.show_all_collect_layout) {
            jumpToCollect();
        }
    }

    private void jumpToCollect() {
        StatisticsEvents.logShowAllCollectClick();
        CollectActivity.start(context);
    }

    @Override
    public void refresh(common.adapter.ItemModel<UserPageCollectRandomVO> item) {
        // A fresh adapter is created and attached on every refresh before data is bound, so the
        // notify in bindCollectRandomList reaches the adapter now on screen.
        initCollectRecyclerViewAdapter(mCollectCommodity);

        UserPageCollectRandomVO dataModel = item.getDataModel();
        // An empty or null title falls back to the local string.
        mCollectTitle.setText(TextUtils.isEmpty(dataModel.title) ? ResourceUtil.getString(R.string.userpage_collect_commodity) : dataModel.title);
        bindCollectRandomList(dataModel);

    }

    /**
     * For n items the list becomes 2n+1 entries: margin, item, margin, and so on, ending with a
     * margin. With 2 items that is margin, item (sequen 1), margin, item (sequen 2), margin. The
     * 1-based sequence is written into each item object, and the commodity holder logs it on
     * click. An empty itemList yields a single margin.
     */
    private void bindCollectRandomList(UserPageCollectRandomVO collectRandomVo) {
        mCollectTAdapterItems.clear();
        int sequence = 1;
        for (CollectItem4CenterVO collectItem : collectRandomVo.itemList) {
            collectItem.sequen = sequence;
            mCollectTAdapterItems.add(new UserPageDefaultMarginViewHolderItem());
            mCollectTAdapterItems.add(new UserPageCollectCommodityViewHolderItem(collectItem));
            sequence++;

        }
        // The trailing spacer gives the last item a margin after it as well.
        mCollectTAdapterItems.add(new UserPageDefaultMarginViewHolderItem());
        mCollectRecyclerViewAdapter.notifyDataSetChanged();
    }


    private void initCollectRecyclerViewAdapter(RecyclerView recyclerView) {
        mCollectRecyclerViewAdapter = new TRecycleViewAdapter(context, COLLECTION_VIEW_HOLDERS, mCollectTAdapterItems);
        mCollectRecyclerViewAdapter.setEventListener(this);
        recyclerView.setAdapter(mCollectRecyclerViewAdapter);
    }

    @Override
    public boolean onEventNotify(String action, View v, int pos, Object... args) {
        return false;
    }

    /**
     * Supplies the section layout that the annotation points to.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_userpage_my_collect;
        }
    }

}
