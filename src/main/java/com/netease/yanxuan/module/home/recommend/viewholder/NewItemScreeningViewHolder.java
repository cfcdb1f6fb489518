/*
 * Hosts a horizontal inner RecyclerView of screening unit cards inside one outer list row. inflate
 * creates the inner list, its layout manager, adapter and backing list once. refresh rebuilds the
 * backing list from the room's screening list as spacers alternating with unit items, then
 * notifies the adapter. The inner adapter receives this holder's listener, so unit show events
 * reach the same listener.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import app.util.ScreenUtils2;
import app.util.ResourceUtil;
import app.util3.CollectionUtils;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.pulltotranslatelayout.FakeCanScrollRecyclerView;
import com.netease.talnolor.httptask.home.newitem.NewItemScreeningRoomVO;
import com.netease.talnolor.httptask.home.newitem.NewItemScreeningVO;
import com.netease.yanxuan.module.home.recommend.viewholder.item.HorizontalSpaceViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.NewItemScreeningUnitViewHolderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 新品优选item下包含的多个单个元素的容器
 */
@ViewHolderParams(params = NewItemScreeningViewHolder.Params.class)
public class NewItemScreeningViewHolder extends TRecycleViewHolder<NewItemScreeningRoomVO> {

    //整体高度=单元图片尺寸+左右边框+108dp
    private static final int BANNER_HEIGHT = (int) (ScreenUtils2.getScreenWidth() * 0.49 +
            ResourceUtil.getDimensionPixelSize(R.dimen.border_width_0_5dp) * 2 + ResourceUtil.getDimensionPixelSize(R.dimen.size_108dp));
    /**
     * Margin placed before the first unit and after the last one.
     */
    private static final int LEFT_RIGHT_MARGIN = ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin);
    /**
     * Gap placed between adjacent units.
     */
    private static final int ITEM_SPACING = ResourceUtil.getDimensionPixelSize(R.dimen.size_12dp);

    private FakeCanScrollRecyclerView mRvBanners;
    private TRecycleViewAdapter mRecycleViewAdapter;
    /**
     * The same list object is handed to the adapter in inflate and edited in place by refresh.
     */
    private List<ItemModel> mTAdapterItems;

    /**
     * Maps the view-type keys used by the inner adapter to the spacer and unit holder classes.
     */
    private static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(29, HorizontalSpaceViewHolder.class);
            put(46, NewItemScreeningUnitViewHolder.class);
        }
    };

    @Override
    public void inflate() {
        mRvBanners = view.findViewById(R.id.rv_new_goods_screening);
        // The fixed height fits one unit card: picture side plus two borders plus 108dp.
        mRvBanners.getLayoutParams().height = BANNER_HEIGHT;
        mTAdapterItems = new ArrayList<>();
        mRvBanners.setForeverCanScrollHorizontally(true);
        mRvBanners.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mRecycleViewAdapter = new TRecycleViewAdapter(context, VIEW_HOLDERS, mTAdapterItems);
        mRvBanners.setAdapter(mRecycleViewAdapter);
        mRvBanners.requestLayout();
    }

    @Override
    public void refresh(ItemModel<NewItemScreeningRoomVO> model) {
        // The listener is set before the early returns, so even a bind with no data updates it.
        mRecycleViewAdapter.setItemEventListener(listener);
        if (model == null || model.getDataModel() == null) {
            return;
        }
        NewItemScreeningRoomVO roomVO = model.getDataModel();
        // A null or empty screening list returns early, leaving the previous items shown and
        // sending no notification.
        if (CollectionUtils.isEmpty(roomVO.screeningList)) {
            return;
        }
        mTAdapterItems.clear();
        //左侧边距，之后每个item后面加间距
        mTAdapterItems.add(new HorizontalSpaceViewHolderItem(LEFT_RIGHT_MARGIN));
        for (int i = 0; i < roomVO.screeningList.size(); i++) {
            NewItemScreeningVO item = roomVO.screeningList.get(i);
            // The sequence is 1-based, so the first unit gets 1, matching mSequence in
            // NewItemScreeningUnitViewHolder.
            mTAdapterItems.add(new NewItemScreeningUnitViewHolderItem(item, i + 1));
            // Each unit is followed by a gap; the trailing gap is then widened to the side margin.
            // For example, 3 units give margin, u1, gap, u2, gap, u3, margin, which is 7 items.
            mTAdapterItems.add(new HorizontalSpaceViewHolderItem(ITEM_SPACING));
        }
        //最后一项间距替换为右侧边距
        if (mTAdapterItems.size() > 0
                && mTAdapterItems.get(mTAdapterItems.size() - 1) instanceof HorizontalSpaceViewHolderItem) {
            ((HorizontalSpaceViewHolderItem) mTAdapterItems.get(mTAdapterItems.size() - 1)).setWidthInPx(LEFT_RIGHT_MARGIN);
        }
        // A full data-set change is signalled because the whole list was rebuilt.
        mRecycleViewAdapter.notifyDataSetChanged();
    }

    public NewItemScreeningViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_new_goods_screening_banner_holder;
        }
    }

}
