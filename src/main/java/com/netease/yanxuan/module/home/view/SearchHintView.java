/*
 * A TextSwitcher that shows a search hint and slides from one hint string to the next. The
 * constructor keeps animations given in XML, otherwise using defaults, and reads hint color and
 * size from the SearchHintView styleable, falling back to a resource color and 14sp. It passes
 * those values to a factory so both child TextViews are built alike. The last text set is mirrored
 * in the text field, which lets setText swap repeated text in place and animate only new text.
 */
package com.netease.yanxuan.module.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.ViewHomeSearchHintBinding;

import app.util.ResourceUtil;

public class SearchHintView extends TextSwitcher {
    public CharSequence text = "";

    public SearchHintView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Animations from XML take precedence; defaults fill only what is missing.
        if (getInAnimation() == null) {
            setInAnimation(context, R.anim.home_search_hint_slide_in);
        }
        if (getOutAnimation() == null) {
            setOutAnimation(context, R.anim.home_search_hint_slide_out);
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchHintView);
        // Indices 0 and 1 are positions in the SearchHintView styleable array, read as the color
        // and then the dimension.
        int color = a.getColor(0, context.getResources().getColor(R.color.sa_search_view_hint));
        // The 14sp default becomes pixels via display metrics, e.g. a scaled density of 3.0 gives
        // 42px.
        int size = a.getDimensionPixelSize(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        // Safe to recycle here because the factory lambda captures only the plain color and size
        // ints.
        a.recycle();
        // The switcher uses this factory to build its two children, each with the same color and
        // size.
        setFactory(() -> createTextView(context, color, size));

        if (isInEditMode()) {
            return;
        }
        // The first text appears without running the slide animation; the editor preview returns
        // before this.
        setAnimateFirstView(false);
    }

    private View createTextView(Context context, int color, int size) {
        // Inflated against this parent for layout params but not attached, since the switcher adds
        // it itself.
        TextView textView = ViewHomeSearchHintBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_home_search_hint, this, false)).getRoot();
        textView.setTextColor(color);
        // Size is already in pixels, so the pixel unit stops a second scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        return textView;
    }

    public final void setViewTextColor(View view, @ColorRes int colorRes) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ResourceUtil.getColor(colorRes));
        }
    }

    /**
     * 改变textColor
     */
    public void setAllTextColor(@ColorRes int colorRes) {
        setViewTextColor(getCurrentView(), colorRes);
        // The hidden next view is recolored too, so the following slide-in already shows the new
        // color.
        setViewTextColor(getNextView(), colorRes);
    }

    @Override
    public void setCurrentText(CharSequence text) {
        super.setCurrentText(text);
        // Keeps the mirror equal to what is displayed, so later setText compares against it.
        this.text = text;
    }

    /**
     * 强制刷新 currentText
     */
    @Override
    public void setText(CharSequence text) {
        // E.g. setText("A") twice: the second call rewrites the current view with no animation
        // instead of sliding to the same string; two nulls also count as equal.
        if (TextUtils.equals(text, this.text)) {
            setCurrentText(text);
        } else {
            // New text goes into the next view and slides in.
            super.setText(text);
            this.text = text;
        }
    }

    /**
     * Only the visible child changes; the one-argument TextView setter uses sp, and the next view
     * keeps its factory size.
     */
    public void setTextSize(int size) {
        View current = getCurrentView();
        if (current instanceof TextView) {
            ((TextView) current).setTextSize(size);
        }
    }

    /**
     * Returns the mirrored value, not text read back from a child view.
     */
    public CharSequence getText() {
        return text;
    }
}
