/*
 * Checks the same parse-then-bind trip for this package's ViewDataWorkTaskManager. Here the target
 * model is SelectedGoodsViewModel, whose data sits under a yxData object. The view records every
 * model bound to it. The test waits until one arrives and reads the title through getYxData().
 */
package com.netease.yanxuan.tangram.extend.dataparser;

import android.app.Application;
import android.view.View;

import com.netease.yanxuan.Screens;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.SelectedGoodsViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

// The manager and its view run in a plain Application, without the app's modules.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ViewDataWorkTaskManagerTest {

    @Test
    public void aModelParsedOffTheMainThreadIsBoundToItsViewOnALaterFrame() throws Exception {
        List<SelectedGoodsViewModel> bound = new ArrayList<>();
        // Here onBindModelData is public. The recording list is what the wait below polls.
        AsyncInflateModelView<SelectedGoodsViewModel> view =
                new AsyncInflateModelView<SelectedGoodsViewModel>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onBindModelData(SelectedGoodsViewModel model) {
                        bound.add(model);
                    }

                    @Override
                    protected void onAsyncViewCreated(View v) {
                    }

                    @Override
                    public int getMinHeightPx() {
                        return 0;
                    }
                };

        // The manager asks for every next frame: frames come only as the clock is moved on.
        ShadowChoreographer.setPaused(true);
        // The title is nested inside yxData, matching where SelectedGoodsViewModel keeps its
        // payload.
        ViewDataWorkTaskManager.getInstance().parse(new JSONObject("{\"yxData\":{\"title\":\"Towel\"}}"), SelectedGoodsViewModel.class, view);
        Screens.await(() -> !bound.isEmpty());
        // A title of "Towel" here shows that the nested yxData object was parsed into the view
        // model's data.
        assertEquals("Towel", bound.get(0).getYxData().title);
    }
}
