/*
 * Keeps one instance, created in a static initializer, and passes the View from each intercepted
 * click to the Tracker for tagging. If construction fails, the error is kept and getInstance
 * throws NoAspectBoundException with that error as the cause.
 */
package app.statistics;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

import yxs.core.Tracker;

public class ClickHookAspect {

    public static ClickHookAspect instance = null;
    public static Throwable initError;

    // 静态代码块初始化自身
    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }
    // 创建实例
    public static void createInstance() {
        instance = new ClickHookAspect();
    }

    public static ClickHookAspect getInstance() {
        if (instance == null) {

            throw new NoAspectBoundException("com.netease.talnolor.statistics.ClickHookImpl", initError);
        } else {
            return instance;
        }
    }

    // 将被点击的 View 交给统计 Tracker
    public void onViewClick(JoinPoint joinPoint) {

        // Only join points with exactly one argument that is a View are tagged; all others are
        // ignored.
        if (joinPoint.getArgs() != null && joinPoint.getArgs().length == 1 && joinPoint.getArgs()[0] instanceof View) {

            View view = (View) joinPoint.getArgs()[0];
            Tracker.getInstance().tagView(view);
        }
    }

}
