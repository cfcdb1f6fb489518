/*
 * Binds a promotion's price data into a constraint layout holding main, original and final price
 * views, and switches between two constraint sets. onFinishInflate creates the binding, strikes
 * through the original price and takes snapshots of the default and compact constraints, so it
 * must run before bindPromotion. Each price text is set at a fixed pixel size and auto-sized after
 * layout. Every visibility change is copied into both constraint sets, so applying either set
 * keeps hidden views hidden. After binding, the default set is applied, and a one-shot layout
 * listener swaps in the compact set when the final-price background runs past the view's width.
 */
package com.netease.yanxuan.module.goods.view.banner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.TextViewCompat;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ViewGoodsDetailBigPromotionPricesBinding;
import com.netease.yanxuan.httptask.goods.BigPromotionInfoVOV2;
import com.netease.talnolor.httptask.goods.ItemPriceDescVO;

import j.i.c.Intrinsics;

public final class PromotionPricesView extends ConstraintLayout {

    /**
     * Snapshot of the inflated layout's own constraints, taken in onFinishInflate and applied
     * again at the end of each bind.
     */
    public final ConstraintSet defaultConstraints = new ConstraintSet();
    /**
     * Constraints loaded from the compact layout resource; applied only when the final-price
     * background ends past this view's right edge.
     */
    public final ConstraintSet compactConstraints = new ConstraintSet();
    /**
     * Assigned in onFinishInflate and left null in edit mode, so bindPromotion needs an inflated
     * view outside edit mode.
     */
    public ViewGoodsDetailBigPromotionPricesBinding viewBinding;

    public PromotionPricesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses 24dp for the main price, 12dp for the original price and 20dp for the final price, each
     * as the largest auto-size step. The two color arguments affect only the final-price group:
     * the solid color goes on its three texts and the bg color tints its background.
     */
    public final void bindPromotion(final BigPromotionInfoVOV2 promotion, final int finalPriceSolidColor, final int finalPriceBgColor) {
        Intrinsics.c(promotion, "promotion");
        ViewGoodsDetailBigPromotionPricesBinding viewBinding = this.viewBinding;
        if (viewBinding == null) {
            Intrinsics.m("viewBinding");
            throw null;
        }
        TextView pricePrefixView = viewBinding.pricePrefix;
        Intrinsics.b(pricePrefixView, "viewBinding.pricePrefix");
        // The prefix (empty when price or prefix is null) is followed by the character with code
        // 165. Because that character is always appended, the text is never empty and this view is
        // never hidden here.
        StringBuilder sb = new StringBuilder();
        ItemPriceDescVO pricePrefixDesc = promotion.price;
        String prefix = null;
        if (pricePrefixDesc != null) {
            prefix = pricePrefixDesc.prefix;
        }
        if (prefix == null) {
            prefix = "";
        }
        setTextOrHide(pricePrefixView, sb.append(prefix).append((char) 165).toString());
        ViewGoodsDetailBigPromotionPricesBinding viewBinding2 = this.viewBinding;
        if (viewBinding2 == null) {
            Intrinsics.m("viewBinding");
            throw null;
        }
        TextView priceView = viewBinding2.price;
        Intrinsics.b(priceView, "viewBinding.price");
        ItemPriceDescVO priceValueDesc = promotion.price;
        // Null when promotion.price is null; setPriceText then hides the view but still applies
        // the size and the listener.
        setPriceText(priceView, priceValueDesc == null ? null : priceValueDesc.price, getResources().getDimensionPixelSize(R.dimen.size_24dp));
        ViewGoodsDetailBigPromotionPricesBinding viewBinding3 = this.viewBinding;
        if (viewBinding3 == null) {
            Intrinsics.m("viewBinding");
            throw null;
        }
        TextView priceSuffixView = viewBinding3.priceSuffix;
        Intrinsics.b(priceSuffixView, "viewBinding.priceSuffix");
        ItemPriceDescVO priceSuffixDesc = promotion.price;
        // Hidden when there is no price object, or when its suffix is null or empty.
        setTextOrHide(priceSuffixView, priceSuffixDesc == null ? null : priceSuffixDesc.suffix);
        ViewGoodsDetailBigPromotionPricesBinding viewBinding4 = this.viewBinding;
        if (viewBinding4 == null) {
            Intrinsics.m("viewBinding");
            throw null;
        }
        TextView originalPriceView = viewBinding4.originalPrice;
        Intrinsics.b(originalPriceView, "viewBinding.originalPrice");
        String originalPrice = promotion.originalPrice;
        setPriceText(originalPriceView, originalPrice == null ? null : "\u00a5" + originalPrice, getResources().getDimensionPixelSize(R.dimen.size_12dp));
        ItemPriceDescVO finalPrice = promotion.finalPrice;
        // The final-price prefix, price, suffix and background are shown only when finalPrice and
        // its price are both non-null. All four are toggled together, so the background never
        // appears without its text.
        if ((finalPrice == null ? null : finalPrice.price) == null) {
            ViewGoodsDetailBigPromotionPricesBinding viewBinding5 = this.viewBinding;
            if (viewBinding5 == null) {
                Intrinsics.m("viewBinding");
                throw null;
            }
            TextView finalPricePrefixView = viewBinding5.finalPricePrefix;
            Intrinsics.b(finalPricePrefixView, "viewBinding.finalPricePrefix");
            setViewVisible(finalPricePrefixView, false);
            ViewGoodsDetailBigPromotionPricesBinding viewBinding6 = this.viewBinding;
            if (viewBinding6 == null) {
                Intrinsics.m("viewBinding");
                throw null;
            }
            TextView finalPriceView = viewBinding6.finalPrice;
            Intrinsics.b(finalPriceView, "viewBinding.finalPrice");
            setViewVisible(finalPriceView, false);
            ViewGoodsDetailBigPromotionPricesBinding viewBinding7 = this.viewBinding;
            if (viewBinding7 == null) {
                Intrinsics.m("viewBinding");
                throw null;
            }
            TextView finalPriceSuffixView = viewBinding7.finalPriceSuffix;
            Intrinsics.b(finalPriceSuffixView, "viewBinding.finalPriceSuffix");
            setViewVisible(finalPriceSuffixView, false);
            ViewGoodsDetailBigPromotionPricesBinding viewBinding8 = this.viewBinding;
            if (viewBinding8 == null) {
                Intrinsics.m("viewBinding");
                throw null;
            }
            View finalPriceBgView = viewBinding8.finalPriceBg;
            Intrinsics.b(finalPriceBgView, "viewBinding.finalPriceBg");
            setViewVisible(finalPriceBgView, false);
        } else {
            ViewGoodsDetailBigPromotionPricesBinding viewBinding9 = this.viewBinding;
            if (viewBinding9 == null) {
                Intrinsics.m("viewBinding");
                throw null;
            }
            TextView finalPricePrefixView = viewBinding9.finalPricePrefix;
            Intrinsics.b(finalPricePrefixView, "viewBinding.finalPricePrefix");
            setViewVisible(finalPricePrefixView, true);
            ViewGoodsDetailBigPromotionPricesBinding viewBinding10 = this.viewBinding;
            if (viewBinding10 == null) {
                Intrinsics.m("viewBinding");
                throw null;
            }
            TextView finalPriceView = viewBinding10.finalPrice;
            Intrinsics.b(finalPriceView, "viewBinding.finalPrice");
            setViewVisible(finalPriceView, true);
            ViewGoodsDetailBigPromotionPricesBinding viewBinding11 = this.viewBinding;
            if (viewBinding11 == null) {
                Intrinsics.m("viewBinding");
                throw null;
            }
            TextView finalPriceSuffixView = viewBinding11.finalPriceSuffix;
            Intrinsics.b(finalPriceSuffixView, "viewBinding.finalPriceSuffix");
            setViewVisible(finalPriceSuffixView, true);
            ViewGoodsDetailBigPromotionPricesBinding viewBinding12 = this.viewBinding;
            if (viewBinding12 == null) {
                Intrinsics.m("viewBinding");
                throw null;
            }
            View finalPriceBgView = viewBinding12.finalPriceBg;
            Intrinsics.b(finalPriceBgView, "viewBinding.finalPriceBg");
            setViewVisible(finalPriceBgView, true);
            ViewGoodsDetailBigPromotionPricesBinding viewBinding13 = this.viewBinding;
            if (viewBinding13 == null) {
                Intrinsics.m("viewBinding");
                throw null;
            }
            TextView prefixTextView = viewBinding13.finalPricePrefix;
            Intrinsics.b(prefixTextView, "viewBinding.finalPricePrefix");
            StringBuilder prefixBuilder = new StringBuilder();
            String finalPrefix = finalPrice.prefix;
            if (finalPrefix == null) {
                finalPrefix = "";
            }
            // Same prefix rule as the main price: a null prefix becomes empty, then char 165 is
            // appended.
            prefixTextView.setText(prefixBuilder.append(finalPrefix).append((char) 165).toString());
            ViewGoodsDetailBigPromotionPricesBinding viewBinding14 = this.viewBinding;
            if (viewBinding14 == null) {
                Intrinsics.m("viewBinding");
                throw null;
            }
            TextView priceTextView = viewBinding14.finalPrice;
            Intrinsics.b(priceTextView, "viewBinding.finalPrice");
            // finalPrice.price is non-null on this branch; its auto-size is capped at 20dp.
            setAutoSizeText(priceTextView, finalPrice.price, getResources().getDimensionPixelSize(R.dimen.size_20dp));
            ViewGoodsDetailBigPromotionPricesBinding viewBinding15 = this.viewBinding;
            if (viewBinding15 == null) {
                Intrinsics.m("viewBinding");
                throw null;
            }
            TextView suffixTextView = viewBinding15.finalPriceSuffix;
            Intrinsics.b(suffixTextView, "viewBinding.finalPriceSuffix");
            // Set without any visibility change, so a null or empty suffix leaves the view visible
            // but blank.
            suffixTextView.setText(finalPrice.suffix);
            ViewGoodsDetailBigPromotionPricesBinding viewBinding16 = this.viewBinding;
            if (viewBinding16 == null) {
                Intrinsics.m("viewBinding");
                throw null;
            }
            viewBinding16.finalPricePrefix.setTextColor(finalPriceSolidColor);
            ViewGoodsDetailBigPromotionPricesBinding viewBinding17 = this.viewBinding;
            if (viewBinding17 == null) {
                Intrinsics.m("viewBinding");
                throw null;
            }
            viewBinding17.finalPrice.setTextColor(finalPriceSolidColor);
            ViewGoodsDetailBigPromotionPricesBinding viewBinding18 = this.viewBinding;
            if (viewBinding18 == null) {
                Intrinsics.m("viewBinding");
                throw null;
            }
            viewBinding18.finalPriceSuffix.setTextColor(finalPriceSolidColor);
            ViewGoodsDetailBigPromotionPricesBinding viewBinding19 = this.viewBinding;
            if (viewBinding19 == null) {
                Intrinsics.m("viewBinding");
                throw null;
            }
            View priceBgView = viewBinding19.finalPriceBg;
            Intrinsics.b(priceBgView, "viewBinding.finalPriceBg");
            // Tinting keeps the existing background drawable and only recolors it.
            priceBgView.setBackgroundTintList(ColorStateList.valueOf(finalPriceBgColor));
        }
        // Applies the inflate-time snapshot together with the visibilities just synced by
        // setViewVisible. This also undoes a compact layout left by an earlier bind.
        this.defaultConstraints.applyTo(this);
        // 最终价背景超出宽度时改用紧凑布局
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Intrinsics.c(v, "v");
                // Removed first so the check runs only on the first layout after binding, and
                // later layouts, including one caused by applying the compact set, do not repeat
                // it.
                removeOnLayoutChangeListener(this);
                ViewGoodsDetailBigPromotionPricesBinding viewBinding = PromotionPricesView.this.viewBinding;
                if (viewBinding == null) {
                    Intrinsics.m("viewBinding");
                    throw null;
                }
                View bgView = viewBinding.finalPriceBg;
                Intrinsics.b(bgView, "viewBinding.finalPriceBg");
                // A right edge greater than this view's width means the background overflows.
                // Example: width 300 px and right 320 px select the compact set. Nothing here
                // switches back; the next bind restores the default set first.
                if (bgView.getRight() > PromotionPricesView.this.getWidth()) {
                    PromotionPricesView.this.compactConstraints.applyTo(PromotionPricesView.this);
                }
            }
        });
    }

    /**
     * Auto-sizes the text up to textSize, then hides the view for null or empty text through
     * setViewVisible, which keeps both constraint sets in step.
     */
    public final void setPriceText(TextView textView, CharSequence price, int textSize) {
        setAutoSizeText(textView, price, textSize);
        setViewVisible(textView, !(price == null || price.length() == 0));
    }

    /**
     * Like setPriceText, but keeps the view's current text size and auto-size setting.
     */
    public final void setTextOrHide(TextView textView, CharSequence charSequence) {
        textView.setText(charSequence);
        setViewVisible(textView, !(charSequence == null || charSequence.length() == 0));
    }

    /**
     * Auto-size is switched off before the text and the fixed px size are set, so the next layout
     * measures the text at full size. The added listener then turns uniform auto-size back on with
     * textSize as the maximum, so long text shrinks to fit. Each call adds a new listener, which
     * removes itself after one layout change.
     */
    public final void setAutoSizeText(TextView textView, CharSequence charSequence, int textSize) {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        textView.setText(charSequence);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.addOnLayoutChangeListener(new AutoSizeLayoutListener(textView, textSize));
    }

    /**
     * GONE, not INVISIBLE, so hidden views take no space. The visibility is stored in both
     * constraint sets because applyTo also applies stored visibilities; without this, applying a
     * set would bring back views hidden here.
     */
    public final void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.defaultConstraints.setVisibility(view.getId(), view.getVisibility());
        this.compactConstraints.setVisibility(view.getId(), view.getVisibility());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Layout preview skips the binding and the constraint snapshots, so viewBinding stays
        // null.
        if (isInEditMode()) {
            return;
        }
        ViewGoodsDetailBigPromotionPricesBinding bind = ViewGoodsDetailBigPromotionPricesBinding.bind(this);
        Intrinsics.b(bind, "ViewGoodsDetailBigPromot…nPricesBinding.bind(this)");
        this.viewBinding = bind;
        if (bind == null) {
            Intrinsics.m("viewBinding");
            throw null;
        }
        TextView textView = bind.originalPrice;
        Intrinsics.b(textView, "viewBinding.originalPrice");
        TextPaint paint = textView.getPaint();
        Intrinsics.b(paint, "viewBinding.originalPrice.paint");
        // setFlags replaces all paint flags, so anti-alias is set again next to strike-through.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Cloned after inflation so the set holds this layout's constraints; it must exist before
        // any bind applies it.
        this.defaultConstraints.clone(this);
        // Read from a separate layout resource; its view ids must match this layout's ids for
        // applyTo to reach these children.
        this.compactConstraints.clone(getContext(), R.layout.view_goods_detail_big_promotion_prices_compact);
    }
}
