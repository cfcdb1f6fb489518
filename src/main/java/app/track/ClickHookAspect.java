/*
 * Provides the click aspect for views. The static initializer creates the single instance, and
 * onClick passes the clicked View to the Tracker for tagging.
 */
package app.track;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

import yxs.core.Tracker;

@SuppressWarnings("unused")
public class ClickHookAspect {
    public static ClickHookAspect instance;
    public static Long lastClickTime = 0L;
    public static final Long CLICK_INTERVAL = 500L;
    public static Throwable initError;

    static {
        // A failure while creating the instance is stored in initError instead of breaking class
        // loading, so getInstance can give it as the cause of its NoAspectBoundException.
        try {
            init();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public void onClick(JoinPoint joinPoint) {
        // Only join points with exactly one argument that is a View get tagged; all others are
        // ignored.
        if (joinPoint.getArgs() != null && joinPoint.getArgs().length == 1
                && joinPoint.getArgs()[0] instanceof View) {
            View view = (View) joinPoint.getArgs()[0];
            Tracker.getInstance().tagView(view);
        }
    }

    public static void init() {
        instance = new ClickHookAspect();
    }

    public static ClickHookAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.netease.talnolor.statistics.ClickHookImpl", initError);
        }
        return instance;
    }
}
