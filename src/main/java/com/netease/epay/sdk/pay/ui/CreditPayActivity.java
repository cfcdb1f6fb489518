/*
 * Shows CreditPayFragment on a transparent layout, both on creation and again in onNewIntent when
 * an existing instance receives a new intent. start adds FLAG_ACTIVITY_CLEAR_TOP, so any
 * activities above an existing instance in the task are cleared.
 */
package com.netease.epay.sdk.pay.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.pay.R;

public class CreditPayActivity extends SdkActivity {
    public static void start(Context context){
        Intent intent = new Intent(context, CreditPayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void showPayPage() {
        showCreditFragment();
    }

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        setContentView(R.layout.epaysdk_actv_transparent);
        showPayPage();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showPayPage();
    }

    public void showCreditFragment() {
        LogicUtil.showFragmentInActivity(new CreditPayFragment(), this);
    }
}
