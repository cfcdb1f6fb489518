/*
 * Base callbacks whose defaults ignore the activity and result: success and back press return
 * true, failure returns false; subclasses override them.
 */
package com.netease.yanxuan.module.giftcards.model;

import android.app.Activity;

public class RealNameAuthBaseResultProcessor {

    public boolean onSuccess(Activity activity, String result) {
        return true;
    }

    public boolean onFailure(Activity activity, boolean isClosed, String result) {
        return false;
    }

    public boolean onBackPressed(Activity activity) {
        return true;
    }

}
