/*
 * Blank activity that asks the user, through the privacy reject dialog, whether to leave tourist
 * mode. Confirming clears the tourist flag, restarts the main page in a fresh task and opens the
 * goods detail if an item id was passed. It then opens login. Dismissing just finishes the
 * activity.
 */
package com.netease.yanxuan.privacycheck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.dialog2.DialogUtils;

import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.yanxuan.module.base.activity.BaseBlankActivity;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;
import com.netease.yanxuan.module.login.activity.LoginActivity;
import com.netease.yanxuan.module.mainpage.PrivacyDialogUtil;
import com.netease.yanxuan.module.mainpage.activity.MainPageActivity;

public class ExitTouristModeEntryActivity extends BaseBlankActivity {
    private static final String KEY_ID = "item_id";

    @Override
    public void initPresenter() {

    }

    /**
     * NEW_TASK lets this start from a non-activity context; itemId travels as a long extra.
     */
    public static void start(Context context, long itemId) {
        Intent intent = new Intent(context, ExitTouristModeEntryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_ID, itemId);
        context.startActivity(intent);
    }

    public void exitTouristMode(Context context) {
        GlobalInfo.setPrivacyTourist(false);
        Intent intent = new Intent(this, MainPageActivity.class);
        // CLEAR_TASK drops the existing task so the main page becomes its root; the later starts
        // stack above it, leaving login launched last.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // The id defaults to 0 when absent, so goods detail opens only for a positive id.
        if (getIntent().getLongExtra(KEY_ID, 0) > 0) {
            GoodsDetailActivity.start(context, getIntent().getLongExtra(KEY_ID, 0));
        }
        LoginActivity.start(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first listener exits tourist mode and finishes; the second only finishes. Both
        // return true.
        new PrivacyDialogUtil(null).showRejectDialog(this, new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int loadingType) {
                        exitTouristMode(ExitTouristModeEntryActivity.this);
                        finish();
                        return true;
                    }
                },
                new DialogUtils.DialogClickListener() {
                    @Override
                    public boolean onDialogClick(AlertDialog dialog, int which, int loadingType) {
                        finish();
                        return true;
                    }
                });
    }
}
