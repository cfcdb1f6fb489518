/*
 * A cart bar button view that inflates a layout holding a primary and a secondary text line into
 * itself. Callers then set both texts and one shared color. Every setText overload funnels into
 * the two-argument form. That form auto-sizes the primary text and shows the secondary line only
 * when it has visible content.
 */
package com.netease.yanxuan.module.goods.view.shopingcart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ViewCartButtonbarRightButtonBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ui.text.TextAutoSizeUtils;

public final class RightButton extends ConstraintLayout {

    /**
     * Holds the inflated child views; the setters reach the two text lines only through it.
     */
    public final ViewCartButtonbarRightButtonBinding binding;

    public RightButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Passing this as the parent attaches the inflated layout directly into this
        // ConstraintLayout, and binding must exist before any setter runs.
        ViewCartButtonbarRightButtonBinding inflate = ViewCartButtonbarRightButtonBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "ViewCartButtonbarRightBu\u2026ater.from(context), this)");
        this.binding = inflate;
    }

    public final void setText(@StringRes int resId) {
        // A null secondary text here means the secondary line ends up GONE.
        setText(getResources().getString(resId), null);
    }

    public final void setText(CharSequence text) {
        setText(text, null);
    }

    public final void setText(CharSequence primaryButtonText, CharSequence secondaryButtonText) {
        TextView textView = this.binding.primaryButton;
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.primaryButton");
        // The 15dp dimension is resolved to pixels for the current screen density before being
        // handed to the auto-size helper.
        TextAutoSizeUtils.setAutoSizeText(textView, primaryButtonText, getResources().getDimensionPixelSize(R.dimen.size_15dp));
        TextView textView2 = this.binding.secondaryButton;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.secondaryButton");
        textView2.setText(secondaryButtonText);
        TextView textView3 = this.binding.secondaryButton;
        Intrinsics.checkExpressionValueIsNotNull(textView3, "binding.secondaryButton");
        // VISIBLE when the secondary text is non-null and not blank, otherwise GONE; for example,
        // "  " hides the line.
        textView3.setVisibility((((secondaryButtonText == null || StringsKt.isBlank(secondaryButtonText)) ? 1 : 0) ^ 1) != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Both lines get the same color so the button's two texts always match.
     */
    public final void setTextColor(@ColorInt int color) {
        this.binding.primaryButton.setTextColor(color);
        this.binding.secondaryButton.setTextColor(color);
    }
}
