/*
 * Builds one full-width row of equally weighted LatestTypeView buttons from a
 * LatestTypeButtonModel, inside a rounded LinearLayout. inflate must run before refresh, because
 * it finds the root container and sets its background. refresh compares the incoming data model
 * with the one it last drew. The same instance only updates the first button's red dot. A new
 * instance clears the row and adds one button per ButtonVO, each wired to the holder's listener
 * and reported with an itemRefresh event.
 */
package com.netease.yanxuan.module.home.newItem.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.newitem.ButtonVO;
import com.netease.yanxuan.module.home.newItem.model.LatestTypeButtonModel;
import com.netease.yanxuan.module.home.newItem.view.LatestTypeView;

import app.util.ResourceUtil;

import java.util.List;

import app.home.widget.RoundRectDrawable;

/**
 * 最新-分类
 */
@ViewHolderParams(params = LatestTypeButtonHolder.Params.class)
public class LatestTypeButtonHolder extends TRecycleViewHolder<LatestTypeButtonModel> {

    /**
     * Used for all four corners of the background and read once when the class loads.
     */
    private static final float RADIUS = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);
    private LinearLayout mRootView;

    /**
     * Last model drawn; refresh compares against it by reference to choose between a red-dot
     * update and a full rebuild.
     */
    private LatestTypeButtonModel model;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_latest_button;
        }
    }

    @Override
    public void adjustLayoutParams(View convertView) {
        // The cast expects a StaggeredGridLayoutManager parent, and full span makes this row cover
        // every column.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) convertView.getLayoutParams();
        params.setFullSpan(true);
        convertView.setLayoutParams(params);
    }

    @Override
    public void inflate() {
        mRootView = view.findViewById(R.id.ll_type_button_root);
        mRootView.setBackground(new RoundRectDrawable(RADIUS, RADIUS, RADIUS, RADIUS));
    }

    @Override
    public void refresh(ItemModel<LatestTypeButtonModel> model) {
        if (model == null || context == null) {
            return;
        }
        int childCount = mRootView.getChildCount();
        // Same instance means the buttons stay as they are, and only hasNew is synced onto the
        // first child, the only one that shows it.
        if (this.model == model.getDataModel()) {
            if (childCount > 0) {
                View childAt = mRootView.getChildAt(0);
                if (childAt instanceof LatestTypeView) {
                    ((LatestTypeView) childAt).updateRedDot(this.model.hasNew);
                }
            }
            return;
        }
        this.model = model.getDataModel();
        List<ButtonVO> mList = this.model.vos;
        if (childCount > 0) {
            mRootView.removeAllViews();
        }
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            ButtonVO data = mList.get(i);
            // Zero width with weight 1 splits the row evenly, so four buttons each get a quarter
            // of its width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;
            LatestTypeView latestTypeView = new LatestTypeView(context, i, getAdapterPosition(), i == size - 1);
            latestTypeView.setItemEventListener(listener);
            latestTypeView.setLayoutParams(params);
            // Only index 0 may show the new flag, which matches the update path above that touches
            // child 0 alone.
            latestTypeView.setData(data, i == 0 && this.model.hasNew);
            mRootView.addView(latestTypeView);
            //通知条目刷新
            if (listener != null) listener.onEventNotify("itemRefresh", view, getAdapterPosition(), 109, i, data.name);
        }
        mRootView.requestLayout();
    }

    public LatestTypeButtonHolder(View itemView, Context mContext, RecyclerView recyclerView) {
        super(itemView, mContext, recyclerView);
    }

}
