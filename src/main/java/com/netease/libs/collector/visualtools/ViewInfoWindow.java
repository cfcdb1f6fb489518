/*
 * Shows a full-width bar with the class name, resource name and short view path of the view picked
 * by ViewCheckWindow. It listens to that window through the page tagged "page_view_check". The bar
 * can be dragged through TouchProxy. A tap opens a CheckInfoDetailPage carrying the shown texts
 * and the full path. Its close button removes the three inspection windows but leaves the launch
 * icon open.
 */
package com.netease.libs.collector.visualtools;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import floatview.CheckInfoDetailPage;

import com.netease.libs.collector.R;

import app.statistic.DisplayUtils2;
import floatview.FloatPage;
import floatview.FloatPageManager;
import floatview.FloatPageRequest;
import route.PathKey;
import sdk.common.ViewUtils2;

/**
 * 视图层级
 */
public class ViewInfoWindow extends FloatPage implements ViewCheckWindow.ViewSelectListener, TouchProxy.TouchListener {

    public TextView nameText;
    public TextView idText;
    public TextView xpathText;
    public ImageView closeButton;
    /**
     * Holds the full form of the path; the text view shows only the short key.
     */
    public String currentXpath;

    public TouchProxy touchProxy;
    public WindowManager windowManager;

    public ViewInfoWindow() {
        touchProxy = new TouchProxy(this);
    }

    @Override
    public View createView(Context context, ViewGroup rootView) {
        return LayoutInflater.from(context).inflate(R.layout.float_view_check_info, null);
    }

    @Override
    public void onViewSelected(View currentView) {
        // Only the labels are cleared here; currentXpath keeps the last selected view's path.
        if (currentView == null) {
            nameText.setText("");
            idText.setText("");
            xpathText.setText("");
        } else {
            nameText.setText(getResources2().getString(R.string.s_view_check_info_class, currentView.getClass().getSimpleName()));
            idText.setText(getResources2().getString(R.string.s_view_check_info_id, DisplayUtils2.getViewResourceName(currentView)));
            // One trace yields both forms: the short key for display and toString for the detail
            // page.
            PathKey pathKey = ViewUtils2.buildViewTrace(currentView);
            xpathText.setText(getResources2().getString(R.string.s_view_check_info_xpath, pathKey.toShortKey()));
            currentXpath = pathKey.toString();
        }
    }

    @Override
    public void onTouchMove(int oldX, int oldY, int deltaX, int deltaY) {
        getLayoutParams().x += deltaX;
        getLayoutParams().y += deltaY;

        // Uses the WindowManager taken in onCreate.
        windowManager.updateViewLayout(getRootView(), getLayoutParams());
    }

    @Override
    public void onTouchDown(int x, int y) {

    }

    /**
     * Empty, so unlike the launch icon, a dragged bar's position is not stored.
     */
    @Override
    public void onTouchUp(int x, int y) {

    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Like the border window, this needs the check page registered under this tag before this
        // window is created.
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
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.x = 0;
        // Places the bar 125 dp above the bottom of the content area; with 2000 px of content and
        // 125 dp equal to 375 px, y is 2000 - 375 = 1625.
        params.y = DisplayUtils2.getContentHeight(getContext()) - DisplayUtils2.dpToPx(getContext(), 125.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        nameText = findViewById(R.id.name);
        idText = findViewById(R.id.id);
        xpathText = findViewById(R.id.xpath);

        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the border and check windows along with this one; the launch icon stays
                // open.
                FloatPageManager.getInstance().removePage(ViewBorderWindow.class);
                FloatPageManager.getInstance().removePage(ViewInfoWindow.class);
                FloatPageManager.getInstance().removePage(ViewCheckWindow.class);
            }
        });

        // The proxy consumes all touches on the bar, so the click listener below runs only through
        // performClick after a short tap without dragging.
        getRootView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchProxy.onTouch(v, event);
            }
        });

        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("name", nameText.getText().toString());
                bundle.putString("id", idText.getText().toString());
                bundle.putString("xpath", currentXpath);
                // The key "all_cover" carries the displayed path label, while "xpath" carries the
                // full path.
                bundle.putString("all_cover", xpathText.getText().toString());

                FloatPageRequest r = new FloatPageRequest(CheckInfoDetailPage.class);
                r.mode = 1;
                r.tag = "page_view_check";
                r.arguments = bundle;
                FloatPageManager.getInstance().addPage(r);
            }
        });


    }
}
