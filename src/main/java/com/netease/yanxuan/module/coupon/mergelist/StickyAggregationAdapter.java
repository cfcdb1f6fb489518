/*
 * Pins the coupon selector row as a sticky header and collapses it from expanded to shrunk while
 * the list scrolls. bindHeader and unbindHeader take and release the header views,
 * applyScrollOffset resizes and cross-fades them, and onBindViewHolder records the price-range
 * containers of the header copy and of the list row. One price-range view is shared: it is moved
 * into the header while the header is bound, then back to the list row.
 */
package com.netease.yanxuan.module.coupon.mergelist;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.recyclerview.stickyheader.StickyHeaderCallback;
import com.netease.yanxuan.common.talnolor.view.recyclerview.stickyheader.StickyHeaderCallback.HeaderViewListener;
import com.netease.yanxuan.module.coupon.view.SelectorPriceRangeView;

import java.util.List;

public class StickyAggregationAdapter extends TRecycleViewAdapter implements StickyHeaderCallback, HeaderViewListener {
    /**
     * Pixel heights measured on the first scroll call; zero means not measured yet.
     */
    public int shrunkHeight;
    public int expandedHeight;
    public View expandView;
    public View shrinkView;
    public View stickyHeaderView;

    public SelectorPriceRangeView priceRangeView;
    public ViewGroup headerPriceContainer, listPriceContainer;


    public StickyAggregationAdapter(Context context, SparseArray mappedHolders, List data) {
        super(context, mappedHolders, data);
    }

    @Override
    public boolean isStickyPosition(int position) {
        return getItem(position) instanceof CouponSelectorItem;
    }

    @Override
    public void bindHeader(View view) {
        stickyHeaderView = view;
        expandView = stickyHeaderView.findViewById(R.id.lv_coupon_expand);
        shrinkView = stickyHeaderView.findViewById(R.id.lv_coupon_shrink);
        shrinkView = stickyHeaderView.findViewById(R.id.lv_coupon_shrink);
        attachPriceRangeToHeader();
    }

    /**
     * Gives the header back its full expanded height before the shared price-range view returns to
     * the list row.
     */
    @Override
    public void unbindHeader(View view) {
        if (stickyHeaderView != null) {
            expandView.getLayoutParams().height = expandedHeight;
            stickyHeaderView.requestLayout();
        }
        restorePriceRangeView();
    }

    /**
     * A call while either height is zero only measures and returns. Below the height difference,
     * the header shrinks by offset and the two views cross-fade: with expanded 300 and shrunk 100,
     * offset 50 gives height 250 and alphas 0.75 and 0.25. Beyond the difference, the header stays
     * shrunk with the shrunk view opaque, and the work is skipped if that state is already set.
     */
    public void applyScrollOffset(int offset) {
        if (stickyHeaderView == null) {
            return;
        }
        if (expandedHeight == 0 || shrunkHeight == 0) {
            expandedHeight = expandView.getMeasuredHeight();
            shrunkHeight = shrinkView.getMeasuredHeight();
            return;
        }
        ViewGroup.LayoutParams expandParams = expandView.getLayoutParams();
        int scrolledValue = Math.abs(offset);
        if (scrolledValue < (expandedHeight - shrunkHeight)) {
            expandParams.height = expandedHeight - offset;
            expandView.requestLayout();
            expandView.setAlpha(1 - offset * 1.0f / (expandedHeight - shrunkHeight));
            shrinkView.setAlpha(offset * 1.0f / (expandedHeight - shrunkHeight));
        } else if (expandParams.height == shrunkHeight && expandView.getAlpha() == 0 && shrinkView.getAlpha() == 1) {
            return;
        } else {
            if (expandParams.height != shrunkHeight) {
                expandParams.height = shrunkHeight;
                expandView.requestLayout();
            }
            expandView.setAlpha(0);
            shrinkView.setAlpha(1);
        }
    }

    @Override
    public void onBindViewHolder(TRecycleViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof CouponSelectorViewHolder) {
            CouponSelectorViewHolder couponSelectorViewHolder = (CouponSelectorViewHolder) viewHolder;
            // The header copy is recognised by its item view, and its container is recorded once;
            // the first other selector holder creates the shared view and supplies the list
            // container.
            if (couponSelectorViewHolder.itemView == stickyHeaderView && headerPriceContainer == null) {
                headerPriceContainer = couponSelectorViewHolder.getPriceRangeViewParent();
                attachPriceRangeToHeader();
            } else if (listPriceContainer == null) {
                priceRangeView = couponSelectorViewHolder.initPriceRangeView();
                listPriceContainer = couponSelectorViewHolder.getPriceRangeViewParent();
            }
        }
    }


    public void restorePriceRangeView() {
        moveViewBetweenGroups(listPriceContainer, headerPriceContainer, priceRangeView);
    }

    public void attachPriceRangeToHeader() {
        moveViewBetweenGroups(headerPriceContainer, listPriceContainer, priceRangeView);
    }

    /**
     * Nothing happens unless all three are non-null and view is not already in toGroup.
     */
    public final void moveViewBetweenGroups(ViewGroup toGroup, ViewGroup fromGroup, View view) {
        if (toGroup != null) {
            if (fromGroup != null) {
                if (view != null) {
                    if (view.getParent() != toGroup) {
                        fromGroup.removeView(view);
                        toGroup.addView(view);
                    }
                }
            }
        }
    }

}
