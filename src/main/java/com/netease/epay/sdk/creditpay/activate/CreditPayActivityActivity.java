/*
 * Shows a campaign web page built from a schema URL. The raw query of the schema URL is copied
 * onto a fixed display-page address, followed by URL-encoded appId and sdkVersion parameters. Each
 * query pair is also recorded in CreditPayState.collectedData. Closing the page reports success
 * for business type 921 through CallbackDispatcher.
 */
package com.netease.epay.sdk.creditpay.activate;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.ui.WebViewFragment;
import com.netease.epay.sdk.core.EpayHelper;
import com.netease.epay.sdk.creditpay.CallbackDispatcher;
import com.netease.epay.sdk.creditpay.CreditPayBaseActivity;
import com.netease.epay.sdk.creditpay.CreditPayState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class CreditPayActivityActivity extends CreditPayBaseActivity {

  public String schemaUrl;

  public String pageUrl;

  @Override
  public void onCreateSdkActivity(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      schemaUrl = getIntent().getStringExtra("KEY_schemaUrl");
    } else {
      schemaUrl = savedInstanceState.getString("KEY_schemaUrl");
    }

    // With no schema URL the page closes at once, and finish() still dispatches success for 921.
    if (TextUtils.isEmpty(schemaUrl)) {
      finish();
      return;
    }

    Uri uri = Uri.parse(schemaUrl);
    String encodedQuery = uri.getEncodedQuery();
    StringBuilder currentpageBuilder = new StringBuilder();
    // Example: schema query a=1&b=2, appId app and version name android6.6.0 give pageUrl
    // .../display?a=1&b=2&appId=app&sdkVersion=6.6.0.
    currentpageBuilder.append("https://credit.example/activity/page/display?");
    if (!TextUtils.isEmpty(encodedQuery)) {
      // getEncodedQuery keeps the percent-encoding, so the pairs are appended without being
      // encoded a second time.
      currentpageBuilder.append(encodedQuery).append("&");
      try {
        // Each pair is also stored, still encoded, in collectedData, and a repeated key
        // overwrites. A pair without "=" or without a value is stored with an empty value. "a=b=c"
        // stores only "b".
        String[] customs = encodedQuery.split("&");
        // collectedData is created only when absent. Otherwise pairs are added to the existing
        // object, so values stored earlier stay unless a key repeats.
        if (CreditPayState.collectedData == null) {
          CreditPayState.collectedData = new JSONObject();
        }
        for (String custom : customs) {
          String[] pair = custom.split("=");
          CreditPayState.collectedData.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    try {
      // A null or empty BaseData.appId is sent as an empty appId value rather than being skipped.
      currentpageBuilder.append("appId=" + URLEncoder.encode(
              TextUtils.isEmpty(BaseData.appId) ? "" : BaseData.appId, "utf-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      //编码失败时退回使用包名
      currentpageBuilder.append("appId=" + getPackageName());
    }
    currentpageBuilder.append("&");
    // The android prefix is stripped, so only the version number is sent, for example 6.6.0.
    String sdkVersionName = EpayHelper.getSdkVerisonName().replace("android", "");
    try {
      currentpageBuilder.append("sdkVersion=" + URLEncoder.encode(sdkVersionName, "utf-8"));
    } catch (Exception e) {
      e.printStackTrace();
      currentpageBuilder.append("sdkVersion=" + sdkVersionName);
    }
    pageUrl = currentpageBuilder.toString();
    super.onCreateSdkActivity(savedInstanceState);
    initViews();

  }

  private void initViews() {
  }

  @Override
  public void finish() {
    super.finish();
    // Success is dispatched after super.finish(). This path also runs when onCreateSdkActivity
    // bails out on an empty schema URL, so the 921 callback is notified either way.
    CallbackDispatcher.dispatchSuccess(921);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saving the schema URL rather than pageUrl means pageUrl is rebuilt, and collectedData
    // refilled, after recreation.
    outState.putString("KEY_schemaUrl", schemaUrl);
  }

  @Override
  public Fragment getFirstFragment() {
    return WebViewFragment.newInstance(true, false, pageUrl, CreditPayState.cookieKey, CreditPayState.cookie);
  }

}
