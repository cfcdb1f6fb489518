/*
 * Adds an in-app push view to a container, pinned to the top at full width and 150 dp tall, then
 * calls show. The layout params are built in the constructor, so attachToContainer can be called
 * straight after construction.
 */
package ui.innerpush;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.netease.yanxuan.common.view.innerpush.InnerPushView;

import app.util.ScreenUtils2;

/**
 * 推送View添加到Activity中
 */
public class PushViewAttacher {
    public FrameLayout container;
    public InnerPushView pushView;
    public FrameLayout.LayoutParams layoutParams;

    public PushViewAttacher(FrameLayout container, InnerPushView pushView) {
        this.container = container;
        this.pushView = pushView;
        initLayoutParams();
    }

    public final void initLayoutParams() {
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dpToPx(150.0F));
        layoutParams.gravity = Gravity.TOP;
    }

    /**
     * Call once per view: Android's addView throws if pushView already has a parent.
     */
    public void attachToContainer() {
        container.addView(pushView, layoutParams);
        pushView.show();
    }
}
