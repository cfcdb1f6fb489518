package com.netease.libs.aicustomer.ui.view.builder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.libs.aicustomer.R;
import com.netease.libs.aicustomer.net.model.ChatKfElementEx;
import com.netease.libs.aicustomer.ui.viewholder.IKefuClickListener;
import com.netease.libs.aicustomer.ui.viewholder.ViewFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the child views of one chat element for the response bubble. ViewFactory keeps one
 * instance per element type, so with, setElement and setClickListener must be called before every
 * build; the values stay until the next call.
 *
 * Views come from ViewFactory's pools when a pooled view with the same tag is free, and every view
 * handed out carries its pool name as tag, so ViewFactory.recycleView can park it again.
 */
public abstract class ViewBuilder {

    protected Context mContext;
    protected ChatKfElementEx mElement;
    protected IKefuClickListener mClickListener;

    public ViewBuilder with(Context context) {
        mContext = context;
        return this;
    }

    public ViewBuilder setElement(ChatKfElementEx element) {
        mElement = element;
        return this;
    }

    public ViewBuilder setClickListener(IKefuClickListener clickListener) {
        mClickListener = clickListener;
        return this;
    }

    /**
     * Never null. No context or no element gives an empty list, as does content of a type the
     * builder does not expect.
     */
    public List<View> build() {
        List<View> views = new ArrayList<>();
        if (mContext == null || mElement == null) {
            return views;
        }
        buildViews(views);
        return views;
    }

    protected abstract void buildViews(List<View> out);

    /**
     * The element's parsed content as a list of the given type; items of another type and null
     * items are dropped. Content that is not a list gives an empty list.
     */
    protected <T> List<T> contentList(Class<T> itemClass) {
        Object content = mElement == null ? null : mElement.contentObj;
        if (!(content instanceof List)) {
            return Collections.emptyList();
        }
        List<T> result = new ArrayList<>();
        for (Object item : (List<?>) content) {
            if (itemClass.isInstance(item)) {
                result.add(itemClass.cast(item));
            }
        }
        return result;
    }

    /**
     * A view parked in the named pool, or null when the pool is empty.
     */
    protected View takePooled(String poolName) {
        List<View> pool = ViewFactory.getPool(poolName);
        while (!pool.isEmpty()) {
            View view = pool.remove(0);
            if (view != null && view.getContext() == mContext) {
                return view;
            }
        }
        return null;
    }

    /**
     * A full-width text view from the named pool, or a new one, with its text, colour and listener
     * reset.
     */
    protected TextView obtainTextView(String poolName, int textColor) {
        View pooled = takePooled(poolName);
        TextView textView;
        if (pooled instanceof TextView) {
            textView = (TextView) pooled;
        } else {
            textView = new TextView(mContext);
            textView.setTag(poolName);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setLineSpacing(0, 1.2f);
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        textView.setText(null);
        textView.setTextColor(textColor);
        textView.setOnClickListener(null);
        textView.setClickable(false);
        return textView;
    }

    /**
     * An empty full-width view of the given height in dp, for the named space or decoration pool.
     */
    protected View obtainSpace(String poolName, float heightDp) {
        View view = takePooled(poolName);
        if (view == null) {
            view = new View(mContext);
            view.setTag(poolName);
        }
        int height = heightDp < 1 ? 1 : dp(heightDp);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    protected int blueColor() {
        return ContextCompat.getColor(mContext, R.color.ai_customer_blue_color);
    }

    protected int textColor() {
        return 0xFF333333;
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    protected static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
