/*
 * Looks up the user's credit account status in two steps. start() has CreditPayInitializer
 * register the device. Once a session id arrives, the account-info request is sent with the
 * channel and platform parameters. Every outcome becomes an EpayEvent with business type 920,
 * delivered through CallbackDispatcher.notifyCallback, so only the callback registered for 920
 * receives it. Unlike dispatch, this path does not reset CreditPayState or cancel HTTP requests.
 */
package com.netease.epay.sdk.creditpay.request;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.event.EpayEvent;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.creditpay.CallbackDispatcher;
import com.netease.epay.sdk.creditpay.CreditPayInitParams;
import com.netease.epay.sdk.creditpay.RequestParamsBuilder;
import com.netease.epay.sdk.creditpay.device.CreditPayInitializer;
import com.netease.epay.sdk.creditpay.model.AccountStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountStatusQuery {
  public CreditPayInitParams initParams;
  public CreditPayInitializer initializer;
  public String channel;
  public String channelType;

  /**
   * code and desp are read only by start(), which uses them to fill the failure event when
   * initializer is null.
   */
  public String code;
  public String desp;

  public AccountStatusQuery(final Context context, final CreditPayInitParams initParams, String channel, String channelType) {
    this.channel = channel;
    this.channelType = channelType;
    this.initParams = initParams;
    initializer = new CreditPayInitializer(context, new CreditPayInitializer.SessionListener() {
      @Override
      public void onSuccess(String sessionId, String zid) {
        // The zid returned with the session is not used. Only the session id is passed on to the
        // account query.
        AccountStatusQuery.this.queryAccountInfo(sessionId);
      }

      @Override
      public void onFailure(NewBaseResponse response) {
        // A failed device registration ends the query here with the initializer's response code.
        // The account request is never sent.
        EpayEvent event = new EpayEvent();
        event.biztype = 920;
        event.isSucc = false;
        event.code = response.retcode;
        event.desp = response.retdesc;
        dispatchEvent(event);
      }
    }, initParams);
  }

  public void start() {
    if (initializer != null) {
      initializer.registerDevice();
    } else {
      EpayEvent event = new EpayEvent();
      event.biztype = 920;
      event.isSucc = false;
      event.code = code;
      event.desp = desp;
      dispatchEvent(event);
    }
  }

  private void queryAccountInfo(String sessionId) {
    JSONObject params = new RequestParamsBuilder().buildBaseParams();
    LogicUtil.jsonPut(params, "channel", channel);
    LogicUtil.jsonPut(params, "channelType", channelType);
    LogicUtil.jsonPut(params, "sessionId", sessionId);
    // sessionId and the platform keys already come from the base params. Here they take the
    // freshly issued session id, and the init params' app platform id fills both platform fields.
    LogicUtil.jsonPut(params, "appPlatformId", initParams.getAppPlatformId());
    LogicUtil.jsonPut(params, "platformId", initParams.getAppPlatformId());
    HttpClient.startRequest("get_XD_account_info.htm", params, false, null, new NetCallback<AccountStatus>() {
      public JSONObject rawJson;

      @Override
      public AccountStatus onBodyJson(String body) {
        return parseBody(body);
      }

      @Override
      public boolean parseFailureBySelf(NewBaseResponse response) {
        EpayEvent event = new EpayEvent();
        event.biztype = 920;
        // isSucc is true only for retcode 000000, so the -101 error built in handleStatus is
        // reported as a failure.
        event.isSucc = "000000".equals(response.retcode);
        event.code = response.retcode;
        event.desp = response.retdesc;
        dispatchEvent(event);
        return true;
      }

      public AccountStatus parseBody(String body) {
        try {
          // rawJson keeps the xdAccountInfo object from the raw body so handleStatus can attach it
          // to the parsed model. If the body is not valid JSON, rawJson keeps its previous value,
          // null at first, and the default parsing still runs.
          rawJson = new JSONObject(body);
          rawJson = rawJson.optJSONObject("xdAccountInfo");
        } catch (JSONException e) {
          e.printStackTrace();
        }

        return super.onBodyJson(body);
      }

      public void handleStatus(FragmentActivity fragmentActivity, AccountStatus accountStatus) {
        // A missing status or a missing xdAccountInfo becomes failure -101 through
        // parseFailureBySelf, so the 920 callback still receives an event.
        if (accountStatus != null && accountStatus.xdAccountInfo != null) {
          accountStatus.xdAccountInfo.originalJsonObject = rawJson;
          EpayEvent event = new EpayEvent();
          event.isSucc = true;
          event.biztype = 920;
          event.obj = accountStatus.xdAccountInfo;
          dispatchEvent(event);
        } else {
          parseFailureBySelf(new NewBaseResponse("-101", "SDK内部出现错误退出"));
        }
      }

      @Override
      public void success(FragmentActivity fragmentActivity, AccountStatus accountStatus) {
        handleStatus(fragmentActivity,accountStatus);
      }
    });
  }

  private void dispatchEvent(EpayEvent event) {
    // notifyCallback is used instead of dispatch, so the callback is removed after one delivery
    // but shared state and other requests are left untouched.
    CallbackDispatcher.notifyCallback(event);
  }
}
