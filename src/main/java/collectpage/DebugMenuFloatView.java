/*
 * Shows a small floating debug-menu icon in its own window that the user can drag or tap. Touches
 * on the root view go to a TouchProxy, which calls back into onTouchDown, onTouchMove and
 * onTouchUp. A move shifts the window through the WindowManager, and a quick press runs the click
 * listener held by FloatPageManager. onCreate must run before any move, since it fetches the
 * WindowManager that onTouchMove uses.
 */
package collectpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import app.statistic.DisplayUtils2;
import floatview.FloatPage;
import floatview.FloatPageManager;

import com.netease.libs.collector.R;
import com.netease.libs.collector.visualtools.TouchProxy;

public class DebugMenuFloatView extends FloatPage implements TouchProxy.TouchListener {

    /**
     * Time of the last touch-down in milliseconds; it is reset to 0 after a counted tap.
     */
    public long pressTime;
    public TouchProxy touchProxy = new TouchProxy(this);
    public WindowManager windowManager;
    public ImageView iconView;

    @Override
    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.float_view_debug_tools_menu, null);
    }

    @Override
    public void onTouchDown(int x, int y) {
        pressTime = System.currentTimeMillis();
    }

    @Override
    public void onTouchUp(int x, int y) {
        // Press length decides tap versus drag: down at 1000 ms and up at 1150 ms gives 150, a
        // tap; up at 1250 ms gives 250, so no click.
        long touchTime = System.currentTimeMillis() - pressTime;
        if (touchTime < 200) { // 点击，抬起时间间隔不到200ms
            View.OnClickListener clickListener = FloatPageManager.getInstance().getClickListener();
            if (clickListener != null) {
                clickListener.onClick(iconView);
            }
            pressTime = 0;
        }
    }

    @Override
    public void onTouchMove(int x, int y, int xInScreen, int yInScreen) {
        // Adds the reported screen offsets to the window position, e.g. x 10 plus 5 gives 15, then
        // lays out the root view again.
        getLayoutParams().x += xInScreen;
        getLayoutParams().y += yInScreen;
        windowManager.updateViewLayout(getRootView(), getLayoutParams());
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void onLayoutParamsCreated(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = 0;
        layoutParams.y = DisplayUtils2.dpToPx(getContext(), 125f);
        // Not focusable, so key input keeps going to the window underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The icon found here is the view passed to the click listener, so a tap before this runs
        // would pass null.
        iconView = findViewById(R.id.iv_icon);
        getRootView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return touchProxy.onTouch(v, event);
            }
        });
    }
}
