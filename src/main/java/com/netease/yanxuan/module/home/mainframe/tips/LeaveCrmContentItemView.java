/*
 * A frame view that inflates a fixed layout into itself and shows one text value from it.
 */
package com.netease.yanxuan.module.home.mainframe.tips;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;

public class LeaveCrmContentItemView extends FrameLayout {
    public TextView valueView;

    /**
     * Both shorter constructors chain to the three-argument one, so the layout is inflated and
     * valueView is found exactly once, whichever constructor is used.
     */
    public LeaveCrmContentItemView(Context context) {
        this(context, null);
    }

    public LeaveCrmContentItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeaveCrmContentItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.leave_crm_content_item_view, this, true);
        valueView = findViewById(R.id.leave_crm_content_value);
    }

    public void setContent(String content) {
        // Null or empty content is shown as an empty string.
        valueView.setText(TextUtils.isEmpty(content) ? "" : content);
    }
}
