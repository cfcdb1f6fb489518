/*
 * Sale variant of the suggest card. Unlike the member card, each margin getter resolves its
 * dimension resource on every call instead of storing it. bindSaleData sets the title, the
 * description and both goods slots. refreshLeft and refreshRight replace one slot without touching
 * the other. updateTime forwards the remaining time to the countdown view.
 */
package com.netease.yanxuan.module.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.yxcommonbase.util.CollectionUtils;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.yanxuan.util.ImageUtils.ImageLoader;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;

import java.util.List;

public class SuggestSaleView extends BaseSuggestSaleView {

    public SuggestSaleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getTitleMarginTop() {
        // Resolved on every call. The layout pass calls these getters several times per frame.
        return getDimenPx(R.dimen.suggest_sale_title_margin_top);
    }

    @Override
    protected int getTitleMarginLeft() {
        return getDimenPx(R.dimen.yx_margin);
    }

    @Override
    protected int getTitleMarginRight() {
        // The title's right margin reuses the countdown's left-margin dimension, which is the
        // space between the title and the countdown.
        return getDimenPx(R.dimen.suggest_sale_count_down_margin_left);
    }

    @Override
    protected int getDescMarginLeft() {
        return getDimenPx(R.dimen.suggest_sale_desc_margin_left);
    }

    @Override
    protected int getDescMarginTop() {
        return getDimenPx(R.dimen.suggest_sale_desc_margin_top);
    }

    @Override
    protected int getGoodsMarginLeft() {
        return getDimenPx(R.dimen.suggest_sale_goods_margin_left);
    }

    @Override
    protected int getGoodsMargin() {
        return getDimenPx(R.dimen.suggest_sale_goods_margin);
    }

    @Override
    protected int getGoodsMarginTop() {
        return getDimenPx(R.dimen.suggest_sale_goods_margin_top);
    }

    @Override
    protected int getGoodsMarginBottom() {
        return getDimenPx(R.dimen.suggest_sale_goods_margin_bottom);
    }

    @Override
    protected int getTagMarginTop() {
        // The gap above the tags reuses the price margin dimension.
        return getDimenPx(R.dimen.suggest_sale_price_margin_top);
    }

    @Override
    protected int getCountViewMarginTop() {
        return getDimenPx(R.dimen.suggest_sale_count_down_margin_top);
    }


    public void bindSaleData(String title, String desc, List<SimpleItemVO> itemVOS) {
        mTvTitle.setText(title);
        mTvDesc.setText(desc);
        SimpleDraweeView[] goodsViews = new SimpleDraweeView[]{goodsLeftView, goodsRightView};
        View[] tagViews = new View[]{tagLeftView, tagRightView};

        // With fewer than two items, only the title and description are updated.
        if (CollectionUtils.size(itemVOS) < 2) {
            return;
        }
        int size = CollectionUtils.size(itemVOS);
        for (int i = 0; i < 2; i++) {
            if (i >= size) {
                goodsViews[i].setVisibility(View.INVISIBLE);
                continue;
            }
            SimpleItemVO item = itemVOS.get(i);
            ImageLoader.loadImage(goodsViews[i], item.picUrl, getGoodsSize(), getGoodsSize());
            goodsViews[i].setVisibility(VISIBLE);
            // Tags are bound only when a binder has been set through setSuggestTag.
            if (tagBinder != null) {
                tagBinder.bind(tagViews[i], item);
            }
        }
    }

    /**
     * 更新左商品/标签
     */
    public void refreshLeft(SimpleItemVO itemVO) {
        // The image and tag are replaced, but the slot's visibility is left as it was.
        ImageLoader.loadImage(goodsLeftView, itemVO.picUrl, getGoodsSize(), getGoodsSize());
        if (tagBinder != null) {
            tagBinder.bind(tagLeftView, itemVO);
        }
    }

    /**
     * 更新右商品/标签
     */
    public void refreshRight(SimpleItemVO itemVO) {
        ImageLoader.loadImage(goodsRightView, itemVO.picUrl, getGoodsSize(), getGoodsSize());
        if (tagBinder != null) {
            tagBinder.bind(tagRightView, itemVO);
        }
    }

    public void updateTime(long timeDiff) {
        // Only the time is forwarded. The countdown's visibility is controlled through
        // setCountDownViewVisible.
        countDownView.updateTime(timeDiff);
    }
}
