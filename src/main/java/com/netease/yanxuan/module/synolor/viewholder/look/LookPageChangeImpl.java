/*
 * Animates the pager's height while swiping between look pages of different heights. On each
 * scroll callback it interpolates between the current page's height and the neighbouring page's
 * height, both read from NewLookAdapter. It then resizes the outer FrameLayout to that height and
 * rescales both visible pages through the holder each page view carries as its tag. If either page
 * is no longer cached by the adapter, that frame is skipped.
 */
package com.netease.yanxuan.module.synolor.viewholder.look;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class LookPageChangeImpl extends ViewPager.SimpleOnPageChangeListener {
    private ViewPager mViewPager;
    private NewLookAdapter mAdapter;
    private FrameLayout mFlContainer;

    public LookPageChangeImpl(ViewPager viewPager, NewLookAdapter adapter, FrameLayout frameLayout) {
        mViewPager = viewPager;
        mAdapter = adapter;
        mFlContainer = frameLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager reports position as the left one of the two visible pages, so a position below
        // the current item means dragging back toward the previous page, and an equal one means
        // dragging toward the next.
        int currentItem = mViewPager.getCurrentItem();
        if (position < currentItem) {
            int willHeight = mAdapter.getHeight(position);
            int currentHeight = mAdapter.getHeight(currentItem);
            // Progress toward the previous page is 1 - positionOffset, because the offset falls
            // from 1 toward 0 as that page slides in; e.g. current 800, previous 600, offset 0.75
            // gives 800 + (-200) * 0.25 = 750.
            int scaledHeight = (int) (currentHeight + (willHeight - currentHeight) * (1 - positionOffset));
            ViewGroup currentView = (ViewGroup) mAdapter.getChildAt(currentItem);
            ViewGroup willView = (ViewGroup) mAdapter.getChildAt(position);
            if (currentView == null || willView == null) {
                return;
            }
            // type 1: image page, type 2: video page
            switch (((BaseLookHolder) currentView.getTag()).type) {
                case 1:
                    // The current page is now on the right, so it scales from its left edge (pivot
                    // 0), the edge it shares with the incoming page; its scale is 750 / 800 =
                    // 0.9375 in the example.
                    onImageTransform(currentView, 0, (float) scaledHeight / currentHeight, scaledHeight);
                    break;
                case 2:
                    onVideoTransform(currentView, 0, (float) scaledHeight / currentHeight, scaledHeight);
                    break;
            }

            switch (((BaseLookHolder) willView.getTag()).type) {
                case 1:
                    // The incoming left page pivots on its right edge, its measured width, so both
                    // pages scale away from their shared edge; 750 / 600 = 1.25 in the example.
                    onImageTransform(willView, willView.getMeasuredWidth(), (float) scaledHeight / willHeight, scaledHeight);
                    break;
                case 2:
                    onVideoTransform(willView, willView.getMeasuredWidth(), (float) scaledHeight / willHeight, scaledHeight);
                    break;
            }
            mFlContainer.getLayoutParams().height = scaledHeight;
            mFlContainer.requestLayout();
        } else if (position == currentItem) {
            if (positionOffset > 0) {
                int willHeight = mAdapter.getHeight(position + 1);
                int currentHeight = mAdapter.getHeight(currentItem);
                // Forward drag: e.g. current 800, next 600, offset 0.25 gives 800 + (-200) * 0.25
                // = 750; getHeight returns 0 past the last page.
                int scaledHeight = (int) (currentHeight + (willHeight - currentHeight) * (positionOffset));
                ViewGroup currentView = (ViewGroup) mAdapter.getChildAt(currentItem);
                ViewGroup willView = (ViewGroup) mAdapter.getChildAt(position + 1);
                if (currentView == null || willView == null) {
                    return;
                }
                switch (((BaseLookHolder) currentView.getTag()).type) {
                    case 1:
                        // This mirrors the backward case: the current page is now on the left and
                        // pivots on its right edge, while the next page pivots on its left edge.
                        onImageTransform(currentView, currentView.getMeasuredWidth(), (float) scaledHeight / currentHeight, scaledHeight);
                        break;
                    case 2:
                        onVideoTransform(currentView, currentView.getMeasuredWidth(), (float) scaledHeight / currentHeight, scaledHeight);
                        break;
                }

                switch (((BaseLookHolder) willView.getTag()).type) {
                    case 1:
                        onImageTransform(willView, 0, (float) scaledHeight / willHeight, scaledHeight);
                        break;
                    case 2:
                        onVideoTransform(willView, 0, (float) scaledHeight / willHeight, scaledHeight);
                        break;
                }
                mFlContainer.getLayoutParams().height = scaledHeight;
                mFlContainer.requestLayout();
            }
        }
    }

    /**
     * An image page gets a real height change but only a horizontal scale on the image, while the
     * tag overlay scales on both axes so the tags follow the resized picture.
     */
    private void onImageTransform(View view, float pivotX, float scale, int height) {
        ImageHolder holder = ((ImageHolder) view.getTag());
        holder.imageView.setPivotX(pivotX);
        holder.imageView.setScaleX(scale);
        holder.imageView.getLayoutParams().height = height;
        holder.tagView.setPivotX(pivotX);
        holder.tagView.setScaleX(scale);
        holder.tagView.setScaleY(scale);
        view.requestLayout();
    }

    /**
     * A video page has its thumbnail, video view and container set to the new height, and only the
     * thumbnail and video view are scaled horizontally.
     */
    private void onVideoTransform(View view, float pivotX, float scale, int height) {
        VideoHolder holder = ((VideoHolder) view.getTag());

        holder.ivThumb.setPivotX(pivotX);
        holder.ivThumb.setScaleX(scale);
        holder.ivThumb.getLayoutParams().height = height;

        holder.videoView.setPivotX(pivotX);
        holder.videoView.setScaleX(scale);
        holder.videoView.getLayoutParams().height = height;

        holder.clContainer.getLayoutParams().height = height;
        holder.clContainer.requestLayout();
    }
}
