package com.netease.yanxuan.tangram.templates.customviews;

import android.app.Activity;
import android.widget.FrameLayout;

import com.netease.yanxuan.Screens;
import com.tmall.wireless.tangram.structure.BaseCell;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class TangramImageHolderTest {

    @Test
    public void anImageWithOnlyAnAspectRatioTakesItsHeightFromItsLaidOutWidth() throws Exception {
        // The app's frame-rate monitor asks for every next frame: frames come only as the clock is moved on.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseCell cell = new BaseCell("Image");
        cell.typeKey = "Image";
        cell.extras = new JSONObject("{\"yxData\":{\"picUrl\":\"http://127.0.0.1/i.png\",\"aspectRatio\":\"2\"}}");
        TangramImageHolder image = new TangramImageHolder(activity);
        FrameLayout list = new FrameLayout(activity);
        list.addView(image);
        activity.setContentView(list);
        image.cellInited(cell);
        image.postBindView(cell);

        // the window's own layout passes: the height is worked out from the width once the image is laid out
        Screens.await(() -> image.getWidth() > 0 && image.getHeight() == image.getWidth() / 2);
    }
}
