/*
 * Shows product images through Fresco DraweeHolders, one per holder, drawn directly on the canvas.
 * holderCount comes from the first PromotionGoodsView styleable attribute, with a default of 1,
 * and fixes the size of the holder array for the life of the view. setSize gives the square image
 * size, which setGoods uses to size image URLs and onDraw uses for bounds, so it should run before
 * setGoods. Window attach and detach callbacks are forwarded to every holder.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;

import java.util.List;

public class PromotionGoodsView extends View {
    public DraweeHolder[] holders;
    public int holderCount;
    public int imageSize;

    public PromotionGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHolders(context, attrs);
    }

    /**
     * 初始化holders: 先获取要求holder上有多少个商品; 再创建holder并绑定到相应的drawable;
     */
    public final void initHolders(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PromotionGoodsView);
        try {
            // Index 0 is the first attribute of the styleable. The finally block recycles the
            // TypedArray even if reading fails.
            holderCount = typedArray.getInteger(0, 1);
        } finally {
            typedArray.recycle();
        }

        holders = new DraweeHolder[holderCount];
        for (int i = 0; i < holders.length; i++) {
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
            GenericDraweeHierarchy hierarchy = builder.build();
            holders[i] = DraweeHolder.create(hierarchy, context);
            // The callback lets each image drawable ask this view to redraw. verifyDrawable
            // accepts these drawables for that to work.
            holders[i].getTopLevelDrawable().setCallback(this);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (holders == null || holders.length == 0) {
            return;
        }

        for (DraweeHolder holder : holders) {
            holder.onAttach();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (holders == null || holders.length == 0) {
            return;
        }

        for (DraweeHolder holder : holders) {
            holder.onDetach();
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until setSize gives a non-zero size.
        if (holders == null || imageSize == 0) {
            return;
        }

        // The first image sits at the top-left as an imageSize square.
        holders[0].getTopLevelDrawable().setBounds(0, 0, imageSize, imageSize);
        holders[0].getTopLevelDrawable().draw(canvas);

        // A second image is drawn only when exactly two holders exist; with more, the holders
        // after the first are never drawn. It is right-aligned, and its height is the measured
        // height rather than imageSize.
        if (holders.length == 2) {
            holders[1].getTopLevelDrawable().setBounds(getMeasuredWidth() - imageSize, 0, getMeasuredWidth(), getMeasuredHeight());
            holders[1].getTopLevelDrawable().draw(canvas);
        }
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        if (holders == null || holders.length == 0) {
            return;
        }

        for (DraweeHolder holder : holders) {
            holder.onAttach();
        }
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        if (holders == null || holders.length == 0) {
            return;
        }

        for (DraweeHolder holder : holders) {
            holder.onDetach();
        }
    }

    public void setGoods(List<SimpleItemVO> goods) {

        // Extra goods beyond the number of holders are dropped.
        if (goods.size() > holders.length) {
            goods = goods.subList(0, holders.length);
        }

        for (int i = 0; i < holders.length; i++) {
            if (i < goods.size()) {
                // Requests the picture sized to imageSize on both sides, so a size set after this
                // call does not change the URL.
                String url = UrlGenerator.defaultQualityUrl(goods.get(i).picUrl, imageSize, imageSize);
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(url)
                        .setOldController(holders[i].getController())
                        .build();
                holders[i].setController(controller);
            } else {
                // Holders with no matching item get a new controller for an empty URI instead of
                // keeping the controller for the earlier item.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri("")
                        .setOldController(holders[i].getController())
                        .build();
                holders[i].setController(controller);
            }
        }
    }

    @Override
    public boolean verifyDrawable(Drawable who) {

        if (holders == null || holders.length == 0) {
            return super.verifyDrawable(who);
        }


        // Stops at the first holder whose top-level drawable is the one asked about.
        boolean result = false;
        for (DraweeHolder holder : holders) {
            result = holder.getTopLevelDrawable() == who;
            if (result) {
                break;
            }
        }

        return result || super.verifyDrawable(who);
    }

    public void setSize(int size) {
        // Only stores the size. It neither requests layout nor redraws, so the value applies at
        // the next draw and the next setGoods.
        imageSize = size;
    }
}
