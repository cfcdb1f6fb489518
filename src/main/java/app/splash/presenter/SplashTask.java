/*
 * Base for splash tasks; holds the splash activity weakly so a task does not keep it alive.
 */
package app.splash.presenter;

import com.netease.yanxuan.module.splash.SplashActivity;

import java.lang.ref.WeakReference;

public abstract class SplashTask {
    public WeakReference<SplashActivity> activityRef;

    public SplashTask(SplashActivity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
