package com.netease.libs.uibase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.libs.uibase.R;

/**
 * Error-state view that inflates view_common_error into itself, with a hint text and an optional
 * icon above it. The errorIconDrawable and errorHint attributes override the layout defaults at
 * construction. A tap on the whole error area or on the retry button calls the ReloadListener set
 * through setReloadClickListener.
 */
public class UIErrorView extends FrameLayout {

    public TextView hintView;
    public View container;

    /**
     * Receives the view that was tapped, either the error area or the retry button.
     */
    public interface ReloadListener {
        void onReload(View view);
    }

    public UIErrorView(Context context) {
        this(context, null);
    }

    public UIErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    public static UIErrorView create(Context context) {
        UIErrorView view = new UIErrorView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        return view;
    }

    public final void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_common_error, this);
        hintView = findViewById(R.id.tv_error_view);
        container = findViewById(R.id.error_container);

        // Installs no-op handlers from the start, which makes both views clickable, so taps are
        // absorbed even before a real listener is set.
        setReloadClickListener(null);
        if (attrs == null) {
            return;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.UIErrorView);
        Drawable iconDrawable = array.getDrawable(R.styleable.UIErrorView_errorIconDrawable);
        String hintText = array.getString(R.styleable.UIErrorView_errorHint);
        array.recycle();
        if (iconDrawable != null) {
            setIconDrawable(iconDrawable);
        }
        if (hintText != null) {
            setHint(hintText);
        }
    }

    public void setHint(String hint) {
        hintView.setText(hint);
    }

    public void setIconDrawable(Drawable iconDrawable) {
        hintView.setCompoundDrawablesWithIntrinsicBounds(null, iconDrawable, null, null);
    }

    public void setMargin(int left, int top, int right, int bottom) {
        // Applies the values as padding inside container, not as layout margins.
        container.setPadding(left, top, right, bottom);
    }

    public void setReloadClickListener(final ReloadListener listener) {
        // 整个view提供点击重新加载
        View errorView = findViewById(R.id.error_view);
        // Each view is optional; a layout without it just skips that handler.
        if (errorView != null) {
            errorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is captured when set. Calling again replaces both handlers, and
                    // null turns them back into no-ops.
                    if (listener == null) {
                        return;
                    }
                    listener.onReload(v);
                }
            });
        }
        // 提供按钮重新加载
        View retry = findViewById(R.id.btn_error_view_retry);
        if (retry != null) {
            retry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        return;
                    }
                    listener.onReload(v);
                }
            });
        }
    }

}
