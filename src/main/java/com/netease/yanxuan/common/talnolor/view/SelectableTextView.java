package com.netease.yanxuan.common.talnolor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text the user can select and copy: the order number of the order list and the order detail, the
 * order id of the customer service tips.
 */
public class SelectableTextView extends AppCompatTextView {

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextIsSelectable(true);
    }
}
