/*
 * Overrides all three callbacks to set the activity's result code before returning true: RESULT_OK
 * on success, RESULT_CANCELED on failure or back press.
 */
package com.netease.yanxuan.module.giftcards.model;

import android.app.Activity;

public class RefundResultProcessor extends RealNameAuthBaseResultProcessor {
    @Override
    public boolean onSuccess(Activity activity, String result) {
        activity.setResult(Activity.RESULT_OK);
        return true;
    }

    @Override
    public boolean onFailure(Activity activity, boolean isClosed, String result) {
        activity.setResult(Activity.RESULT_CANCELED);
        return true;
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        activity.setResult(Activity.RESULT_CANCELED);
        return true;
    }
}
