/*
 * Keeps a reference to the Activity most recently created, started or resumed, using application
 * lifecycle callbacks on a lazily created singleton. Callers read it through getCurrentActivity to
 * find a window host. The class also reports whether the app may post notifications. It prepares
 * toast views by showing or hiding the success icon, setting a top padding converted from dp to
 * pixels, and capping the text width.
 */
package toast;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.libs.netoast.R;
import com.netease.libs.netoast.ToastApplication;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Written on the singleton by the created, started and resumed callbacks. It is cleared when
     * that same activity is destroyed and can be null.
     */
    public Activity currentActivity;
    public static ActivityTracker instance;

    public static ActivityTracker getInstance() {
        // Double-checked creation, so concurrent first calls produce a single instance. The outer
        // check avoids taking the lock once the instance exists.
        if (instance == null) {
            synchronized(ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }

        return instance;
    }

    public static boolean areNotificationsEnabled(Context context) {
        // On API 24 and later the public NotificationManager query is used; older releases use
        // reflection on AppOpsManager instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            return manager.areNotificationsEnabled();
        } else {
            AppOpsManager mAppOps = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE,
                        Integer.TYPE, String.class);
                // The field is static, so the argument passed to get is ignored and the op code is
                // read from the class itself.
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException | ClassNotFoundException e) {
            }

            // Reached only when the reflection fails; in that case notifications are assumed to be
            // enabled.
            return true;
        }
    }

    public Activity getCurrentActivity() {
        // Returns null if the singleton was never created, even when this is called on another
        // instance.
        return instance != null ? instance.currentActivity : null;
    }

    public synchronized void register(Application application) {
        // Lifecycle events arrive only after this registration. Until an activity is created,
        // started or resumed afterwards, currentActivity stays null.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (instance != null) {
            instance.currentActivity = activity;
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (instance != null) {
            instance.currentActivity = activity;
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (instance != null) {
            instance.currentActivity = activity;
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The identity check leaves currentActivity unchanged when an older activity is destroyed
        // after a newer one has taken its place.
        if (activity == this.currentActivity) {
            this.currentActivity = null;
        }

    }

    public final int dpToPx(float dp) {
        float density = ToastApplication.getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds non-negative values to the nearest pixel. Example:
        // 19 dp at density 2.625 gives 49.875 + 0.5 = 50.375, so 50.
        return (int)(dp * density + 0.5F);
    }

    public void setupIcon(View view, int style) {
        View imageView = view.findViewById(R.id.toast_success_icon);
        // Style 1 shows the icon with 19 dp of top padding; every other style hides it and uses 16
        // dp. Either way, left, right and bottom padding are reset to zero.
        if (style == 1) {
            imageView.setVisibility(View.VISIBLE);
            view.setPadding(0, this.dpToPx(19.0F), 0, 0);
        } else {
            imageView.setVisibility(View.GONE);
            view.setPadding(0, this.dpToPx(16.0F), 0, 0);
        }

    }

    public void limitWidth(View toastView) {
        TextView textView = toastView.findViewById(R.id.toast_text);
        if (textView != null) {
            // The maximum width is fifteen times the measured width of a single character in the
            // text's current paint, so it grows and shrinks with the text size.
            float width = 15.0F * textView.getPaint().measureText("中");
            textView.setMaxWidth((int)width);
        }

    }
}
