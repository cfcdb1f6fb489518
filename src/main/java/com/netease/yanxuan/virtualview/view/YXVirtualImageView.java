/*
 * Adapts a Fresco SimpleDraweeView to the VirtualView IView contract, so the VirtualView engine
 * can size and place it as a native image view. Each Com-prefixed method forwards straight to the
 * matching View method, so measuring and layout follow the normal Android View rules.
 */
package com.netease.yanxuan.virtualview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.internal.StabilityInferred;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tmall.wireless.vaf.virtualview.core.IView;

/**
 * WrongCall is suppressed because onComMeasure and onComLayout call onMeasure and onLayout
 * directly instead of going through measure and layout.
 */
@SuppressLint("WrongCall")
@StabilityInferred(parameters = 0)
public final class YXVirtualImageView extends SimpleDraweeView implements IView {

    public YXVirtualImageView(Context context) {
        this(context, null);
    }

    public YXVirtualImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getComMeasuredWidth() {
        return super.getMeasuredWidth();
    }

    @Override
    public int getComMeasuredHeight() {
        return super.getMeasuredHeight();
    }

    @Override
    public void measureComponent(int widthMeasureSpec, int heightMeasureSpec) {
        super.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void comLayout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
    }

    @Override
    public void onComMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onComLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

}
