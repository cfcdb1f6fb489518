/*
 * Shows a blank state made of a hint text with an icon above it and an optional action button, all
 * inflated from one layout into this frame. It works when inflated from XML, where styled
 * attributes supply the hint and icon. It also works when built in code through create or
 * createWithAction, which give it match-parent frame params. Its root consumes clicks, so views
 * behind it cannot be tapped while it is shown.
 */
package com.netease.yanxuan.module.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.yanxuan.R;

/**
 * 空白界面（显示图片图标 和 提示文案）
 * 兼容两种使用：1.直接作为布局元素使用；2.通过代码动态创建
 * 方式2. YXBlankView blankView = YXBlankView.create(mActivity);
 */
public class YXBlankView extends FrameLayout {

    public TextView hintText;
    public Button actionButton;
    public View blankRoot;

    public YXBlankView(Context context) {
        this(context, null);
    }

    public YXBlankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YXBlankView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * An empty or null actionText leaves the button as the layout declares it.
     */
    public YXBlankView(Context context, String actionText, View.OnClickListener onClickListener) {
        this(context, null);
        if (!TextUtils.isEmpty(actionText)) {
            setActionButton(actionText, onClickListener);
        }
    }

    public static YXBlankView create(Context context) {
        YXBlankView blankView = new YXBlankView(context);
        blankView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return blankView;
    }

    public static YXBlankView createWithAction(Context context, String actionText, View.OnClickListener onClickListener) {
        YXBlankView blankView = new YXBlankView(context, actionText, onClickListener);
        blankView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return blankView;
    }

    public final void setActionButton(String actionText, final View.OnClickListener onClickListener) {
        // The button is looked up again on each call, so this works even when init skipped that
        // lookup because the attributes were null.
        actionButton = findViewById(R.id.bt_blank_view);
        actionButton.setVisibility(VISIBLE);
        actionButton.setText(actionText);
        actionButton.setOnClickListener(onClickListener);
    }

    public final void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_common_blank, this);
        hintText = findViewById(R.id.tv_blank_view);
        blankRoot = findViewById(R.id.blank_view);
        //设置点击监听使其可点击，起到“屏蔽点击透传效果”
        blankRoot.setOnClickListener(null);
        // With no attributes, as in views built in code, the hint, icon and button visibility keep
        // the values the layout gives them.
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.YXBlankView);
        // Attributes are read by styleable index, 1 as the icon drawable and 0 as the hint. Only
        // non-null values override the layout.
        Drawable drawable = a.getDrawable(1);
        String hint = a.getString(0);
        a.recycle();
        if (drawable != null) {
            setBlankIconDrawable(drawable);
        }
        if (hint != null) {
            setBlankHint(hint);
        }
        actionButton = findViewById(R.id.bt_blank_view);
        actionButton.setVisibility(GONE);

    }

    @Override
    public void setBackgroundColor(int color) {
        // Paints the inflated root rather than this frame, so the colour covers the same area that
        // consumes clicks.
        blankRoot.setBackgroundColor(color);
    }


    /**
     * For dark pages: the blank area turns near black and the hint white.
     */
    public void setBlackTheme() {
        blankRoot.setBackgroundResource(R.color.black_1b);
        hintText.setTextColor(getResources().getColor(R.color.white));
    }

    public void setBlankHint(String hint) {
        hintText.setText(hint);
    }

    public void setBlankIconDrawable(Drawable iconDrawable) {
        // The icon sits above the text at its intrinsic size; passing null removes it.
        hintText.setCompoundDrawablesWithIntrinsicBounds(null, iconDrawable, null, null);
    }

    public void setBlankViewMargin(int left, int top, int right, int bottom) {
        // Fresh wrap-content params replace any the hint had, so its earlier placement rules are
        // dropped and only these margins apply.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(left, top, right, bottom);
        hintText.setLayoutParams(layoutParams);
    }
}
