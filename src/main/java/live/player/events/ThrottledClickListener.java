/*
 * Reports every click to the click statistics aspect, but runs onThrottledClick at most once per
 * 2000 ms. The join point static part is built once at class load and passed with each click.
 */
package live.player.events;

import android.view.View;

import app.statistics.ClickHookAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class ThrottledClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart staticPart = null;
    public long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        JoinPoint thiz = Factory.makeJP(staticPart, this, this, view);
        ClickHookAspect.getInstance().onViewClick(thiz);
        if (System.currentTimeMillis() - lastClickTime >= 2000) {
            onThrottledClick(view);
            // The time is taken after the handler returns, so the 2 s window counts from its end.
            // A handler that throws leaves the old time in place.
            lastClickTime = System.currentTimeMillis();
        }
    }

    /**
     * 真正的onClick业务逻辑
     */
    public abstract void onThrottledClick(View view);

    static {
        initJoinPointStaticPart();
    }

    public static void initJoinPointStaticPart() {
        Factory factory = new Factory(
                "FilterDoubleClickListener.java", ThrottledClickListener.class
        );
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.live.utils.FilterDoubleClickListener", "android.view.View", "v", "", "void"), 15);
    }
}
