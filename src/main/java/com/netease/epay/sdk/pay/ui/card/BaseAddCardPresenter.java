/*
 * Holds the add-card flow's SMS and payment state, shared between an AddCardFragment and its
 * SdkActivity, and leaves the send and receive steps of SMS verification to subclasses.
 * saveToBundle writes the state under fixed keys, and restoreFromBundle reads it back so it
 * survives recreation.
 */
package com.netease.epay.sdk.pay.ui.card;

import android.os.Bundle;

import com.netease.epay.sdk.base.ui.SdkActivity;
import com.netease.epay.sdk.base.view.SendSmsButton;
import com.netease.epay.sdk.pay.model.AddCardInfoPay;

public abstract class BaseAddCardPresenter implements SendSmsButton.ISendSmsListener {
    public SdkActivity activity;
    public AddCardFragment fragment;

    public String quickPayId;
    public String chargeId;
    public String phone;
    public String smsAttach;
    public AddCardInfoPay.Amount amount;
    public String resendSmsJsonString;

    public abstract void onSendSmsRequested();
    public abstract void onSmsCodeReceived(String smsCode);

    /**
     * The activity is read once here, so the fragment must already be attached. The cast throws if
     * the host is not an SdkActivity.
     */
    public BaseAddCardPresenter(AddCardFragment fragment){
        this.fragment = fragment;
        activity = (SdkActivity) fragment.getActivity();
    }

    public void restoreFromBundle(Bundle bundle){
        // A null bundle leaves every field at its current value.
        if(bundle == null){
            return;
        }
        phone = bundle.getString("addcard_phone");
        quickPayId = bundle.getString("addcard_quickPayId");
        chargeId = bundle.getString("addcard_chargeId");
        smsAttach = bundle.getString("addcard_sms_attach");
        amount = bundle.getParcelable("pay_order_amount");
        resendSmsJsonString = bundle.getString("reSendSmsJsonString");
    }

    /**
     * Each key here must match the key read in restoreFromBundle, or that field comes back null.
     */
    public void saveToBundle(Bundle bundle){
        if(bundle == null){
            return;
        }
        bundle.putString("addcard_phone", phone);
        bundle.putString("addcard_quickPayId", quickPayId);
        bundle.putString("addcard_chargeId", chargeId);
        bundle.putString("addcard_sms_attach", smsAttach);
        bundle.putString("addcard_phone", phone);
        bundle.putParcelable("pay_order_amount", amount);
        bundle.putString("reSendSmsJsonString", resendSmsJsonString);
    }
}
