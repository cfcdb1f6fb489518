/*
 * Shows the post-loan page in a web view fragment with the shared cookie, restoring its URL from
 * the intent or the saved state under "KEY_URL".
 */
package com.netease.epay.sdk.creditpay.postloan;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.netease.epay.sdk.base.ui.WebViewFragment;
import com.netease.epay.sdk.creditpay.CreditPayBaseActivity;
import com.netease.epay.sdk.creditpay.CreditPayState;

public class CreditPayPostLoanActivity extends CreditPayBaseActivity {
    public String pageUrl;

    @Override
    public void finish() {
        // Every call to finish is reported as a post-loan success through PostLoanFlowManager, and
        // the report is made after the activity has finished.
        super.finish();
        PostLoanFlowManager.getInstance().notifyPostLoanSuccess();
    }

    @Override
    public Fragment getFirstFragment() {
        return WebViewFragment.newInstance(true, false, pageUrl, CreditPayState.cookieKey,
                CreditPayState.cookie);
    }

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // The intent supplies the URL on first creation; the saved bundle supplies it after
            // recreation. Both happen before the super call.
            pageUrl = getIntent().getStringExtra("KEY_URL");
        } else {
            pageUrl = savedInstanceState.getString("KEY_URL");
        }
        super.onCreateSdkActivity(savedInstanceState);
        initViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("KEY_URL", pageUrl);
    }

    private void initViews() {
    }

}
