/*
 * A click listener that reports every click to ClickHookAspect but passes a click on to
 * onDebouncedClick at most once in each 2000 ms window.
 */
package app.live;

import android.view.View;

import app.track.ClickHookAspect;

import org.aspectj.lang.JoinPoint;
import aspect.JoinPointFactory;

public abstract class DebounceClickListener implements View.OnClickListener {

    public long lastClickTime = 0;

    public abstract void onDebouncedClick(View v);

    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    /**
     * Builds the join-point description once, at class load, as a method-execution of
     * onClick(View); every click then passes it to ClickHookAspect.
     */
    public static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("FilterDoubleClickListener.java", DebounceClickListener.class);
        clickJoinPoint = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.netease.yanxuan.module.live.utils.FilterDoubleClickListener", "android.view.View", "v", "", "void"), 15);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, v);
        ClickHookAspect.getInstance().onClick(joinPoint);
        // The aspect is told before the time check, so skipped clicks are still reported.
        // lastClickTime starts at 0, so the first click always passes; clicks at 0, 1500 and 2100
        // ms run, are skipped and run.
        if (System.currentTimeMillis() - lastClickTime >= 2000) {
            onDebouncedClick(v);
            lastClickTime = System.currentTimeMillis();
        }
    }
}
