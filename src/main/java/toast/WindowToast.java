/*
 * Shows a toast view by adding it directly to the WindowManager. Static fields shared by all
 * instances keep at most one such window on screen. The first instance builds the Toast, view and
 * layout parameters; while that window is showing, later instances only rewrite its text and
 * restart the timer. A Timer fires on its own thread and sends a message to a Handler, and the
 * Handler calls hide. hide removes and recycles the view and resets the shared state.
 */
package toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.libs.netoast.R;

import floatwindow.FloatWindowHelper;

import java.util.Timer;
import java.util.TimerTask;

public class WindowToast {
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    public CharSequence text;
    public Toast toast;

    /**
     * Duration in milliseconds. The constructor maps 0 to 1500 and 1 to 2000, and any other value
     * keeps the default of 1500.
     */
    public int style = 0;
    public long duration = 1500L;

    /**
     * Non-null while a window toast is on screen; both show and the constructor branch on it.
     */
    public static Toast lastToast;
    public static Timer timer;
    public static View view;
    public static Handler handler;

    /**
     * Removing a view that is not attached throws IllegalArgumentException. It is ignored here so
     * the rest of the reset still runs.
     */
    public void hide() {
        try {
            if (view != null) {
                this.windowManager.removeView(view);

                ViewPool.getInstance().recycle(view);
            }
        } catch (IllegalArgumentException ignored) {
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (lastToast != null) {
            lastToast.cancel();
            lastToast = null;
        }
        toast = null;
        view = null;
        // Clearing the handler makes the next constructor create a fresh one. A timer task that
        // runs after this finds null and sends nothing.
        handler = null;
    }

    public final WindowToast updateText(Toast custom, CharSequence ss) {
        View v = custom.getView();
        if (v != null) {
            ActivityTracker.getInstance().setupIcon(v, this.style);
        }

        TextView textView = v != null ? (TextView)v.findViewById(R.id.toast_text) : null;
        if (textView != null) {
            textView.setText(ss);
        }

        return this;
    }

    public static Handler getHandler() {
        return handler;
    }

    public WindowToast(Context context, CharSequence text, int duration, int style) {
        this.windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        this.text = text;
        this.style = style;
        if (duration == 0) {
            this.duration = 1500L;
        } else if (duration == 1) {
            this.duration = 2000L;
        }

        // When a toast is already showing, toast and layoutParams stay null, and show uses
        // lastToast instead.
        if (lastToast == null) {
            this.toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            this.toast.setView(ViewPool.getInstance().obtainView(style));
            this.setText(text);
            view = this.toast.getView();
            this.layoutParams = new WindowManager.LayoutParams();
            this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            this.layoutParams.format = PixelFormat.TRANSLUCENT;
            this.layoutParams.windowAnimations = R.style.anim_toast;
            this.layoutParams.setTitle("EToast2");
            this.layoutParams.flags = 24;
            this.layoutParams.flags |= 128;
            this.layoutParams.flags |= 8;
            this.layoutParams.gravity = Gravity.CENTER;
            this.layoutParams.x = 0;
            this.layoutParams.y = 0;
            // Above API 23 the type is set only when overlay permission is granted: application
            // overlay on API 26 and later, phone on 24 and 25. Without permission the default type
            // is kept, and API 23 and below use the toast type.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                if (FloatWindowHelper.canDrawOverlays(context)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        this.layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                    }
                }
            } else {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }

        if (handler == null) {
            // Built with the no-argument constructor, so it runs on the looper of the thread that
            // constructs it. Its hide call acts on the instance that created the handler.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    WindowToast.this.hide();
                }
            };
        }
    }

    public static WindowToast makeText(Context context, CharSequence text, int duration, int style) {
        return new WindowToast(context, text, duration, style);
    }

    public WindowToast setText(CharSequence s) {
        updateText(this.toast, s);
        return this;
    }

    public void show() {
        if (lastToast == null) {
            lastToast = this.toast;
            // Any exception thrown here reaches the caller; Toaster catches it and switches to the
            // system toast.
            this.windowManager.addView(view, this.layoutParams);
        } else {
            // Cancels the pending hide so that the new duration counts from this call.
            timer.cancel();
            updateText(lastToast, this.text);
        }

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Handler h = WindowToast.getHandler();
                if (h != null) {
                    // The null check covers the case where hide already cleared the handler before
                    // this task ran.
                    h.sendEmptyMessage(1);
                }
            }
        }, this.duration);
    }
}
