package com.netease.yanxuan.module.subject;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;

import com.netease.hearttouch.router.HTRouter;
import com.netease.talnolor.common.talnolor.view.yxwebview.YXWebViewClient;
import com.netease.yanxuan.module.base.webview.BrateRelViewHolder;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;
import com.netease.yanxuan.module.base.webview.BrateRelModel;
import com.netease.talnolor.share.ShareFrom;

import router.SchemeRouter;

import app.network.DeepLinks;

import app.intent.IntentLaunchReporter;

import java.util.HashMap;
import java.util.Map;

@HTRouter(url = "talnolor://subject")
public class SubjectActivity extends YXRefreshBrateRelActivity {

    public static final String ROUTER_HOST = "subject";

    public static void start(Context context, String subjectUrl) {
        start(context, subjectUrl, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has filled mDataModel; when the special url is handled
        // elsewhere, this page is finished.
        if (YXWebViewClient.handleSpecialUrl(((BrateRelModel) mDataModel).pageUrl, this)) {
            finish();
        }
    }

    public static void start(Context context, String subjectUrl, ShareFrom shareFrom) {
        start(context, subjectUrl, shareFrom, null);
    }

    public static void start(Context context, String subjectUrl, ShareFrom shareFrom, String scanQrCodeUrl) {
        Map<String, String> map = new HashMap<>();
        // A null url is stored as "" so the subjecturl key is always present.
        if (subjectUrl == null) {
            subjectUrl = "";
        }
        map.put("subjecturl", subjectUrl);
        if (shareFrom != null) {
            map.put("shareFrom", shareFrom.toString());
        }
        // Added even when scanQrCodeUrl is null, unlike shareFrom.
        map.put("scanQrUrl", scanQrCodeUrl);
        String url = DeepLinks.Companion.buildUrl(ROUTER_HOST, map);
        try {
            SchemeRouter.open(context, url);
        } catch (ActivityNotFoundException e) {
            // A missing target activity is reported instead of being thrown to the caller.
            IntentLaunchReporter.reportLaunchFailure(SubjectActivity.class, e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public String getUrlKeyName() {
        // Must match the key that start writes, or the page url would not be found.
        return "subjecturl";
    }


    @Override
    public int getShareTaskId() {
        return ((BrateRelModel) mDataModel).shareTaskId;
    }

    @Override
    public BrateRelViewHolder getWebViewHolder() {
        return mWebViewHolder;
    }
}
