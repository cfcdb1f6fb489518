package com.netease.yanxuan.yxfeedback.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import router.SchemeRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// The feedback screen as the app's pages open it (its route): the server gives the kinds of feedback and the hint;
// the user picks a kind, writes, and submits, and the server gets what was written.
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void aPickedKindAndTheWrittenFeedbackAreSubmitted() throws Exception {
        // the app's frame-rate monitor asks for every next frame: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        // the user has taken the privacy policy: before that the app sends no request
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/user/getFeedBackInitInfo.json", "{\"code\":\"200\",\"data\":{\"feedbackTypeList\":"
                    + "[\"Goods\",\"App problems\"],\"picMaxCount\":3,\"content\":\"Tell us what went wrong\"}}");
            server.enqueue("/xhr/feedback/submit.json", "{\"code\":\"200\",\"data\":{}}");
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            SchemeRouter.route(from, FeedbackActivity.ROUTER_URL);
            Intent intent = shadowOf(from).getNextStartedActivity();
            assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
            FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();

            assertNotNull(server.takeRequest("/xhr/user/getFeedBackInitInfo.json"));
            EditText text = page.findViewById(R.id.feedback_edittext);
            Screens.await(() -> text.getHint() != null && "Tell us what went wrong".contentEquals(text.getHint()));

            // the screen lays itself out again with the hint (it tells the keyboard by its height changes)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            page.findViewById(R.id.ll_feedback_type_content).performClick();
            PopupWindow kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            View menu = kinds.getContentView();
            menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, 1080, 1920);
            assertNotNull(Screens.findText(menu, "Goods"));
            ListView list = menu.findViewById(R.id.lv_content);
            list.performItemClick(Screens.findText(menu, "App problems"), 1, 1);
            assertNotNull(Screens.findText(page.getWindow().getDecorView(), "App problems"));
            text.setText("The cart badge stays at 3");
            page.findViewById(R.id.nav_right_container).performClick();

            WzpServer.Request submit = server.takeRequest("/xhr/feedback/submit.json");
            assertEquals("App problems", submit.params.getString("type"));
            assertEquals("The cart badge stays at 3", submit.params.getString("content"));
            Screens.await(() -> Screens.toasted(page.getString(R.string.feedback_submit_thanks)));
        } finally {
            GlobalInfo.setHomePrivacyFlag(false);
        }
    }
}
