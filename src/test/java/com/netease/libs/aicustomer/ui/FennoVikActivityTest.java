package com.netease.libs.aicustomer.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.libs.aicustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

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
}
