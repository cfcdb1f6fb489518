/*
 * Shows gradient prices as a horizontal list, with the presenter owning the adapter and the item
 * binding. setPriceData hides the view for null data. Otherwise it binds the prices and then
 * scrolls the list toward the entry flagged as selected.
 */
package com.netease.yanxuan.module.goods.gradient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.goods.GradientPriceVO;
import com.netease.yanxuan.module.base.view.BaseFrameLayout;
import app.goods.adapter.gradient.GradientPriceAdapter;

/**
 * 梯度价格View
 */

public class GradientPriceView extends BaseFrameLayout<GradientPriceAdapter> {

    private RecyclerView mRecyclerView;
    /**
     * Recomputed on every setPriceData call and read later by the posted scroll.
     */
    private int selectedIndex;//默认选项

    public GradientPriceView(Context context) {
        super(context);
        initViews(context);
    }

    public GradientPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    public void createPresenter() {
        presenter = new GradientPriceAdapter(this);
    }

    /**
     * Runs from the constructors and uses presenter, so it relies on createPresenter having run
     * before this point.
     */
    private void initViews(Context context) {
        // 填充 view
        LayoutInflater.from(context).inflate(R.layout.view_gradient_price, this, true);
        mRecyclerView = (RecyclerView) findViewById(R.id.gradient_price_list);
        //设置 LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        presenter.attachAdapter(mRecyclerView);
    }

    public void setPriceData(GradientPriceVO data) {
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        //设置 recyclerView 的数据
        presenter.bindPrices(data);
        //滚动到选中的位置
        scrollToSelected(data);
    }

    /**
     * 滚动到选中的位置
     */
    private void scrollToSelected(GradientPriceVO data) {
        // If several entries are flagged, the last one wins. If none is, selectedIndex is 0.
        final int size = data.priceList.size();
        selectedIndex = 0;
        for (int i = 0; i < size; i++) {
            if (data.priceList.get(i).selectFlag) {
                selectedIndex = i;
            }
        }
        // Posting defers the scroll to a later turn of the UI thread's message queue, after the
        // binding above has been queued.
        post(new Runnable() {
            @Override
            public void run() {
                // Scrolls one item short of the selected index, so the item before it sits at the
                // start; e.g. index 3 with 100 px items scrolls 200 px. Index 0 gives a negative
                // offset. scrollBy is relative to the current position.
                int offset = (selectedIndex - 1) * presenter.computeItemWidth(size);
                mRecyclerView.scrollBy(offset, 0);
            }
        });
    }
}
