package com.netease.yanxuan.module.synolor.view.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;

public class DepthPagerTransformer implements ViewPager.PageTransformer {
    public static final int pageOffset = ResourceUtil.getDimensionPixelSize2(R.dimen.size_9dp);

    @Override
    public void transformPage(View view, float position) {
        // A left page pivots on its right edge, shrinks by up to 10% and shifts right. At position
        // -1 the scale is about 0.9 and the shift is pageOffset.
        if (position < 0) {// [-Infinity,0)
            // This page is to the left of the center page
            //  -1<= position <0.这2个值对应ViewPager上-1和0的位置，position-x，就是越向右移动x，值越向0靠拢，
            //如果超出-1 临界位置，就重新置为-1
            if (position < -1) {
                // Pages further than one slot away are clamped so they keep the same scale and
                // offset as the nearest neighbour.
                position = -1;
            }
            // Counteract the default slide transition，position向左移动的距离的绝对值
            float translationX = pageOffset * Math.abs(position);
            //前一个的缩放比例
            float scale = 1 + 0.100000024f * position;

            view.setTranslationX(translationX);
            view.setPivotX(view.getMeasuredWidth());
            view.setPivotY(view.getMeasuredHeight() / 2);
            view.setScaleX(scale);
            view.setScaleY(scale);

        } else if (position > 0) { // (0,+Infinity]
            //向右移动，值为正
            // This page is to the right of the center page
            if (position > 1) {
                position = 1;
            }
            // A right page shrinks symmetrically around its left edge. At position 0.5 the scale
            // is about 0.95 and the shift is half of pageOffset.
            float scale = 1 - 0.100000024f * position;
            view.setPivotX(0);
            view.setScaleX(scale);
            view.setScaleY(scale);

            // Counteract the default slide transition
            view.setTranslationX(pageOffset * position);

        } else {
            // position is 0
            //初始位置，对应的是 位置0
            view.setPivotX(0);
            view.setPivotY(view.getMeasuredHeight() / 2);

        }
    }
}
