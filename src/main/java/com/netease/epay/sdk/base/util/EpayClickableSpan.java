package com.netease.epay.sdk.base.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.ColorInt;

/**
 * A clickable span in the SDK's own colour, underlined or not; subclasses say what a tap does.
 */
public abstract class EpayClickableSpan extends ClickableSpan {
    private final boolean underline;
    @ColorInt
    private final int color;

    public EpayClickableSpan(boolean underline, @ColorInt int color) {
        this.underline = underline;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }
}
