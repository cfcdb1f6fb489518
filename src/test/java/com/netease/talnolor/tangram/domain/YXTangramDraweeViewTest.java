package com.netease.talnolor.tangram.domain;

import android.app.Application;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.netease.yanxuan.application.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNull;

// The view runs in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class YXTangramDraweeViewTest {

    @Test
    public void aNullUrlClearsTheImageOfASizedView() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        Fresco.initialize(app);
        YXTangramDraweeView view = new YXTangramDraweeView(app);
        view.setLayoutParams(new ViewGroup.LayoutParams(120, 80));

        // Tangram hands a cell without a picture a null url
        view.setImageURI((String) null);
        assertNull(view.imageUrl);
    }
}
