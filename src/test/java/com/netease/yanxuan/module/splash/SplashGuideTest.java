package com.netease.yanxuan.module.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.AppStart;
import com.netease.yanxuan.R;
import com.netease.yanxuan.Screens;
import com.netease.yanxuan.WzpServer;
import com.netease.yanxuan.httptask.splash.InterestCategoryModel;
import com.netease.yanxuan.httptask.update.BirthDayModel;
import com.netease.yanxuan.httptask.update.BootMedia;
import com.netease.yanxuan.httptask.update.SplashMediaModel;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;
import com.netease.yanxuan.module.splash.guidewidget.GuideFragment1;
import com.netease.yanxuan.module.splash.guidewidget.GuideFragment2;
import com.netease.yanxuan.module.splash.guidewidget.GuideFragment3;
import com.netease.yanxuan.module.splash.guidewidget.GuideView;

import app.storage.BigFileCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayInputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch page's rookie guide: when the splash answer asks for it, the guide's three pages (gender, age,
 * interests) show over the launch page one after the other, and skipping the last opens the main page; their base
 * (GuideBaseFragment) shows the skip button only where the answer allows skipping. An answer with a launch picture
 * shows it instead, with the member's birthday gift when it is a birthday picture; a launch video that an earlier
 * launch downloaded plays in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashGuideTest {

    @Test
    public void guideWalksItsThreePagesThenOpensTheMainPage() throws Exception {
        // the interest page's rows come from the server
        GlobalInfo.setHomePrivacyFlag(true);
        try (WzpServer server = WzpServer.start()) {
            server.enqueue("/xhr/rookie/guide/interest/list", "{\"code\":\"200\",\"data\":{\"interestList\":["
                    + "{\"categoryCode\":1001,\"categoryName\":\"Tea sets\"},{\"categoryCode\":1002,\"categoryName\":\"Bedding\"}]}}");
            SplashActivity splash = launchAskingForTheGuide(true);
            View window = splash.getWindow().getDecorView();
            ViewPager pager = guidePager(splash);
            assertTrue(page(pager) instanceof GuideFragment1);
            // a choice on the gender row is sent and shows the age page with its rows
            awaitView(window, R.id.male_text).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(server.takeRequest("/xhr/rookie/guide/update").body.contains("gender"));
            assertTrue(page(pager) instanceof GuideFragment2);
            Screens.awaitText(window, splash.getString(R.string.splash_age_1));
            page(pager).getView().findViewById(R.id.splash_guide_jump).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(page(pager) instanceof GuideFragment3);
            // an interest chosen on its rows is sent, and the page's button opens the main page
            Screens.awaitText(page(pager).getView(), "Bedding");
            View interests = page(pager).getView();
            interests.findViewById(R.id.spec1).performClick();
            assertTrue(server.takeRequest("/xhr/rookie/guide/update").body.contains("1001"));
            interests.findViewById(R.id.splash_btn).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(MainPageActivity.class.getName(),
                    shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            GlobalInfo.setHomePrivacyFlag(false);
        }
    }

    /** GuideFragment3: when the server gives no interest list, the interest page shows the built-in interests. */
    @Test
    public void theInterestPageFallsBackToTheBuiltInInterests() throws Exception {
        GlobalInfo.setHomePrivacyFlag(true);
        // nothing is queued for the interest list: the server answers 404
        try (WzpServer server = WzpServer.start()) {
            SplashActivity splash = launchAskingForTheGuide(true);
            ViewPager pager = guidePager(splash);
            for (int i = 0; i < 2; i++) {
                page(pager).getView().findViewById(R.id.splash_guide_jump).performClick();
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
            assertTrue(page(pager) instanceof GuideFragment3);
            Screens.awaitText(page(pager).getView(), InterestCategoryModel.CATE_DEFAULT.CATE_01.categoryName);
        } finally {
            GlobalInfo.setHomePrivacyFlag(false);
        }
    }

    /** MediaProcessor: a birthday launch picture shows the member's gift and its button over the launch page. */
    @Test
    public void aBirthdayLaunchPictureShowsTheGiftOverTheLaunchPage() throws Exception {
        SplashMediaModel answer = new SplashMediaModel();
        answer.bootPic = new BootMedia();
        answer.bootPic.url = "http://127.0.0.1:9/launch.jpg";
        answer.bootPic.schemeUrl = "talnolor://homepage";
        answer.bootPic.style = BootMedia.STYLE_BIRTH;
        answer.bootPic.buttonText = "Collect";
        answer.bootPic.birthDayModel = new BirthDayModel();
        answer.bootPic.birthDayModel.content = "Happy birthday, a gift waits";
        SplashActivity splash = launchAnswering(answer);

        View window = splash.getWindow().getDecorView();
        Screens.awaitText(window, "Happy birthday, a gift waits");
        Screens.awaitText(window, "Collect");
    }

    /** MediaProcessor: a launch video stored by an earlier launch's download plays in place of the picture. */
    @Test
    public void aCachedLaunchVideoPlaysInPlaceOfThePicture() throws Exception {
        // a mounted card with room for the cache; a cache opened by an earlier test points at that test's files
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        BigFileCacheManager.instance = null;
        String url = "http://127.0.0.1:9/launch.mp4?v=2";
        BigFileCacheManager.getInstance().getCache().put(url, new ByteArrayInputStream(new byte[2048]));
        SplashMediaModel answer = new SplashMediaModel();
        answer.videoEffect = true;
        answer.bootVideo = new BootMedia();
        answer.bootVideo.url = url;
        answer.bootVideo.schemeUrl = "talnolor://homepage";
        SplashActivity splash = launchAnswering(answer);

        assertEquals(View.VISIBLE, splash.findViewById(R.id.video_view).getVisibility());
    }

    /** GuideBaseFragment: a guide that may not be skipped hides and disables the skip button of its pages. */
    @Test
    public void aGuideThatMayNotBeSkippedHidesItsSkipButton() throws Exception {
        SplashActivity splash = launchAskingForTheGuide(false);
        View skip = page(guidePager(splash)).getView().findViewById(R.id.splash_guide_jump);
        assertEquals(View.INVISIBLE, skip.getVisibility());
        assertFalse(skip.isEnabled());
    }

    private static SplashActivity launchAskingForTheGuide(boolean mayBeSkipped) throws Exception {
        SplashMediaModel answer = new SplashMediaModel();
        answer.needRookieGuide = true;
        answer.allowSkipRookieGuide = mayBeSkipped;
        return launchAnswering(answer);
    }

    private static SplashActivity launchAnswering(SplashMediaModel answer) throws Exception {
        // a first start agrees to the privacy terms; the launch page is then opened again
        AppStart.launch(false);
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shadowOf(splash).getNextStartedActivity();

        // the splash request answers
        splash.presenter.onHttpSuccessResponse(0, SplashMediaRequestHelper.class.getName(), answer);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return splash;
    }

    /** Lays the window out (frames are paused: a layout pass binds a list's rows) until the view shows. */
    private static View awaitView(View window, int id) {
        Screens.await(() -> {
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 1080, 1920);
            return window.findViewById(id) != null && window.findViewById(id).isShown();
        });
        return window.findViewById(id);
    }

    private static ViewPager guidePager(SplashActivity splash) {
        android.view.ViewGroup root = splash.findViewById(R.id.splash_root);
        // the guide is laid over the launch page, last in its root
        return ((GuideView) root.getChildAt(root.getChildCount() - 1)).viewPager;
    }

    private static Fragment page(ViewPager pager) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }
}
