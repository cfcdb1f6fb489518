package com.netease.epay.verifysdk.ui2;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.verifysdk.open.CallBack;
import com.netease.epay.verifysdk.open.EpayVerifyApi;
import com.netease.epay.verifysdk.open.InitParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The manifest's YXApplication is not in the build yet (issue 5): the check runs in a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class OriginActivityTest {

    @Test
    public void aFaceCheckStartsAtTheEntryPageWhichReportsTheFailedDeviceRegistrationToTheApp() throws Exception {
        FragmentActivity mainPage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final CallBack.Event[] heard = new CallBack.Event[1];
        CallBack callBack = new CallBack() {
            @Override
            public void result(Event event) {
                heard[0] = event;
            }
        };
        InitParams params = new InitParams.Builder().platformId("yanxuan").verifyToken("token-1").build();
        // As the user page's FaceRecognitionManager asks for a face check.
        assertTrue(new EpayVerifyApi(mainPage).faceRecognize(params, callBack));
        // A second start inside the cooldown is refused.
        assertFalse(new EpayVerifyApi(mainPage).faceRecognize(params, callBack));

        OriginActivity origin = Robolectric.buildActivity(OriginActivity.class,
                shadowOf(mainPage).getNextStartedActivity()).setup().get();

        // The SDK's server can't be reached here: the device registration fails as offline.
        for (int i = 0; i < 500 && heard[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertFalse(heard[0].isSuccess);
        assertEquals("-102", heard[0].errorCode);
        assertTrue(origin.isFinishing());
    }
}
