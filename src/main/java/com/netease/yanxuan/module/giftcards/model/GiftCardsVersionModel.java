/*
 * Checks the server for a newer app build on demand and, when one is offered, hands the download
 * to the installer with this object as the listener. tryQueryUpdate sends the version request, and
 * the response leads either to a toast or to an install, chosen by update type. onInstallFailed
 * can turn off incremental updates for every later query. One shared instance holds the in-flight
 * flag and the incremental setting across calls.
 */
package com.netease.yanxuan.module.giftcards.model;

import android.text.TextUtils;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.common.util.install.InstallUtil;
import com.netease.yanxuan.httptask.update.CheckUpdateModel;

import app.config.AppEnvironment;
import app.market.ErrorCodeUtil2;
import app.market.InstallListener;
import app.util.ToastUtils;
import app.versioncheck.AppVersionCheckRequest;

import java.util.concurrent.atomic.AtomicBoolean;

public class GiftCardsVersionModel implements InstallListener {
    private static GiftCardsVersionModel sInstance;
    /**
     * Set while a version query is outstanding; both response callbacks clear it, so a second call
     * in between returns at once.
     */
    private AtomicBoolean mIsQueryingUpdate = new AtomicBoolean(false);
    /**
     * Starts true and can only go false: each query ANDs it with the current conditions, and a
     * custom install error clears it.
     */
    private boolean isIncrementalUpate = true;


    private GiftCardsVersionModel() {

    }

    public static GiftCardsVersionModel getInstance() {
        if (sInstance == null) {
            synchronized (GiftCardsVersionModel.class) {
                if (sInstance == null) {
                    sInstance = new GiftCardsVersionModel();
                }
            }
        }
        return sInstance;
    }


    public void tryQueryUpdate() {
        if (mIsQueryingUpdate.get()) {
            return;
        }
        mIsQueryingUpdate.set(true);
        // Incremental updates need a base APK path and the beta-online environment; if either is
        // missing, the flag is cleared here and stays cleared.
        isIncrementalUpate = isIncrementalUpate && !TextUtils.isEmpty(AppContext.getBaseApkPath()) && AppEnvironment.isBetaOnline();

        AppVersionCheckRequest checkRequest = new AppVersionCheckRequest(false, isIncrementalUpate);
        checkRequest.query(new HttpCallback() {
            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
                ToastUtils.showToastByResId(R.string.gift_cards_auto_update_failed);
                mIsQueryingUpdate.set(false);
            }

            @Override
            public void onHttpSuccessResponse(int tid, String className, Object result) {
                doInHttpResponseSuccess(result);
                mIsQueryingUpdate.set(false);
            }
        });
    }

    private void doInHttpResponseSuccess(Object result) {
        if (!(result instanceof CheckUpdateModel)) {
            ToastUtils.showToastByResId(R.string.gift_cards_auto_update_failed);
            return;
        }
        CheckUpdateModel updateModel = (CheckUpdateModel) result;

        // 200 means no update; 201 and 202 both install from dl_url; any other type is reported as
        // a failure.
        switch (updateModel.update_type) {
            case 200:
                ToastUtils.showToastByResId(R.string.apk_already_newest);

                break;
            case 201:
            case 202:
                if (TextUtils.isEmpty(updateModel.dl_url)) {
                    ToastUtils.showToastByResId(R.string.gift_cards_auto_update_failed);
                    return;
                }
                InstallUtil.INSTANCE.installApk(AppContext.getContext(), updateModel.dl_url, updateModel.apk_size, updateModel.md5, updateModel.inc_option, this);
                break;
            default:
                ToastUtils.showToastByResId(R.string.gift_cards_auto_update_failed);

        }
    }


    @Override
    public void onInstallSuccess(int whatEvent, String text) {

    }

    @Override
    public void onInstallFailed(int errorCode, String errorMsg) {
        // A custom error code switches later queries to full packages; the message is shown either
        // way.
        if (ErrorCodeUtil2.isCustomErrorCode(errorCode)) {
            isIncrementalUpate = false;
        }
        ToastUtils.showToast(errorMsg);
    }

    public void onPatchBegin() {

    }
}
