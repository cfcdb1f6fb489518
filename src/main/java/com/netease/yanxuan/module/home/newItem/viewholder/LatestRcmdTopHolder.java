/*
 * Shows a rounded card whose grid holds one recommendation view per item, three per row, spanning
 * the full width of a staggered grid. refresh skips work when handed the same model instance.
 * Otherwise it rebuilds the grid from the item list and reports the row to the listener. Grid
 * cells call back into onItemClick, which reports the click and opens the goods detail page.
 */
package com.netease.yanxuan.module.home.newItem.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.home.widget.RoundRectDrawable;
import app.util.ResourceUtil;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.home.newItem.model.LatestRcmdModel;
import com.netease.yanxuan.module.home.newItem.view.LatestRecommendView;

import java.util.List;

@ViewHolderParams(params = LatestRcmdTopHolder.Params.class)
public class LatestRcmdTopHolder extends TRecycleViewHolder<LatestRcmdModel> implements LatestRecommendView.OnItemClickListener {
    private static final float RADIUS = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
    private GridLayout mItemGridView;
    private LatestRcmdModel mModel;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_latest_recomd_layout;
        }
    }

    public LatestRcmdTopHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);

    }

    @Override
    public void adjustLayoutParams(View view) {
        // The cast ties this holder to lists using StaggeredGridLayoutManager; full span makes the
        // card take the whole row whatever the column count.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        layoutParams.setFullSpan(true);//占满整行
        view.setLayoutParams(layoutParams);

    }

    @Override
    public void inflate() {
        View rootView = view.findViewById(R.id.root_view);
        rootView.setBackground(new RoundRectDrawable(RADIUS, RADIUS, RADIUS, RADIUS));

        mItemGridView = view.findViewById(R.id.recomd_item_gv);
    }

    /**
     * Called from refresh only when the model is non-null.
     */
    private void resolveItemView(List<CategoryItemVO> items) {

        //子商品
        int recomdItemCount = items.size();
        // An empty list hides the grid and leaves any old child views in place, since the method
        // returns before clearing.
        if (recomdItemCount == 0) {
            mItemGridView.setVisibility(View.GONE);
            return;
        } else {
            mItemGridView.setVisibility(View.VISIBLE);
        }

        // Old children are dropped because the grid is rebuilt from scratch for each new model.
        if (mItemGridView.getChildCount() > 0) {
            mItemGridView.removeAllViews();
        }

        for (int i = 0; i < recomdItemCount; i++) {
            // Each view receives i + 1, so the first item is given 1.
            LatestRecommendView rcmdView = new LatestRecommendView(context, i + 1);
            CategoryItemVO rcmdItem = items.get(i);
            rcmdView.bindData(rcmdItem);

            GridLayout.LayoutParams GLParams = new GridLayout.LayoutParams();
            // Items fill row by row, three columns wide; item 4 lands in row 1, column 1.
            GLParams.rowSpec = GridLayout.spec(i / 3);
            GLParams.columnSpec = GridLayout.spec(i % 3);

            rcmdView.setOnItemClickListener(this);
            mItemGridView.addView(rcmdView, GLParams);
        }
    }

    @Override
    public void onItemClick(CategoryItemVO categoryItemVO, int index) {
        // Clicks that arrive before any model is bound are ignored.
        if (mModel == null) return;
        if (listener != null) {
            listener.onEventNotify("onClick", null, getAdapterPosition(), 105,
                    index, categoryItemVO);
        }

        GoodsDetailActivity.start(context, categoryItemVO.id);
    }

    @Override
    public void refresh(ItemModel<LatestRcmdModel> itemModel) {
        // Compares by reference, so rebinding the same object skips both the rebuild and the 102
        // event.
        if (mModel == itemModel.getDataModel()) return;
        mModel = itemModel.getDataModel();
        if (mModel != null) {
            resolveItemView(mModel.itemList);
        }
        if (listener != null && mModel != null) {
            // Reports code 102 with a start index of 0 and the full item list.
            listener.onEventNotify("", view, getAdapterPosition(), 102,
                    0, mModel.itemList);
        }
    }
}
