package com.netease.yanxuan.module.goods.view.shopingcart;

import android.app.Activity;

import com.netease.talnolor.httptask.goods.MoutaiOperationBarVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MoutaiPromotionButtonTest {

    // A rush that queues the user (-1) and then ends (6) before the queue's random wait runs out: no buy follows.
    @Test
    public void aRushThatEndsWhileQueueingBuysNothing() {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MoutaiPromotionButton button = new MoutaiPromotionButton(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(button);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        int[] buys = {0};
        button.setOnBuyAction(() -> buys[0]++);

        MoutaiOperationBarVO bar = new MoutaiOperationBarVO();
        bar.status = MoutaiOperationBarVO.RUSHING_PENDING;
        button.render(bar);
        bar.status = MoutaiOperationBarVO.RUSH_IS_OVER;
        button.render(bar);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals(0, buys[0]);
        assertEquals(MoutaiOperationBarVO.RUSH_IS_OVER, bar.status);
    }
}
