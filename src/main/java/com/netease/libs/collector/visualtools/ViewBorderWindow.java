/*
 * Draws a rectangle over the screen bounds of whatever view ViewCheckWindow last selected. On
 * create, it registers as a selection listener with the page tagged "page_view_check"; on destroy,
 * it unregisters. Its window ignores touches, so the app below stays usable.
 */
package com.netease.libs.collector.visualtools;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.netease.libs.collector.R;
import com.netease.libs.collector.visualtools.view.LayoutBorderView;

import app.statistic.DisplayUtils2;
import floatview.FloatPage;
import floatview.FloatPageManager;

/**
 * 视图的边框绘制
 */
public class ViewBorderWindow extends FloatPage implements ViewCheckWindow.ViewSelectListener {

    public LayoutBorderView borderView;

    @Override
    public View createView(Context context, ViewGroup rootView) {
        return LayoutInflater.from(context).inflate(R.layout.float_view_check_draw, null);
    }

    @Override
    public void onViewSelected(View currentView) {
        // A null selection, meaning no view under the pointer, clears the border.
        if (currentView == null) {
            borderView.setBorderRect(null);
        } else {
            Rect rect = DisplayUtils2.getViewScreenRect(currentView);
            borderView.setBorderRect(rect);
        }
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Expects the page tagged "page_view_check" to already exist and be a ViewCheckWindow when
        // this window is created.
        FloatPage page = FloatPageManager.getInstance().findPageByTag("page_view_check");
        ((ViewCheckWindow)page).addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FloatPage page = FloatPageManager.getInstance().findPageByTag("page_view_check");
        if (page != null) {
            ((ViewCheckWindow)page).removeListener(this);
        }
    }

    @Override
    public void onLayoutParamsCreated(WindowManager.LayoutParams params) {
        super.onLayoutParamsCreated(params);
        // Not touchable, so touches pass through the overlay to the windows beneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        borderView = findViewById(R.id.rect_view);
    }
}
