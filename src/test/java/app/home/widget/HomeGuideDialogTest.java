package app.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.setting.PrefsUtils;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeGuideDialogTest {

    @After
    public void forgetThePrivacyChoice() {
        GlobalInfo.setHomePrivacyFlag(false);
    }

    // Updated from an app whose home page was version 1, the home shows the new home page's guide once its index is in;
    // a tap anywhere closes it.
    @Test
    public void anUpdatedAppsHomeShowsTheNewHomesGuideOnceItsIndexIsIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.lastUpdateTime = installed.firstInstallTime + 60_000;
        PrefsUtils.putModuleInt("home_page", "home_page_version", 1);
        PrefsUtils.putModuleInt("home_page", "home_page_guide_version", 0);
        try (WzpServer server = WzpServer.start()) {
            // the home asks for its first page twice: each request gets it
            for (int i = 0; i < 2; i++) {
                server.enqueue("/api/tac/execute/index.json", "{\"code\":\"200\",\"data\":{\"modelList\":[]}}");
            }
            AppStart.launch(false);
            Screens.await(() -> ShadowDialog.getLatestDialog() instanceof HomeGuideDialog && ShadowDialog.getLatestDialog().isShowing());
        }
        Dialog guide = ShadowDialog.getLatestDialog();
        guide.findViewById(R.id.rl_container).performClick();
        assertFalse(guide.isShowing());
    }
}
