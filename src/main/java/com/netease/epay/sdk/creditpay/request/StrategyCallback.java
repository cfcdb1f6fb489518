/*
 * Creates a merchant-wallet sub-order from the common request params. The outcome goes to the
 * subclass through onSubOrderCreated or onSubOrderFailed. A returned sub-order id is stored in
 * CreditPayState.orderId, so later RequestParamsBuilder bodies include it as orderId.
 */
package com.netease.epay.sdk.creditpay.request;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.creditpay.CreditPayState;
import com.netease.epay.sdk.creditpay.RequestParamsBuilder;
import com.netease.epay.sdk.creditpay.model.CombinationOrder;

import org.json.JSONObject;

public abstract class StrategyCallback {

  public void addSubOrder(FragmentActivity fragmentActivity) {
    JSONObject params = new RequestParamsBuilder().buildBaseParams();
    HttpClient.startRequest("add_merchantWallet_sub_order.htm", params, false, fragmentActivity, new NetCallback<CombinationOrder>() {
      @Override
      public boolean parseFailureBySelf(NewBaseResponse response) {
        // Server failures go only to onSubOrderFailed, and onSubOrderCreated is not called for
        // them.
        onSubOrderFailed(response);
        return true;
      }

      public void handleOrder(FragmentActivity fragmentActivity, CombinationOrder order) {
        // Without an id in the response, the previous CreditPayState.orderId, possibly null, is
        // passed instead, so an empty answer still counts as created.
        if (!TextUtils.isEmpty(order.merchantWalletSubOrderId)) {
          CreditPayState.orderId = order.merchantWalletSubOrderId;
          onSubOrderCreated(CreditPayState.orderId);
        } else {
          onSubOrderCreated(CreditPayState.orderId);
        }
      }

      @Override
      public void success(FragmentActivity fragmentActivity, CombinationOrder combinationOrder) {
        handleOrder(fragmentActivity,combinationOrder);
      }
    }, false);

  }

  public abstract void onSubOrderCreated(String orderId);

  public abstract void onSubOrderFailed(NewBaseResponse response);
}
