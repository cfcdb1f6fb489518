/*
 * A share button view that inflates item_one_share into itself and exposes its icon and text
 * views. The icon and text can come from XML attributes, and setters adjust the gap height, icon
 * size, text colour and enabled state afterwards.
 */
package com.netease.yanxuan.common.talnolor.util.share.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;

/**
 * 一条分享按钮
 */
public class OneShareView extends LinearLayout {
    public ImageView iconView;
    public TextView shareTextView;

    public OneShareView(Context context) {
        this(context, null);
    }

    public OneShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.item_one_share, this);

        iconView = findViewById(R.id.img_share_icon);
        shareTextView = findViewById(R.id.tv_share_text);

        // 索引 0 为图标，1 为文字
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OneShareView);
        Drawable drawable = typedArray.getDrawable(0);
        String text = typedArray.getString(1);

        // Each attribute is applied only when set, so an absent one keeps the layout's default
        // icon or text.
        if (drawable != null) {
            iconView.setImageDrawable(drawable);
        }

        if (text != null) {
            shareTextView.setText(text);
        }

        // The TypedArray is recycled once both reads are done.
        typedArray.recycle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The enabled state is copied to the icon and the text, so children styled by enabled
        // state follow the row.
        super.setEnabled(enabled);
        iconView.setEnabled(enabled);
        shareTextView.setEnabled(enabled);
    }

    public void setGap(int gap) {
        View gapView = findViewById(R.id.gap);
        ViewGroup.LayoutParams viewParames = gapView.getLayoutParams();
        // The height is in pixels, and the inflated layout must contain a view with id gap.
        viewParames.height = gap;
        gapView.setLayoutParams(viewParames);
    }

    public void setIconSize(int size) {
        ViewGroup.LayoutParams imageParams = iconView.getLayoutParams();
        imageParams.width = size;
        imageParams.height = size;
        iconView.setLayoutParams(imageParams);
        // Besides making the icon square, this centres the row's content.
        setGravity(Gravity.CENTER);
    }

    public void setTextColor(@ColorRes int colorResId) {
        // Takes a colour resource id, not a colour value, and resolves it through ResourceUtil.
        shareTextView.setTextColor(ResourceUtil.getColor3(colorResId));
    }

}
