/*
 * Hosts the credit activation web page. The URL comes from the launching intent or, after
 * recreation, from saved state. It is handed with the CreditPayState cookie to a WebViewFragment,
 * which becomes the first fragment.
 */
package com.netease.epay.sdk.creditpay.activate;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.netease.epay.sdk.base.ui.WebViewFragment;
import com.netease.epay.sdk.base.util.ErrorCode;
import com.netease.epay.sdk.creditpay.CreditPayBaseActivity;
import com.netease.epay.sdk.creditpay.CreditPayState;

public class CreditPayActivateActivity extends CreditPayBaseActivity {

  public String url;

  @Override
  public void onCreateSdkActivity(Bundle savedInstanceState) {
    // A null savedInstanceState means a fresh launch. Otherwise the intent value was already saved
    // in onSaveInstanceState under the same key.
    if (savedInstanceState == null) {
      url = getIntent().getStringExtra("KEY_URL");
    } else {
      url = savedInstanceState.getString("KEY_URL");
    }

    super.onCreateSdkActivity(savedInstanceState);

    initViews();

  }

  private void initViews() {
  }

  @Override
  public void finish() {
    // While CreditPayManager still has a result pending, closing is reported as a user abort
    // through notifyResult, which gets this activity, instead of finishing directly here.
    if (CreditPayManager.getInstance().pending) {
      CreditPayManager.getInstance().notifyResult(this, ErrorCode.CUSTOM_CODE.USER_ABORT.getCode(), ErrorCode.CUSTOM_CODE.USER_ABORT.getMsg());
    } else {
      super.finish();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stored under the same key the intent uses, so the restore branch in onCreateSdkActivity
    // reads it back unchanged.
    outState.putString("KEY_URL", url);
  }

  @Override
  public Fragment getFirstFragment() {
    return WebViewFragment.newInstance(true, false, url, CreditPayState.cookieKey, CreditPayState.cookie);
  }

}
