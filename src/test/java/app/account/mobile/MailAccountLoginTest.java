/*
 * Robolectric test of the mail-account login. A builder given a username, password and callback
 * starts authentication. The single success result must carry the account as given, a fixed digest
 * string in place of the plain password, and type -1. Any error callback fails the test at once.
 */
package app.account.mobile;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import app.login.auth.AuthCallback;
import app.login.auth.LoginAuthInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class MailAccountLoginTest {

    // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void mailAccountIsHandedOnWithItsPasswordMd5() {
        // setup() takes the activity through create, start and resume, so the builder gets a live
        // activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<LoginAuthInfo> results = new ArrayList<>();
        new MailAccountLogin.Builder(activity)
                .withUsername("someone@example.com")
                .withPassword("secret")
                .withCallback(new AuthCallback() {
                    @Override
                    public void onAuthSuccess(LoginAuthInfo authToken) {
                        results.add(authToken);
                    }

                    @Override
                    public void onAuthError(String error) {
                        fail(error);
                    }
                })
                .build()
                .startAuth();

        // Checked right after startAuth with no looper idling, so the success callback has to run
        // exactly once before startAuth returns.
        assertEquals(1, results.size());
        assertEquals("someone@example.com", results.get(0).account);
        assertEquals("5eb65d433a752f20d1da4eb86c784c8a", results.get(0).passwordMd5);
        assertEquals(-1, results.get(0).type);
    }
}
