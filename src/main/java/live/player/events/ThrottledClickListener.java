package live.player.events;

import android.view.View;

import app.statistics.ClickHookAspect;
import m.a.a.a_2;
import m.a.b.b.b_2;

/**
 * Drops clicks that arrive within 2000 ms of the last accepted one. Every click, accepted or not,
 * is still reported to ClickHookAspect first.
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    public static a_2.a_3 staticPart = null;
    public long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        a_2 thiz = b_2.b(staticPart, this, this, view);
        ClickHookAspect.getInstance().onViewClick(thiz);
        // lastClickTime starts at 0, so the first click always passes. The timestamp is taken
        // after onThrottledClick returns.
        if (System.currentTimeMillis() - lastClickTime >= 2000) {
            onThrottledClick(view);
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
        b_2 factory = new b_2(
                "FilterDoubleClickListener.java", ThrottledClickListener.class
        );
        staticPart = factory.g("method-execution", factory.f("1", "onClick", "com.netease.yanxuan.module.live.utils.FilterDoubleClickListener", "android.view.View", "v", "", "void"), 15);
    }
}
