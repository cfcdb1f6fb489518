/*
 * An activity for the weex scheme that hosts a single WXFragment. Its static helpers build a
 * router URL with host "weex" from query parameters and either hand it to d.u or return it. The
 * parameters are either a JS URL plus an H5 URL, or a test URL from a scan. onCreate passes the
 * routed arguments, with is_tab forced to false, to the fragment. The page can also put a share
 * icon on the action bar's right side.
 */
package com.netease.yanxuan.weex.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.netease.hearttouch.router.c_2;
import com.netease.hearttouch.router.d;
import com.netease.yanxuan.R;
import com.netease.yanxuan.http.ImageUrlUtils;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.weex.WeexArgs;

import java.util.HashMap;
import java.util.Map;

@c_2(eZ = {WXActivity.SCHEME})
public class WXActivity extends BaseActionBarActivity {

    // Holds the H5 page URL that WXFragment opens when weex loading fails. Its key string is
    // "bundleUrl", while the JS bundle goes under js_url.
    public static final String KEY_H5_URL = "bundleUrl";
    public static final String KEY_JS_URL = "js_url";
    // When present, WXFragment renders this URL directly and skips the bundle cache.
    public static final String KEY_TEST_URL = "testUrl";


    private final String FRAGMENT_TAG = "WeFragment";

    public static final String HOST = "weex";
    public static final String SCHEME = "talnolor://" + HOST;

    public static void start(Context context, String url, String bundleUrl) {

        Map<String, String> params = new HashMap<>();
        params.put(WXActivity.KEY_JS_URL, url);
        params.put(WXActivity.KEY_H5_URL, bundleUrl);
        d.u(context, ImageUrlUtils.buildRouterUrl(WXActivity.HOST, params));
    }

    public static String getUrl(String url, String bundleUrl) {

        Map<String, String> params = new HashMap<>();
        params.put(WXActivity.KEY_JS_URL, url);
        params.put(WXActivity.KEY_H5_URL, bundleUrl);
        return ImageUrlUtils.buildRouterUrl(WXActivity.HOST, params);
    }

    public static void startFromScan(Activity activity, String url) {

        Map<String, String> params = new HashMap<>();
        params.put(KEY_TEST_URL, url);
        d.u(activity, ImageUrlUtils.buildRouterUrl(WXActivity.HOST, params));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        WXFragment fragment = new WXFragment();
        // is_tab is false here, so a load failure opens the H5 URL in SubjectActivity and finishes
        // this activity instead of embedding a web fragment.
        WeexArgs.getArgs(this).putBoolean("is_tab", false);
        fragment.setArguments(WeexArgs.getArgs(this));
        t.add(R.id.content_view, fragment, FRAGMENT_TAG);
        t.commit();
    }

    @Override
    protected void initPresenter() {

    }

    public void setShareClickListener(View.OnClickListener shareClickListener) {
        // Each call creates a new ImageView and replaces the current right view.
        ImageView v = new ImageView(this);
        v.setImageResource(R.drawable.selector_good_detail_share_bottom);
        setRightView(v);
        setRightClickListener(shareClickListener);
    }

    @Override
    public void onPageStatistics() {

    }

    @Override
    protected boolean isPageWeex() {
        return true;
    }
}
