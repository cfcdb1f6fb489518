/*
 * Hosts a web page inside the credit pay activity frame. The URL comes from the launching intent
 * on first creation, or from the saved state after recreation. It is then passed, together with
 * the shared cookie key and value from CreditPayState, to a web view fragment.
 */
package com.netease.epay.sdk.creditpay.common;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.netease.epay.sdk.base.ui.WebViewFragment;
import com.netease.epay.sdk.creditpay.CreditPayBaseActivity;
import com.netease.epay.sdk.creditpay.CreditPayState;

public class NewWebActivity extends CreditPayBaseActivity {
    public String webUrl;

    @Override
    public Fragment getFirstFragment() {
        return WebViewFragment.newInstance(true, false, webUrl, CreditPayState.cookieKey, CreditPayState.cookie);
    }

    @Override
    public boolean checkBasicDataLost() {
        // Always reports that no basic data is missing, whatever the state of CreditPayState.
        return false;
    }

    @Override
    public void onCreateSdkActivity(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // On first creation the URL is read from the intent; after recreation it is read from
            // the saved bundle written in onSaveInstanceState. Both assignments happen before the
            // super call.
            webUrl = getIntent().getStringExtra("KEY_URL");
        } else {
            webUrl = savedInstanceState.getString("KEY_URL");
        }
        super.onCreateSdkActivity(savedInstanceState);
        initViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving under the same "KEY_URL" key that onCreateSdkActivity reads lets a recreated
        // activity reload the same page.
        outState.putString("KEY_URL", webUrl);
    }

    private void initViews() {

    }
}
