/*
 * A title bar inflated from a layout, with a text and an indicator icon whose rotation shows
 * whether a popup is open. expandIndicator turns the icon 180 degrees, and onDismiss, run when it
 * is registered as a PopupWindow's dismiss listener, turns it back to 0.
 */
package com.netease.yanxuan.module.category.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.yanxuan.R;

public class PopupTitleView extends FrameLayout implements PopupWindow.OnDismissListener {

    public View titleLayout;
    public TextView titleText;
    public ImageView indicator;
    public PopupTitleView(Context context) {
        super(context);
        inflateViews();
    }

    public final void inflateViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout to this view, so the lookups below
        // search this view's own children.
        View content = inflater.inflate(R.layout.view_popup_title_layout, this);
        titleLayout = content.findViewById(R.id.title_layout);
        titleText = content.findViewById(R.id.title);
        indicator = content.findViewById(R.id.indicator);
    }

    public final void setIndicatorRotation(float degree) {
        // The rotation is skipped when the layout has no view with the indicator id.
        if (indicator != null) {
            indicator.setRotation(degree);
        }
    }

    public void setTitle(String title) {
        // A null or empty title leaves the current text and visibility as they are; a non-empty
        // title also shows a title layout that was gone.
        if (!TextUtils.isEmpty(title)) {
            if (titleLayout.getVisibility() == GONE) {
                titleLayout.setVisibility(VISIBLE);
            }
            titleText.setText(title);
        }
    }

    public void expandIndicator() {
        setIndicatorRotation(180);
    }

    @Override
    public void onDismiss() {
        setIndicatorRotation(0);
    }
}
