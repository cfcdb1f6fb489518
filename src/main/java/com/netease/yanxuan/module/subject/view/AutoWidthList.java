/*
 * A ListView that sizes its width to its content: each measure pass asks the adapter to build and
 * measure every item at natural width, keeps the largest, and forces that as an exact width while
 * passing the height spec through unchanged.
 */
package com.netease.yanxuan.module.subject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class AutoWidthList extends ListView {
    public AutoWidthList(Context context) {
        super(context);
    }

    public AutoWidthList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoWidthList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public int getMaxItemWidth() {
        int maxWidth = 0;
        // Fed back as convertView so the adapter can reuse one view for every position.
        View itemView = null;

        // An adapter must already be set; an empty one yields 0.
        for (int i = 0; i < getAdapter().getCount(); i++) {
            itemView = getAdapter().getView(i, itemView, this);
            // UNSPECIFIED for both axes, so the item's natural width is measured.
            itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            if (itemView.getMeasuredWidth() > maxWidth) {
                maxWidth = itemView.getMeasuredWidth();
            }
        }
        return maxWidth;
    }

    // The list is exactly as wide as its widest item plus padding.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, widest item 200 with padding 16 and 16 gives EXACTLY 232.
        int width = MeasureSpec.makeMeasureSpec(getMaxItemWidth() + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
        super.onMeasure(width, heightMeasureSpec);
    }
}
