package com.netease.libs.uibase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.libs.uibase.R;

/**
 * Empty-state view that inflates view_common_blank into itself. It shows a hint text with an
 * optional icon above it, plus an action button that starts hidden. At construction it reads the
 * blankIconDrawable and blankHint attributes and overrides the layout's defaults only when they
 * are present. setBackgroundColor colours the inner blankView rather than this frame.
 */
public class UIBlankView extends FrameLayout {

    public View blankView;
    public TextView hintView;
    public Button actionButton;

    public UIBlankView(Context context) {
        this(context, null);
    }

    public UIBlankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIBlankView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The two shorter constructors chain here, so initView runs exactly once per instance.
        initView(attrs);
    }

    public static UIBlankView create(Context context) {
        UIBlankView view = new UIBlankView(context);
        // The MATCH_PARENT params are FrameLayout params; the parent it is added to must accept or
        // convert them.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        return view;
    }

    public final void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_common_blank, this);
        hintView = findViewById(R.id.tv_blank_view);
        blankView = findViewById(R.id.blank_view);
        // Setting even a null listener makes blankView clickable, so it consumes taps and they do
        // not reach views beneath it.
        blankView.setOnClickListener(null);
        actionButton = findViewById(R.id.bt_blank_view);
        // Hidden by default. Callers use the public field to show the button and set its text and
        // click handling.
        actionButton.setVisibility(GONE);
        // Without XML attributes, such as when built through create(), the layout's own hint and
        // icon stay as they are.
        if (attrs == null) {
            return;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.UIBlankView);
        Drawable iconDrawable = array.getDrawable(R.styleable.UIBlankView_blankIconDrawable);
        String hintText = array.getString(R.styleable.UIBlankView_blankHint);
        // Both values are read before recycling, since the array cannot be used afterwards.
        array.recycle();
        if (iconDrawable != null) {
            setIconDrawable(iconDrawable);
        }
        if (hintText != null) {
            setHint(hintText);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only blankView is coloured; this FrameLayout's own background stays unchanged.
        blankView.setBackgroundColor(color);
    }

    public void setHint(String hint) {
        hintView.setText(hint);
    }

    public void setIconDrawable(Drawable iconDrawable) {
        // Draws the icon above the text at its intrinsic size; passing null removes it.
        hintView.setCompoundDrawablesWithIntrinsicBounds(null, iconDrawable, null, null);
    }

    public void setViewMargin(int left, int top, int right, int bottom) {
        // These new params replace the hint's existing ones, including any alignment rules from
        // the layout. They are RelativeLayout params, which suit a RelativeLayout parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        hintView.setLayoutParams(params);
    }
}
