package com.netease.epay.brick.ocrkit.id;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.netease.epay.brick.ocrkit.R;
import com.netease.epay.verifysdk.control.router.ControllerArgs;
import com.netease.epay.verifysdk.control.router.ControllerParams;
import com.netease.epay.verifysdk.control.router.ControllerRouter2;
import com.netease.epay.verifysdk.open.IdCard;
import com.netease.epay.verifysdk.ui.CardRecognizeBeginActivity;
import com.netease.epay.verifysdk.ui.id.IDCardRecognizeController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The manifest's YXApplication is not in the build yet (issue 5): the flow runs in a plain Application.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class IdCardResultActivityTest {

    @Test
    public void bothConfirmedSidesMakeOneCardThatIsUploadedAndReportedWhenTheNetworkFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final Object[] outcome = new Object[2];
        // As the SDK's ControllerLauncher.startIdCardScan starts the ID card scan.
        ControllerRouter2.launch(host, IDCardRecognizeController.class, new ControllerArgs() {
            @Override
            public void onSuccess(Object result) {
                outcome[0] = "000000";
            }

            @Override
            public void onFailure(String errorCode, String msg, Object result) {
                outcome[0] = errorCode;
                outcome[1] = result;
            }
        }, new ControllerParams());
        CardRecognizeBeginActivity begin = Robolectric.buildActivity(CardRecognizeBeginActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        Intent scan = shadowOf(begin).getNextStartedActivity();
        assertEquals(IdCardActivity.class.getName(), scan.getComponent().getClassName());

        // The scan of the front hands its fields to the result screen, as IdCardActivity does.
        Intent front = new Intent(app, IdCardResultActivity.class)
                .putExtra(IdCardResultActivity.EXTRA_SCAN_PAGE, IdCardResultActivity.SCAN_PAGE_FRONT)
                .putExtra(IdCardResultActivity.EXTRA_DOUBLE_SCAN_DOUBLE_RESULT, true)
                .putExtra("extra_name", "张三").putExtra("extra_number", "110101199003071234");
        ActivityController<IdCardResultActivity> result = Robolectric.buildActivity(IdCardResultActivity.class, front).setup();
        IdResultFrontFragment frontPage = (IdResultFrontFragment) result.get().getSupportFragmentManager().findFragmentByTag("IdResultFrontFragment");
        assertEquals("张三", ((TextView) frontPage.getView().findViewById(R.id.tvName)).getText().toString());
        frontPage.nextButton.performClick();
        assertEquals(2, shadowOf(result.get()).getNextStartedActivity().getIntExtra("extra_scan_side", 0));

        // The scan of the back comes back to the same screen.
        result.newIntent(new Intent().putExtra(IdCardResultActivity.EXTRA_SCAN_PAGE, IdCardResultActivity.SCAN_PAGE_BACK)
                .putExtra("extra_authority", "北京市公安局").putExtra("extra_timelimit", "20100101-20300101"));
        ShadowLooper.idleMainLooper();
        IdResultBackFragment backPage = (IdResultBackFragment) result.get().getSupportFragmentManager().findFragmentByTag("IdResultBackFragment");
        backPage.nextButton.performClick();

        // The card goes to the server; with no network the caller gets -102 and the card.
        for (int i = 0; i < 500 && outcome[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("-102", outcome[0]);
        IdCard card = (IdCard) outcome[1];
        assertEquals("张三", card.name);
        assertEquals("110101199003071234", card.idCardNo);
        assertEquals("北京市公安局", card.authority);
    }
}
