/*
 * Shows a message through a system Toast whose view comes from ViewPool. After a delay it sets
 * itself, it cancels the Toast on the main thread and returns the view to the pool. show turns the
 * Toast length constant into a delay in milliseconds and runs the whole sequence. The sequence
 * only goes ahead when called on the main thread.
 */
package toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.netease.libs.netoast.R;
import com.netease.libs.netoast.ToastApplication;

public class ToastHelper {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static class TimedToast {
        public View view;
        public TextView textView;
        public Toast toast;

        public TimedToast() {
            this.toast = null;
        }

        /**
         * Returns false and shows nothing when the message is null or empty, when the Toast cannot
         * be created, or when the pooled view has no text view.
         */
        public final boolean prepare(String message, int style) {
            if (TextUtils.isEmpty(message)) {
                return false;
            } else {
                try {
                    // The message is set on the custom view below. This empty text goes unused
                    // once setView swaps in the pooled view.
                    this.toast = Toast.makeText(ToastApplication.getApplication(), "", Toast.LENGTH_LONG);
                } catch (Exception e) {
                    return false;
                }

                view = ViewPool.getInstance().obtainView(style);
                this.textView = view.findViewById(R.id.toast_text);
                if (this.textView == null) {
                    return false;
                } else {
                    this.textView.setText(message);
                    this.toast.setGravity(Gravity.CENTER, 0, 0);
                    this.toast.setView(view);

                    return true;
                }
            }
        }

        public final void showText(String message, int duration, int style) {
            // Calls from any other thread return silently without showing anything.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                return;
            }

            if (!this.prepare(message, style)) {
                return;
            }

            this.showFor(duration);
        }

        public final void showFor(final long duration) {
            ToastHelper.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.TimedToast.this.toast.show();
                    // The cancel is posted only after show runs, so the delay is measured from
                    // when the toast appears. This cancel cuts short the Toast's own long
                    // duration.
                    ToastHelper.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.TimedToast.this.toast.cancel();
                            // Recycling after cancel lets ViewPool reuse the view; ViewPool skips
                            // views that still have a parent.
                            ViewPool.getInstance().recycle(ToastHelper.TimedToast.this.view);
                        }
                    }, duration);
                }
            });
        }
    }

    public static void show(String message, int duration, int style) {
        (new TimedToast()).showText(message, duration == Toast.LENGTH_LONG ? 2000 : 1500, style);
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    public static String getString(@StringRes int resId) {
        return ToastApplication.getApplication().getResources().getString(resId);
    }
}
