/*
 * Base class for a page shown in its own overlay window: attach builds the window content and
 * layout params, and detach tears the page down. attach runs the hooks in a fixed order, onCreate,
 * createView, onViewCreated and then onLayoutParamsCreated, so subclasses can read arguments
 * before inflating and can find views before the window params are finalised. Arguments and tag
 * must be set before attach, and afterwards the caller adds rootView to the WindowManager with
 * layoutParams.
 */
package floatview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;

public abstract class FloatPage {
    public View rootView;
    public Handler handler;
    public WindowManager.LayoutParams layoutParams;
    public Bundle arguments;
    public String tag;

    public Context getContext() {
        if (rootView != null) {
            return rootView.getContext();
        }
        return null;
    }

    public Resources getResources2() {
        if (getContext() == null) {
            return null;
        }
        return getContext().getResources();
    }

    public void onCreate(Context context) {
    }

    public abstract View createView(Context context, ViewGroup rootView);

    public void onViewCreated(View view) {

    }

    public void onLayoutParamsCreated(WindowManager.LayoutParams params) {
    }

    public void onDestroy() {

    }

    public boolean onBackPressed() {
        return false;
    }

    public void attach(Context context) {
        // The handler is bound to the looper of the calling thread, so work posted to it runs on
        // that thread.
        handler = new Handler(Looper.myLooper());
        onCreate(context);
        FrameLayout mainView = new FrameLayout(context) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // Only the key-up of back or home is intercepted, and the page's onBackPressed
                // result decides whether that key counts as consumed; every other key goes through
                // normal dispatch.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
                        return onBackPressed();
                    }
                }
                return super.dispatchKeyEvent(event);
            }
        };
        // rootView is set before createView and onViewCreated run, so findViewById and getContext
        // already work inside those hooks; it holds the wrapping FrameLayout, not the inflated
        // child.
        this.rootView = mainView;
        View rootView = createView(context, mainView);
        mainView.addView(rootView);
        onViewCreated(this.rootView);

        layoutParams = new WindowManager.LayoutParams();
        // From Android O on, overlay windows need TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // With top-left gravity, the x and y of the params are offsets from the top-left corner of
        // the screen.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        onLayoutParamsCreated(layoutParams);
    }

    public void detach() {
        final Context context = getContext();
        // A null context means rootView is already null, so a second detach does nothing and
        // onDestroy runs once per attach.
        if (context != null) {
            handler = null;
            rootView = null;
            onDestroy();
        }
    }

    public <T extends View> T findViewById(@IdRes int id) {
        return rootView.findViewById(id);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setArguments(Bundle args) {
        this.arguments = args;
    }

    public Bundle getArguments() {
        return this.arguments;
    }

    public View getRootView() {
        return rootView;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }
}
