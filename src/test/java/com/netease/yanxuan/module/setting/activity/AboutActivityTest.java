/*
 * Starts the about page the way other screens do, through its start method from a host activity.
 * It then checks that the page shows the expected version and the current year, and that the
 * privacy-rights entry opens a help page.
 */
package com.netease.yanxuan.module.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.netease.yanxuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    // The app's frame-rate monitor asks for every next frame: frames come only as the clock moves on.
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void theAboutPageShowsTheAppsVersionAndThisYearsCopyrightAndOpensThePrivacyRights() {
        // A plain activity is enough as the host: it only has to record the intent that
        // AboutActivity.start sends.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AboutActivity.start(host);
        // Robolectric records started intents instead of launching them, so the test takes the
        // intent and builds the page from it.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
        // Building from the recorded intent gives the page any extras that start put on it.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();

        // the version the manifest declares
        String version = ((TextView) about.findViewById(R.id.about_version)).getText().toString();
        // The actual text is the failure message; only the prefix is compared, so anything the
        // page adds after the formatted version is allowed.
        assertTrue(version, version.startsWith(about.getString(R.string.version_code_format, "5.6.8")));
        String copyright = ((TextView) about.findViewById(R.id.about_corpright)).getText().toString();
        // The year comes from the clock at run time, so the check does not go stale when the year
        // changes.
        assertTrue(copyright, copyright.contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));

        about.findViewById(R.id.private_rights).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        // The intent's URI may carry the help path percent-encoded or plain, so either form
        // passes.
        assertTrue(String.valueOf(web), web.toUri(0).contains("help%2Fnew") || web.toUri(0).contains("help/new"));
    }
}
