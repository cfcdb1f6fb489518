/*
 * Provides a draggable pointer window that picks the view under its centre when released. Touches
 * go through TouchProxy, and moves shift the window with the WindowManager from onCreate.
 * onTouchUp hit-tests the top window's view tree at the window's centre and passes the result,
 * possibly null, to every registered ViewSelectListener. Other tool windows register in their
 * onCreate by finding this page through its tag.
 */
package com.netease.libs.collector.visualtools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.netease.libs.collector.R;
import com.netease.libs.collector.visualtools.floatviewinfo.viewname.WidgetViewNameView;

import java.util.ArrayList;
import java.util.List;

import app.statistic.DisplayUtils2;
import floatview.FloatPage;
import sdk.common.ViewUtils2;
import sdk.common.WindowInfo;

/**
 * 跟随手指移动的视图查看
 */
public class ViewCheckWindow extends FloatPage implements TouchProxy.TouchListener {

    public TouchProxy touchProxy;
    public WindowManager windowManager;
    /**
     * Listeners are called in registration order; the list allows duplicates, and remove drops one
     * occurrence.
     */
    public List<ViewSelectListener> listeners;

    public ViewCheckWindow() {
        touchProxy = new TouchProxy(this);
        listeners = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View createView(Context context, ViewGroup rootView) {
        return LayoutInflater.from(context).inflate(R.layout.float_view_check, null);
    }

    @Override
    public void onCreate(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void onLayoutParamsCreated(WindowManager.LayoutParams params) {
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Starts at half the screen width and half the content height, e.g. x 540 on a 1080 px
        // wide screen.
        params.x = DisplayUtils2.getScreenWidth(getContext()) / 2;
        params.y = DisplayUtils2.getContentHeight(getContext()) / 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        getRootView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchProxy.onTouch(v, event);
            }
        });
    }

    /**
     * Returns null when no top window or root view is available.
     */
    public final View findViewAtPoint(int x, int y) {
        WindowInfo topWindowInfo = ViewUtils2.getTopWindowInfo();
        if (topWindowInfo == null || topWindowInfo.view == null) {
            return null;
        }
        return findViewAt(topWindowInfo.view, x, y);
    }

    /**
     * Depth-first hit test. Children are tried from last to first, so later-drawn children win,
     * and a group only returns itself when no child contains the point. WidgetViewNameView
     * instances and the view with id cover_contentview_id are skipped along with their subtrees.
     * Bounds are exclusive: for a view at x 100 that is 50 px wide, x 100 and x 150 miss while 101
     * hits.
     */
    public final View findViewAt(View view, int x, int y) {
        if (view instanceof WidgetViewNameView) {
            return null;
        }

        if (view.getId() == R.id.cover_contentview_id) {
            return null;
        }

        int[] locations = new int[2];
        view.getLocationOnScreen(locations);

        int sx = locations[0];
        int sy = locations[1];
        int ex = sx + view.getWidth();
        int ey = sy + view.getHeight();

        // ViewGroups with no children are tested like leaf views.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int count = vg.getChildCount();
            if (count == 0) {
                if (sx < x && x < ex) {
                    if (sy < y && y < ey) {
                        return view;
                    }
                }
            } else {
                for (int i = count - 1; i >= 0; i--) {
                    View temp = findViewAt(vg.getChildAt(i), x, y);
                    if (temp != null) {
                        return temp;
                    }
                }

                if (sx < x && x < ex) {
                    if (sy < y && y < ey) {
                        return view;
                    }
                }
            }
        } else {
            if (sx < x && x < ex) {
                if (sy < y && y < ey) {
                    return view;
                }
            }
        }

        return null;
    }

    @Override
    public void onTouchDown(int x, int y) {

    }

    @Override
    public void onTouchMove(int oldX, int oldY, int deltaX, int deltaY) {
        getLayoutParams().x += deltaX;
        getLayoutParams().y += deltaY;

        windowManager.updateViewLayout(getRootView(), getLayoutParams());
    }

    @Override
    public void onTouchUp(int x, int y) {
        // Uses the layout position plus half the window's size as the pointer centre; e.g. x 540
        // with a 60 px wide window probes x 570.
        View view = findViewAtPoint(getLayoutParams().x + getRootView().getWidth() / 2, getLayoutParams().y + getRootView().getHeight() / 2);
        // Listeners are notified even when nothing was found, so they can clear their display.
        notifyListeners(view);
    }

    public final void notifyListeners(View view) {
        for (ViewSelectListener listener : listeners) {
            listener.onViewSelected(view);
        }
    }

    public void addListener(ViewSelectListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(ViewSelectListener listener) {
        this.listeners.remove(listener);
    }

    public interface ViewSelectListener {
        void onViewSelected(View currentView);
    }
}
