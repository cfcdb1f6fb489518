/*
 * Shows a small draggable icon in its own window and passes taps on it to the menu click listener
 * held by DebugRecorder. TouchProxy turns raw touches on the root view into the onDown, onMove and
 * onUp callbacks. onMove shifts the window by the finger's movement through the WindowManager
 * fetched in onAttach, and onUp treats a short press as a tap.
 */
package lib.analytics.tracking.debug.floating.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.netease.collector.R;
import com.netease.libs.collector.visualtools.TouchProxy;

import lib.analytics.tracking.debug.floating.DebugRecorder;
import lib.analytics.tracking.debug.floating.FloatPage;
import app.util.ScreenUtil;

/**
 * 线上调试工具标记view
 */
public class FloatMenuView extends FloatPage implements TouchProxy.TouchCallback {
    public ImageView iconView;
    /**
     * Time of the last down event in milliseconds; reset to zero after a tap is delivered.
     */
    public long pressTime;
    public WindowManager windowManager;

    public TouchProxy touchProxy = new TouchProxy(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.float_view_debug_tools_menu, null);
    }

    @Override
    public void configureLayout(WindowManager.LayoutParams layoutParams) {
        // Not focusable, so the icon never takes key focus from the app beneath it; it starts at
        // the left edge, 125 dp down, sized to its content.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.x = 0;
        layoutParams.y = ScreenUtil.dpToPx(getContext(), 125.0F);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        //找到图标
        iconView = (ImageView) findViewById(R.id.iv_icon);

        getRootView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return touchProxy.onTouch(view, event);
            }
        });
    }

    @Override
    public void onDown(int x, int y) {
        pressTime = System.currentTimeMillis();
    }

    @Override
    public void onMove(int x, int y, int dx, int dy) {
        // Moves the window itself by the reported delta; e.g. params at (0, 300) and a move of
        // (10, -20) put the icon at (10, 280).
        WindowManager.LayoutParams params = getLayoutParams();
        params.x += dx;
        params.y += dy;
        windowManager.updateViewLayout(getRootView(), params);
    }

    @Override
    public void onUp(int x, int y) {
        // Elapsed time alone decides a tap here: a release within 200 ms of the press calls the
        // listener with the icon view, and a longer press counts only as the end of a drag.
        if (System.currentTimeMillis() - pressTime < 200) {
            View.OnClickListener clickListener = DebugRecorder.getInstance().getMenuClickListener();
            if (clickListener != null) {
                clickListener.onClick(iconView);
            }
            pressTime = 0;
        }
    }
}
