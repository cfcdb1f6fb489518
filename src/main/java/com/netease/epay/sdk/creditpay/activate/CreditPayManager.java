/*
 * Drives the activation flow through a lazily created singleton. requestQuHuaUrl fetches the
 * activation page URL, opens CreditPayActivateActivity with it and closes the launching
 * CreditPayActivity. The two notify methods turn a result into an EpayEvent for
 * CreditPayState.activityType and pass it to finishAndReport. The pending flag is set when a
 * request starts and cleared by either notify method. CreditPayActivateActivity reads it to decide
 * whether closing counts as a user abort.
 */
package com.netease.epay.sdk.creditpay.activate;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.creditpay.BaseCreditPayHandler;
import com.netease.epay.sdk.creditpay.CreditPayActivity;
import com.netease.epay.sdk.creditpay.CreditPayNavigator;
import com.netease.epay.sdk.creditpay.CreditPayState;
import com.netease.epay.sdk.creditpay.CreditPayUtils;
import com.netease.epay.sdk.creditpay.RequestParamsBuilder;
import com.netease.epay.sdk.creditpay.model.QuHuaUrl;

import org.json.JSONObject;

public class CreditPayManager extends BaseCreditPayHandler {
  public static CreditPayManager instance;

  /**
   * Double-checked creation: once instance exists, the outer check returns it without taking the
   * class lock.
   */
  public static CreditPayManager getInstance() {
    if (instance == null) {
      synchronized (CreditPayManager.class) {
        if (instance == null) {
          instance = new CreditPayManager();
        }
      }
    }
    return instance;
  }

  /**
   * Starts true, so closing CreditPayActivateActivity before any result was reported is treated as
   * a user abort.
   */
  public boolean pending = true;

  public CreditPayManager() {

  }

  public void requestQuHuaUrl(final CreditPayActivity creditPayActivity) {
    pending = true;
    JSONObject params = new RequestParamsBuilder().buildBaseParams();
    HttpClient.startRequest("quhua/url/index.htm", params, false, creditPayActivity, new NetCallback<QuHuaUrl>() {

      @Override
      public void onResponseArrived() {
        super.onResponseArrived();
        // The loading indicator is hidden when any response arrives, before the success or failure
        // handling runs.
        creditPayActivity.hideLoading();
      }

      @Override
      public boolean parseFailureBySelf(NewBaseResponse response) {
        // A server failure is reported straight to the caller through notifyResult with the
        // server's code and description, so no activation page is opened.
        notifyResult(creditPayActivity, response.retcode, response.retdesc);
        return true;
      }

      public void handleUrl(FragmentActivity fragmentActivity, QuHuaUrl quHuaUrl) {
        CreditPayNavigator.openActivatePage(creditPayActivity, quHuaUrl.url);
        // The entry activity is closed only after the activation page has been started, leaving
        // the activation page in front.
        CreditPayUtils.finishActivity(creditPayActivity);
      }

      @Override
      public void success(FragmentActivity fragmentActivity, QuHuaUrl quHuaUrl) {
        handleUrl(fragmentActivity,quHuaUrl);
      }
    }, false);
  }

  public void notifyResultCode(Context context, int resultCode, String resultMsg) {
    pending = false;
    EpayEvent event = new EpayEvent();
    event.biztype = CreditPayState.activityType;
    // Only result code 3 counts as success, and then the message also becomes the event payload in
    // obj. For example, code 3 with message ok gives code 3 and obj ok.
    event.isSucc = resultCode == 3;
    event.code = "" + resultCode;
    event.desp = resultMsg;
    if (event.isSucc) {
      event.obj = resultMsg;
    }
    finishAndReport(context, event);
  }

  public void notifyResult(Context context, String retcode, String retdesc) {
    pending = false;
    EpayEvent event = new EpayEvent();
    event.biztype = CreditPayState.activityType;
    // Here success means retcode 000000, matching the code CallbackDispatcher.dispatchSuccess
    // uses. Any other retcode, including null, is a failure.
    event.isSucc = "000000".equals(retcode);
    event.code = retcode + "";
    event.desp = retdesc;
    if (event.isSucc) {
      event.obj = retdesc;
    }
    finishAndReport(context, event);
  }
}
