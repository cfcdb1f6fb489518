/*
 * Adds exposure reporting to the category goods row it extends, firing when the row turns from
 * hidden to on-screen during scrolling. inflate installs a scroll-changed listener tied to the
 * view's attach state. refresh stores the current model and clears the visibility flag, and
 * invokeShow sends one event per good in the row. mModel and mVisible are shared by refresh, the
 * scroll listener and the detach callback.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.module.category.model.CategoryGoodsModel;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;

/**
 * 分类项 商品Item
 * <p>
 * 增加曝光能力
 */
@ViewHolderParams(params = CategorySubGoodsViewHolder.Params.class)
public class CategorySubGoodsViewHolder extends CategoryGoodsViewHolder {

    private static final String TAG = "CategorySubGoodsView";

    /**
     * Last known visibility; events fire only when it flips to true.
     */
    private boolean mVisible = false;
    private CategoryGoodsModel mModel;
    /**
     * Reused on every scroll callback so no Rect is allocated each time.
     */
    private final Rect mRect = new Rect();

    public CategorySubGoodsViewHolder(View view, Context context, final RecyclerView parent) {
        super(view, context, parent);
    }

    public CategorySubGoodsViewHolder(Context context, RecyclerView parent) {
        super(context, parent);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_goods;
        }
    }

    @Override
    public void refresh(ItemModel<CategoryGoodsModel> itemModel) {
        super.refresh(itemModel);
        mModel = itemModel.getDataModel();
        // Reset so a recycled holder reports its new goods the next time it is seen.
        mVisible = false;
    }

    @Override
    public void inflate() {
        super.inflate();
        final ViewTreeObserver.OnScrollChangedListener scrollListener = () -> {
            // True when any part of the row is on screen.
            final boolean visible = view.getGlobalVisibleRect(mRect);

            // Only transitions matter, so staying visible while scrolling reports nothing more.
            if (visible == mVisible) {
                return;
            }
            mVisible = visible;
            if (visible && mModel != null) {
                invokeShow();
                if (mModel.getLeftGood() != null && mModel.getRightGood() != null) {
                    LogUtil.logDebugNoThrowable(TAG, String.format("rect: %s, left name: %s, right name: %s, visible = %s",
                            mRect.toString(), mModel.getLeftGood().name, mModel.getRightGood().name, visible ? "show" : "gone"));
                }
            }

        };
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                // Reset on detach so the row reports again after it is reattached and scrolled
                // into view.
                mVisible = false;
            }
        });
        // The attach callback does not fire for a view that is already attached, so the listener
        // is added here directly in that case.
        if (view.isAttachedToWindow()) {
            view.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }

    }

    /**
     * Sends event id 9 for each non-null good. Both sequences come from the left one, so a left
     * sequence of 4 gives 5 for the left good and 6 for the right.
     */
    private void invokeShow() {
        if (listener != null) {
            if (mModel.getLeftGood() != null) {
                listener.onEventNotify("", null, 0, 9,
                        mModel.getLeftSequen() + 1, mModel.getLeftGood(), mModel.getLeftGood().extra);
            }
            if (mModel.getRightGood() != null) {
                listener.onEventNotify("", null, 0, 9,
                        mModel.getLeftSequen() + 2, mModel.getRightGood(), mModel.getRightGood().extra);
            }
        }
    }


}
