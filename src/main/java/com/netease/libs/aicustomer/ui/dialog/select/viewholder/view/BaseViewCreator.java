/*
 * Base for view builders: a subclass picks the layout, refresh fills it from the held data, and
 * the tag marks the view for recycling.
 */
package com.netease.libs.aicustomer.ui.dialog.select.viewholder.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.libs.aicustomer.R;

public abstract class BaseViewCreator<T> {
    protected Context mContext;
    protected T mData;

    public BaseViewCreator(Context context, T data) {
        mContext = context;
        mData = data;
    }

    public View inflate() {
        // The view is inflated without a parent, so the caller must attach it.
        View view = LayoutInflater.from(mContext).inflate(resId(), null);
        this.refresh(view);
        // ViewFactory files the view under this key when it recycles it.
        view.setTag(R.string.ai_customer_tag, getTag());
        return view;
    }

    protected abstract int resId();

    public abstract void refresh(View view);

    public String getTag() {
        return this.getClass().getSimpleName();
    }
}
