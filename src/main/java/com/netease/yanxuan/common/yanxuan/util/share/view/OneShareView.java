/*
 * Builds one share-target cell by inflating a layout with an icon, a label and a spacer into this
 * LinearLayout. The icon and label are filled from OneShareView XML attributes when they are set.
 * The setters adjust the label color, the icon size and the spacer height. setEnabled passes the
 * enabled state down to the icon and label, so both can show their disabled looks.
 */
package com.netease.yanxuan.common.yanxuan.util.share.view;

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

import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
public class OneShareView extends LinearLayout {
    private ImageView icon;
    private TextView mName;

    public OneShareView(Context context) {
        this(context, null);
    }

    public OneShareView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.item_one_share, this);
        this.icon = (ImageView) this.findViewById(R.id.img_share_icon);
        this.mName = (TextView) this.findViewById(R.id.tv_share_text);
        // The attributes are read by index, 0 as the icon drawable and 1 as the label. An
        // attribute that is missing leaves the inflated layout's default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OneShareView);
        Drawable drawable = ta.getDrawable(0);
        String text = ta.getString(1);
        if (drawable != null) {
            this.icon.setImageDrawable(drawable);
        }

        if (text != null) {
            this.mName.setText(text);
        }

        // The TypedArray has to be recycled after reading and must not be used afterwards.
        ta.recycle();
    }

    public void setTextColor(int colorId) {
        // colorId is a color resource id, which ResourceUtil turns into a color value.
        this.mName.setTextColor(ResourceUtil.getColor(colorId));
    }

    /**
     * Makes the icon a square of sizeInPix pixels on each side and also centers the cell's
     * content.
     */
    public void setIconSize(int sizeInPix) {
        ViewGroup.LayoutParams layoutParams = this.icon.getLayoutParams();
        layoutParams.width = sizeInPix;
        layoutParams.height = sizeInPix;
        this.icon.setLayoutParams(layoutParams);
        this.setGravity(Gravity.CENTER);
    }

    /**
     * Sets the height of the spacer view with id gap, in pixels, which changes the distance
     * between the icon and the label.
     */
    public void setGap(int gapInPix) {
        View gap = this.findViewById(R.id.gap);
        ViewGroup.LayoutParams gapLps = gap.getLayoutParams();
        gapLps.height = gapInPix;
        gap.setLayoutParams(gapLps);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.icon.setEnabled(enabled);
        this.mName.setEnabled(enabled);
    }
}
