/*
 * Abstract card that lays out, by hand, a title, an optional description, an optional countdown
 * and two square goods images, each with a tag centred below it. Every margin comes from subclass
 * getters. The card's width is half the screen, less the side card margins, a settable delta and
 * one pixel. Goods size and card height are derived from that width and cached lazily, with zero
 * meaning not yet computed. onFinishInflate finds the children and sizes the images. onMeasure
 * forces the cached size, and onLayout positions each child from the margins. Subclasses fill in
 * the data, and tag content is delegated to an optional SuggestTagBinder.
 */
package com.netease.yanxuan.module.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import util.ScreenUtils2;
import com.netease.yanxuan.module.home.newrecommend.view.TimeCountDownView;

public abstract class BaseSuggestSaleView extends FrameLayout {

    protected TextView mTvTitle;
    protected TextView mTvDesc;
    protected SimpleDraweeView goodsLeftView;
    protected SimpleDraweeView goodsRightView;
    protected TimeCountDownView countDownView;
    protected View tagLeftView;
    protected View tagRightView;

    /**
     * Zero means not yet computed. getViewHeight fills it on first use.
     */
    private int cachedHeight;
    protected int cachedWidth;
    protected int mGoodsSize;
    protected SuggestTagBinder tagBinder;
    /**
     * Extra pixels taken out of the pair's combined width before it is halved.
     */
    private int widthDeltaPx = 0;

    public BaseSuggestSaleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract int getTitleMarginTop();

    protected abstract int getTitleMarginLeft();

    protected abstract int getTitleMarginRight();

    protected abstract int getDescMarginLeft();

    protected abstract int getDescMarginTop();

    protected abstract int getGoodsMarginLeft();

    protected abstract int getGoodsMargin();

    protected abstract int getGoodsMarginTop();

    protected abstract int getGoodsMarginBottom();

    protected abstract int getTagMarginTop();

    protected abstract int getCountViewMarginTop();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvTitle = findViewById(R.id.suggest_sale_title);
        mTvDesc = findViewById(R.id.suggest_sale_desc);
        goodsLeftView = findViewById(R.id.suggest_sale_goods1);
        ((GenericDraweeHierarchy) goodsLeftView.getHierarchy()).setPlaceholderImage(R.color.gray_f4);
        goodsRightView = findViewById(R.id.suggest_sale_goods2);
        ((GenericDraweeHierarchy) goodsRightView.getHierarchy()).setPlaceholderImage(R.color.gray_f4);
        tagLeftView = findViewById(R.id.suggest_sale_tag1);
        tagRightView = findViewById(R.id.suggest_sale_tag2);
        countDownView = findViewById(R.id.suggest_sale_count_down);
        // This must run after the lookups above, since it writes into both goods views' layout
        // params and into the title.
        applyGoodsSize();
    }

    protected int getViewWidth() {
        if (cachedWidth == 0) {
            // In the layout editor preview, the width is read from the context's display metrics
            // instead of ScreenUtils2.
            int screenWidth = isInEditMode() ? getContext().getResources().getDisplayMetrics().widthPixels : ScreenUtils2.getScreenWidth();
            // Uses integer division. For example, screen 1080, side margin 30, delta 0 and one px
            // 1 give (1080 - 60 - 0 - 1) / 2 = 509.
            cachedWidth = (screenWidth - getDimenPx(R.dimen.suggest_card_margin_left) * 2 - widthDeltaPx - getDimenPx(R.dimen.one_px)) / 2;
        }
        return cachedWidth;
    }

    public void setWidthDeltaPx(int widthDeltaPx) {
        // An unchanged delta keeps the current cache.
        if (widthDeltaPx == this.widthDeltaPx) {
            return;
        }
        this.widthDeltaPx = widthDeltaPx;
        //强制给重新计算的机会
        cachedWidth = 0;
    }

    protected int getGoodsSize() {
        if (mGoodsSize == 0) {
            int viewWidth = getViewWidth();
            // Two squares share the width minus both outer margins and the gap between them. For
            // example, width 509, outer margin 20 and gap 10 give (509 - 40 - 10) / 2 = 229.
            mGoodsSize = (viewWidth - getGoodsMarginLeft() * 2 - getGoodsMargin()) / 2;
        }
        return mGoodsSize;
    }

    protected int getViewHeight() {
        if (cachedHeight == 0) {
            // Only the goods row and its top and bottom margins add to the height. The title above
            // and the tags below must fit within those margins.
            cachedHeight = getGoodsSize() + getGoodsMarginTop() + getGoodsMarginBottom();
        }
        return cachedHeight;
    }

    protected void applyGoodsSize() {
        goodsLeftView.getLayoutParams().width = getGoodsSize();
        goodsLeftView.getLayoutParams().height = getGoodsSize();
        goodsRightView.getLayoutParams().width = getGoodsSize();
        goodsRightView.getLayoutParams().height = getGoodsSize();
        updateTitleMaxWidth();
    }

    private void updateTitleMaxWidth() {
        // The title may use the card width minus its left margin on both sides. When the countdown
        // is visible, the width is reduced further. For example, 509 - 2*24 = 461, and a countdown
        // dimension of 150 with a margin dimension of 10 leaves 461 - 140 = 321.
        int maxWidth = getViewWidth() - getTitleMarginLeft() * 2;
        if (countDownView != null && countDownView.getVisibility() == View.VISIBLE) {
            int countDown = getDimenPx(R.dimen.suggest_sale_count_down_width);
            int margin = getDimenPx(R.dimen.suggest_sale_count_down_margin_left);
            maxWidth -= countDown - margin;
        }
        mTvTitle.setMaxWidth(maxWidth);
    }

    public void setCountDownViewVisible(boolean visible) {
        if (countDownView == null) {
            return;
        }
        // The title's max width depends on whether the countdown is shown, so it is recomputed
        // after each change.
        countDownView.setVisibility(visible ? VISIBLE : GONE);
        updateTitleMaxWidth();
    }

    public void setSuggestTag(SuggestTagBinder suggestTagBinder) {
        // Stored for the subclasses' bind methods. While it is null, the tag views are left
        // untouched.
        this.tagBinder = suggestTagBinder;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children go at fixed offsets from the subclass margins. The FrameLayout gravity and
        // layout-param positioning are bypassed, and sizes come from the measure pass.
        int titleLeft = getTitleMarginLeft();
        int titleTop = getTitleMarginTop();
        mTvTitle.layout(titleLeft, titleTop, titleLeft + mTvTitle.getMeasuredWidth(), titleTop + mTvTitle.getMeasuredHeight());

        if (countDownView != null && countDownView.getVisibility() == View.VISIBLE) {
            // The countdown starts right after the title's measured width plus the title's right
            // margin, so a shorter title pulls it left.
            int countDownLeft = titleLeft + (mTvTitle.getMeasuredWidth() + getTitleMarginRight());
            int countDownTop = getCountViewMarginTop();
            countDownView.layout(countDownLeft, countDownTop, countDownLeft + countDownView.getMeasuredWidth(), countDownTop + countDownView.getMeasuredHeight());
        }
        // The description view is optional in the inflated layout, so it is only placed when it
        // was found.
        if (mTvDesc != null) {
            int descLeft = getDescMarginLeft();
            int descTop = getDescMarginTop();
            mTvDesc.layout(descLeft, descTop, descLeft + mTvDesc.getMeasuredWidth(), descTop + mTvDesc.getMeasuredHeight());
        }

        int goodsLeft = getGoodsMarginLeft();
        int goodsTop = getGoodsMarginTop();
        goodsLeftView.layout(goodsLeft, goodsTop, goodsLeft + getGoodsSize(), goodsTop + getGoodsSize());

        // The right item starts after the left item's width plus the gap between them.
        goodsLeft = goodsLeft + getGoodsSize() + getGoodsMargin();
        goodsRightView.layout(goodsLeft, goodsTop, goodsLeft + getGoodsSize(), goodsTop + getGoodsSize());

        // Both tags share one top edge below the goods row. Each is centred under its own column.
        int tagTop = goodsTop + getGoodsSize() + getTagMarginTop();
        layoutTagView(tagLeftView, getGoodsMarginLeft(), tagTop);
        layoutTagView(tagRightView, getGoodsMarginLeft() + getGoodsSize() + getGoodsMargin(), tagTop);
    }

    private void layoutTagView(View view, int left, int top) {
        // Centres the tag within a goods-wide column. For example, goods 229 and tag 100 give an
        // offset of 64. A tag wider than the goods gets a negative offset and overhangs both
        // sides.
        int actualLeft = left + (getGoodsSize() - view.getMeasuredWidth()) / 2;
        view.layout(actualLeft, top, actualLeft + view.getMeasuredWidth(), top + view.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call measures the children, whose measured sizes onLayout uses. The card's own
        // size is then overridden with the cached width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getViewWidth(), getViewHeight());
    }

    protected int getDimenPx(int dimenId) {
        return getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * Fills one tag view from one item. Subclasses pass their own item type.
     */
    public interface SuggestTagBinder<T> {
        void bind(View tagContainerView, T data);
    }

}
