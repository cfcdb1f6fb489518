/*
 * A floating button anchored to the bottom-left of its parent, raised by a third of the screen
 * height, that shows a platform icon for an entry card or an empty spacer when the card has none.
 * The constructors inflate the layout and set the layout params, and setData switches between the
 * icon and the spacer.
 */
package com.netease.yanxuan.module.adentry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.cache3.BackToAdCard;
import app.util3.ScreenUtil;

public class ThirdPlatformButton extends FrameLayout {

    public ImageView platformIcon;
    public Space extraSpace;

    public ThirdPlatformButton(Context context) {
        this(context, null);
    }

    public ThirdPlatformButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThirdPlatformButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the root's size comes only from the params given to
        // addView on the next line.
        View root = inflater.inflate(R.layout.view_third_platform_float_btn, null);
        platformIcon = root.findViewById(R.id.iv_platform_icon);
        extraSpace  = root.findViewById(R.id.space_extra);
        addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The button is 28dp tall and gravity pins it bottom-left; with a 1920px-high screen the
        // bottom margin is 1920/3 = 640px.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dpToPx(28.0F), Gravity.BOTTOM|Gravity.LEFT);
        lp.setMargins(0, 0, 0, ScreenUtil.getScreenHeight()/3);
        setLayoutParams(lp);
    }

    /**
     * clickCount is read as a drawable resource id; ThirdPlatformEntryManager.parseEntry stores 0
     * there when the back URL's scheme has no icon, and 0 shows the spacer instead.
     */
    public void setData(BackToAdCard data) {
        if (data.clickCount != 0) {
            platformIcon.setImageResource(data.clickCount);
            platformIcon.setVisibility(VISIBLE);
            extraSpace.setVisibility(GONE);
        } else {
            platformIcon.setVisibility(GONE);
            extraSpace.setVisibility(VISIBLE);
        }
    }

}
