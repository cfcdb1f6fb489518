/*
 * A tappable filter chip: a FrameLayout holding one centred, single-line, ellipsized label. It
 * switches between a normal look (gray border, common text colour) and an active look (red border,
 * red text, leading check icon). The view registers itself as its own click listener. onClick
 * forwards each tap first to the unit listener, with the bound position and item, and then to any
 * listener passed to setOnClickListener. setValue binds the item and position that the unit
 * listener receives.
 */
package com.netease.yanxuan.module.selectorview.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.ResourceUtil;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategorySimpleVO;

public class FilterUnitView extends FrameLayout implements View.OnClickListener {

    public interface OnClickUnitListener {
        void onClickUnit(FilterUnitView fv, int position, CategorySimpleVO item);
    }

    /**
     * Static, so every chip shares the one check drawable loaded when the class is initialised.
     */
    public static final Drawable checkIcon = ResourceUtil.getDrawable2(R.mipmap.home_new_ic_check);
    public TextView label;
    public View.OnClickListener clickListener;
    public OnClickUnitListener clickUnitListener;
    public CategorySimpleVO item;
    public boolean active;
    public int position;

    public FilterUnitView(Context context) {
        super(context);
        initView(context);
    }

    public FilterUnitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FilterUnitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        setBackgroundResource(R.drawable.shape_bg_border_gray7f_c4);
        setPadding(ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp));
        label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.yx_text_size_s));
        label.setTextColor(ResourceUtil.getColor2(R.color.yx_text_common));
        label.setSingleLine();
        label.setLines(1);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setCompoundDrawablePadding(ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(label, params);
        active = false;
        // Registers this view through super as the real listener. The override below only stores
        // outside listeners, so they cannot replace the forwarding done in onClick.
        super.setOnClickListener(this);
    }

    public void setOnClickFilterUnit(OnClickUnitListener clickUnitListener) {
        this.clickUnitListener = clickUnitListener;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        clickListener = l;
    }

    /**
     * The unit listener runs before the plain listener, so it sees the tap first.
     */
    @Override
    public void onClick(View v) {
        if (clickUnitListener != null) {
            clickUnitListener.onClickUnit(this, position, item);
        }
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * The active flag guards against reloading resources. It must match the current look, so
     * visual changes made outside setActive and setNormal would leave the two out of step.
     */
    public void setActive() {
        if (active) {
            return;
        }
        setBackgroundResource(R.drawable.shape_bg_border_red_c4);
        label.setTextColor(ResourceUtil.getColor2(R.color.yx_red));
        label.setCompoundDrawablesWithIntrinsicBounds(checkIcon, null, null, null);
        active = true;
    }

    public void setNormal() {
        if (!active) {
            return;
        }
        setBackgroundResource(R.drawable.shape_bg_border_gray7f_c4);
        label.setTextColor(ResourceUtil.getColor2(R.color.yx_text_common));
        label.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        active = false;
    }

    /**
     * A null value leaves the previous label text on screen but still clears item, so a later tap
     * reports a null item. The position is updated in either case.
     */
    public void setValue(int position, CategorySimpleVO value) {
        this.item = value;
        if (this.item != null) {
            label.setText(value.name);
        }
        this.position = position;
    }


}
