package com.netease.yanxuan.common.talnolor.view.photochoser.photo;

import android.app.Application;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

// The view runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class PhotoLayoutTest {

    @Test
    public void newSlotsAreLaidOutWhenTheGridKeepsItsBounds() {
        Application app = RuntimeEnvironment.getApplication();
        // Each slot holds a picture view, which needs Fresco set up.
        Fresco.initialize(app);
        PhotoLayout layout = new PhotoLayout(app, null);
        lay(layout);

        // Rebuilt slots with only the "+" slot shown keep the grid at one 100 px row.
        layout.setMaxNumber(4);
        lay(layout);
        View add = layout.photoItems[0].itemView;
        assertEquals(100, add.getWidth());
        assertEquals(100, add.getHeight());
    }

    private static void lay(PhotoLayout layout) {
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 400, layout.getMeasuredHeight());
    }
}
