/*
 * Draws a row of weekday labels together with a month indicator, both inflated from a layout.
 * setup hands the attributes and the month pager to the indicator and styles the labels. Until
 * setup has run, onMeasure uses a 40dp height; after that it uses the attributes' row height.
 */
package com.netease.yanxuan.common.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

import app.ui.calendar.CalendarAttrs;
import app.ui.calendar.CalendarUtil;

public class WeekBar extends LinearLayout {

    public CalendarAttrs attrs;
    public LinearLayout weekContainer;
    public MonthPaging monthIndicator;

    public WeekBar(Context context) {
        super(context, null);
        initView(context);
    }

    public WeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.calendar_top_week_indicator_bar, this, true);
        monthIndicator = findViewById(R.id.month_indicator);
        weekContainer = findViewById(R.id.ll_week);
    }


    public void setup(final CalendarAttrs attrs, final MonthViewPager pager) {
        this.attrs = attrs;
        monthIndicator.setup(attrs, pager);
        // Labels take the year text size from the attributes, in pixels, and the week text colour;
        // the week container's background takes the selected text colour.
        setTextSize(this.attrs.getYearTextSize());
        setTextColor(attrs.getWeekTextColor());
        weekContainer.setBackgroundColor(attrs.getSelectedTextColor());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always exact, overriding the parent's height spec; only the width spec is
        // passed through.
        super.onMeasure(widthMeasureSpec, attrs == null ? MeasureSpec.makeMeasureSpec(CalendarUtil
                        .dipToPx(getContext(), 40f),
                MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(attrs.getRowHeight(),
                MeasureSpec.EXACTLY));
    }

    public void setTextColor(int color) {
        // Every child of the week container is cast to TextView, so the layout must hold only
        // labels there.
        for (int i = 0; i < weekContainer.getChildCount(); i++) {
            TextView tv = (TextView) weekContainer.getChildAt(i);
            tv.setTextColor(color);
        }
    }

    public void setTextSize(int textSize) {
        // Sizes are applied as raw pixels, not scaled units.
        for (int i = 0; i < weekContainer.getChildCount(); i++) {
            TextView tv = (TextView) weekContainer.getChildAt(i);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }
}
