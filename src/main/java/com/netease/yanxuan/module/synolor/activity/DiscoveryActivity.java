/*
 * Hosts DiscoveryHomeFragment full screen as a standalone page opened through SchemeRouter. It
 * tells the fragment to show a back icon and to leave the float button height alone. It keeps no
 * presenter and reports no page statistics of its own.
 */
package com.netease.yanxuan.module.synolor.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;

import app.network.DeepLinks;

import router.SchemeRouter;

public class DiscoveryActivity extends BaseBlankActivity {

    public static final String ROUTER_URL = "talnolor://deprecated_subjectchild";

    public static void start(Context context) {
        // The route carries no query parameters, since null is passed for them.
        SchemeRouter.open(context, DeepLinks.Companion.buildUrl(ROUTER_URL, null));
    }


    @Override
    public boolean isNeedStatusBarTransparent() {
        return true;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onPageStatistics() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_special_topic);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        DiscoveryHomeFragment fragment = new DiscoveryHomeFragment();
        transaction.add(R.id.fragment_special_topic, fragment);

        Bundle bundle = new Bundle();
        bundle.putBoolean("show_back_icon", true);
        bundle.putBoolean("reset_float_button_height", false);
        // Arguments are attached before the commit, so they are in place when the fragment's
        // onCreate reads show_back_icon and reset_float_button_height.
        fragment.setArguments(bundle);
        transaction.commit();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


}
