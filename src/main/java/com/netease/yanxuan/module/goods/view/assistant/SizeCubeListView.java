/*
 * Shows a vertical list of single size cells with one-pixel gray dividers between them, each
 * RenderItemVO wrapped and rendered by SizeCubeViewHolder. The view's width is pinned to
 * cellWidth. setItems replaces the contents and narrows the width, and onMeasure forces that width
 * exactly while leaving the height unconstrained.
 */
package com.netease.yanxuan.module.goods.view.assistant;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;

import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.ExpandableLinearLayoutManager;
import com.netease.talnolor.httptask.goods.caldenex.RenderItemVO;
import com.netease.yanxuan.module.goods.view.assistant.viewholder.SizeCubeViewHolder;
import com.netease.yanxuan.module.goods.view.commidityinfo.rechot.LinearItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.caldenex.SizeRenderItemWrapper;

import app.util.ResourceUtil;
import util.ScreenUtils2;

public class SizeCubeListView extends FrameLayout {
    public RecyclerView recyclerView;
    public List<ItemModel> items = new ArrayList<>();
    public TRecycleViewAdapter adapter;
    /**
     * Default width of one fifth of the screen, used until setItems supplies a width.
     */
    public int cellWidth = ScreenUtils2.getScreenWidth() / 5;

    public SizeCubeListView(Context context) {
        this(context, null);
    }

    public SizeCubeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeCubeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        return false;
    }

    /**
     * Field initializers run before the constructor body calls initView, so this map and items
     * already exist when the adapter is built.
     */
    public final SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {{
            put(1, SizeCubeViewHolder.class);
        }};

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_size_cube_list, this);

        recyclerView = findViewById(R.id.rcv_item);
        recyclerView.setLayoutManager(new ExpandableLinearLayoutManager(getContext()));

        LinearItemDecoration linearItemDecoration = new LinearItemDecoration();
        linearItemDecoration.setDividerSize(ResourceUtil.getDimensionPixelSize2(R.dimen.one_px));
        linearItemDecoration.setDividerColor(R.color.gray_d9);
        recyclerView.addItemDecoration(linearItemDecoration);

        // The adapter is given the items list itself, so setItems changes it in place and then
        // notifies the adapter instead of creating a new adapter.
        adapter = new TRecycleViewAdapter(getContext(), viewHolderTypes, items);
        recyclerView.setAdapter(adapter);
    }

    public void setItems(List<RenderItemVO> items, int itemWidth) {
        // A null or empty list returns early, keeping the earlier cells and width.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        // The one-pixel divider is subtracted from the column width; if one_px resolves to 1
        // pixel, an item width of 240 gives a cell width of 239.
        this.cellWidth = itemWidth - ResourceUtil.getDimensionPixelSize2(R.dimen.one_px);
        this.items.clear();
        for (RenderItemVO item : items) {
            this.items.add(new SizeRenderItemWrapper(item));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height spec of 0 is UNSPECIFIED mode with size 0, so the children decide the height
        // while the width is forced to exactly cellWidth.
        super.onMeasure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), 0);
    }
}
