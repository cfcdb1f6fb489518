/*
 * Hosts the discovery list as a standalone routed page: onCreate sets the title and adds an
 * ExploreMainFragment into the content view. The fragment's arguments are set before the
 * transaction commits, so the fragment sees them in its own onCreate. start opens this page
 * through the scheme router by its route URL, and onPageStatistics reports the device's display
 * mode each time it runs.
 */
package com.netease.yanxuan.module.explore.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;

import app.network.DeepLinks;
import app.util.HwDeviceUtils;

import router.SchemeRouter;

import recognition.track.RecognitionTracker;

@HTRouter(url = ExploreMainActivity.ROUTER_URL)
public class ExploreMainActivity extends BaseActionBarActivity {
    public static final String ROUTER_URL = "talnolor://subjectchild";

    @Override
    public void initPresenter() {
    }

    @Override
    public boolean isIconColorBlack() {
        return false;
    }

    public static void start(Context context) {
        SchemeRouter.open(context, DeepLinks.Companion.build(ROUTER_URL, null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.mainpage_tab_discovery);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        ExploreMainFragment fragment = new ExploreMainFragment();
        transaction.add(R.id.content_view, fragment);
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_back_icon", true);
        bundle.putBoolean("reset_float_button_height", false);
        // The fragment reads only this key for showBackIcon. Passing false makes it hide its app
        // bar and status bar mask, and report ROUTER_URL as its page URL.
        bundle.putBoolean(ExploreMainFragment.showBackIconArgKey, false);
        fragment.setArguments(bundle);

        transaction.commit();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPageStatistics() {
        boolean isFoldScreenCurrent = HwDeviceUtils.INSTANCE.isFoldScreenCurrent();
        boolean isMultiWindowMode = HwDeviceUtils.INSTANCE.isMultiWindowMode(AppContext.get());
        // The fold-screen and multi-window flags are sent as 1 or 0.
        RecognitionTracker.trackIndependenceShow(
                isFoldScreenCurrent ? 1 : 0,
                isMultiWindowMode ? 1 : 0
        );
    }
}
