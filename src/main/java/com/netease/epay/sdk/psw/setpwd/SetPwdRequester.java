/*
 * Submits a password digest as a ticket-based request and reports the outcome through two empty
 * hook methods. A subclass overrides those hooks to react to success or failure.
 */
package com.netease.epay.sdk.psw.setpwd;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.psw.ticket.ShortPwdTicket;
import com.netease.epay.sdk.train.IReceiver;
import com.netease.epay.sdk.train.Train;

public class SetPwdRequester {

    public void submitPassword(FragmentActivity act, String pwdMd5) {
        Train.get(new ShortPwdTicket(pwdMd5)).of(act).exe(new IReceiver() {
            @Override
            public boolean fall(NewBaseResponse response, IReceiver.OtherCase policy) {
                // The failure hook runs before the default failure handling, so a subclass sees
                // the server code and description first; the base result is still returned.
                onSetPwdFail(response.retcode, response.retdesc);
                return super.fall(response, policy);
            }

            @Override
            public void success(Object obj) {
                onSetPwdSuccess();
            }
        });
    }

    public void onSetPwdSuccess() {

    }

    public void onSetPwdFail(String retcode, String retdesc) {

    }
}
