package com.netease.libs.aicustomer.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.libs.aicustomer.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.WzpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.netease.yanxuan.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The smart customer-service chat (FennoVikActivity), opened by the intent its route gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class FennoVikActivityTest {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withoutTheServiceTheChatOffersToTryAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FennoVikActivity.class)
                .setData(Uri.parse("talnolor://fennovik?entranceType=1&busId=B1"));
        FennoVikActivity chat = Robolectric.buildActivity(FennoVikActivity.class, intent).setup().get();
        for (int i = 0; i < 300 && !shows(chat.getWindow().getDecorView(), chat.getString(R.string.ai_network_broken)); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        assertTrue(shows(chat.getWindow().getDecorView(), chat.getString(R.string.ai_network_broken)));
    }

    // The service opens the chat: its greeting under the time, then its first message.
    @Test
    public void theOpenedChatGreetsWithTheServicesWelcome() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            // The service's first message: one text element (its content is a JSON list of text pieces).
            String message = "{\"msgId\":\"m1\",\"msgPerson\":2,\"elementList\":[{\"type\":1,"
                    + "\"content\":\"[{\\\"value\\\":\\\"How can I help?\\\"}]\"}]}";
            server.enqueue("/xhr/kefu/confidant/chat/open.json", "{\"code\":\"200\",\"data\":{\"chatSessionId\":\"S1\","
                    + "\"enterDesc\":\"Ask me anything\",\"contentList\":[" + message + "]}}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FennoVikActivity.class)
                    .setData(Uri.parse("talnolor://fennovik?entranceType=1&busId=B1"));
            FennoVikActivity chat = Robolectric.buildActivity(FennoVikActivity.class, intent).setup().get();

            await(() -> shows(chat.getWindow().getDecorView(), "How can I help?"));
            assertTrue(shows(chat.getWindow().getDecorView(), "Ask me anything"));
            assertEquals("B1", server.takeRequest("/xhr/kefu/confidant/chat/open.json").params.getString("busId"));
        }
    }
}
