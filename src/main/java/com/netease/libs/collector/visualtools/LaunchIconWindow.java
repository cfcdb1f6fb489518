/*
 * Shows a draggable floating icon that launches the view-inspection tools. Tapping the cover area
 * requests the check, info and border windows. Tapping the checker opens a statistics check
 * dialog. Long-pressing the container or tapping close removes every tool window, this one
 * included. Drags go through TouchProxy, which moves the window via the WindowManager captured in
 * onCreate. The final position is stored in FloatIconPosition, so the icon reopens where it was
 * left.
 */
package com.netease.libs.collector.visualtools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.netease.libs.collector.R;

import floatview.FloatIconPosition;
import floatview.FloatPage;
import floatview.FloatPageManager;
import floatview.FloatPageRequest;
import app.eventcheck.StatisticsCheckDialog;

/**
 * 悬浮菜单
 */
public class LaunchIconWindow extends FloatPage implements TouchProxy.TouchListener {

    /**
     * Turns raw touches on the checker into drags and taps; it is created in the constructor so it
     * exists before any view is bound.
     */
    public TouchProxy touchProxy;
    /**
     * Set in onCreate; onTouchMove needs it, so onCreate must run before any drag.
     */
    public WindowManager windowManager;

    public LaunchIconWindow() {
        touchProxy = new TouchProxy(this);
    }

    @Override
    public View createView(Context context, ViewGroup rootView) {
        return LayoutInflater.from(context).inflate(R.layout.float_launch_icon, rootView, false);
    }

    @Override
    public void onCreate(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void onLayoutParamsCreated(WindowManager.LayoutParams params) {
        // Not focusable, so key input and focus stay with the app window beneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Restores the position saved by onTouchUp on an earlier drag.
        params.x = FloatIconPosition.getPosX(getContext());
        params.y = FloatIconPosition.getPosY(getContext());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onViewCreated(View view) {
        findViewById(R.id.all_cover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check window is requested first and tagged "page_view_check", because the
                // info and border windows look that tag up in their onCreate to register as
                // selection listeners.
                FloatPageRequest viewCheckRequest = new FloatPageRequest(ViewCheckWindow.class);
                viewCheckRequest.tag = "page_view_check";
                viewCheckRequest.mode = 1;
                FloatPageManager.getInstance().addPage(viewCheckRequest);

                FloatPageRequest viewInfoRequest = new FloatPageRequest(ViewInfoWindow.class);
                viewInfoRequest.mode = 1;
                FloatPageManager.getInstance().addPage(viewInfoRequest);

                FloatPageRequest viewBorderRequest = new FloatPageRequest(ViewBorderWindow.class);
                viewBorderRequest.mode = 1;
                FloatPageManager.getInstance().addPage(viewBorderRequest);
            }
        });

        findViewById(R.id.s_checker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatPageRequest r = new FloatPageRequest(StatisticsCheckDialog.class);
                r.mode = 1;
                r.tag = "page_view_check";
                FloatPageManager.getInstance().addPage(r);
            }
        });

        // Long-pressing the container tears down the whole tool set, just like the close button.
        findViewById(com.netease.libs.collector.R.id.container).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                hideAllWindows();
                return true;
            }
        });

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllWindows();
            }
        });

        // The proxy consumes every touch on the checker, so its click listener above only runs
        // through performClick. The proxy calls performClick for a short tap that never passed the
        // drag threshold.
        findViewById(R.id.s_checker).setOnTouchListener((v, motionEvent) -> touchProxy.onTouch(v, motionEvent));
    }

    /**
     * Removes this icon and the three inspection windows by class.
     */
    public final void hideAllWindows() {
        FloatPageManager.getInstance().removePage(LaunchIconWindow.class);
        FloatPageManager.getInstance().removePage(ViewInfoWindow.class);
        FloatPageManager.getInstance().removePage(ViewCheckWindow.class);
        FloatPageManager.getInstance().removePage(ViewBorderWindow.class);
    }

    @Override
    public void onTouchMove(int oldX, int oldY, int deltaX, int deltaY) {
        // Deltas are relative to the previous reported move, so adding them keeps the window in
        // step with the finger.
        getLayoutParams().x += deltaX;
        getLayoutParams().y += deltaY;

        windowManager.updateViewLayout(getRootView(), getLayoutParams());
    }

    @Override
    public void onTouchDown(int x, int y) {

    }

    @Override
    public void onTouchUp(int x, int y) {
        // Called on every release, taps included, so the stored position always matches the latest
        // layout position.
        FloatIconPosition.setPosX(this.getContext(), this.getLayoutParams().x);
        FloatIconPosition.setPosY(this.getContext(), this.getLayoutParams().y);
    }

    @Override
    public void onDestroy() {

    }


}
