/*
 * Shows the credit pay page in a web view fragment with the shared cookie, keeping its URL across
 * recreation under "KEY_URL". Closing it while CreditPayFlowManager has a pay in progress becomes
 * a pay outcome rather than a plain finish.
 */
package com.netease.epay.sdk.creditpay.pay;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.netease.epay.sdk.base.ui.WebViewFragment;
import com.netease.epay.sdk.creditpay.CreditPayBaseActivity;
import com.netease.epay.sdk.creditpay.CreditPayState;

public class CreditPayPayActivity extends CreditPayBaseActivity {
    public String pageUrl;

    @Override
    public void finish() {
        // While a pay is in progress, finishing is handed to onPayClosed. That method clears the
        // flag, finishes this activity and reports success or user abort. Only when no pay is in
        // progress does the activity finish directly.
        if (CreditPayFlowManager.getInstance().payInProgress) {
            CreditPayFlowManager.getInstance().onPayClosed(this);
        } else {
            super.finish();
        }
    }

    @Override
    public Fragment getFirstFragment() {
        return WebViewFragment.newInstance(true, false, pageUrl, CreditPayState.cookieKey, CreditPayState.cookie);
    }

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // The intent is read only on first creation; after recreation the URL saved in
            // onSaveInstanceState is used.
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
