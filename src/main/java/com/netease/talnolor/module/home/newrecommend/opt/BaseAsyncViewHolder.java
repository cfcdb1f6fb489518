/*
 * View holder that can exist before its layout is inflated. It starts as an empty FrameLayout
 * sized by overridable hooks, takes its real view through setItemView, and replays the last bind
 * once that view is in place. The other constructor takes an already inflated view and binds
 * directly.
 */
package com.netease.talnolor.module.home.newrecommend.opt;

import common.adapter.ItemModel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;

public abstract class BaseAsyncViewHolder<TDataModel> extends TRecycleViewHolder<TDataModel> {

    private ItemModel mItem;
    private boolean mInflated;
    protected ViewGroup mHolderGroup;
    private boolean mNeedRefresh;

    public BaseAsyncViewHolder(Context c, RecyclerView parent) {
        super(new FrameLayout(c), c, parent);
        mHolderGroup = (ViewGroup) this.view;
        mHolderGroup.setLayoutParams(getHolderGroupParams());
        // Minimum sizes reserve space while the real view is not yet in place.
        mHolderGroup.setMinimumHeight(getHolderMinHeight());
        mHolderGroup.setMinimumWidth(getHolderMinWidth());
    }

    public BaseAsyncViewHolder(View view, Context context, RecyclerView root) {
        super(view, context, root);
        mInflated = true;
    }

    /**
     * 设置holder宽高
     */
    public ViewGroup.LayoutParams getHolderGroupParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 设置holder最小高度
     */
    public int getHolderMinHeight() {

        return 0;
    }

    /**
     * 设置holder最小宽度
     */
    public int getHolderMinWidth() {
        return 0;
    }


    /**
     * 设置itemView的宽度，默认MATCH_PARENT
     */
    public ViewGroup.LayoutParams getItemParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void callRefresh(ItemModel item) {
        mNeedRefresh = true;
        if (mInflated) {
            this.refresh(item);
            if (mHolderGroup != null) {
                // Once content is bound, the placeholder no longer enforces a minimum size.
                mHolderGroup.setMinimumHeight(0);
                mHolderGroup.setMinimumWidth(0);
            }
        }
        // Kept so setItemView can replay the latest item if binding came first.
        this.mItem = item;
    }

    public void setItemView(View itemView) {
        // The holder's view becomes the inflated layout, while mHolderGroup stays the container it
        // is added to.
        this.view = itemView;
        mHolderGroup.addView(this.view, getItemParams());
        this.inflate();
        // Set before the replay so callRefresh binds the item instead of only storing it again.
        mInflated = true;
        if (mNeedRefresh && mItem != null) {
            callRefresh(mItem);
        }
    }
}
