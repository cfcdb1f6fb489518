// Stand-in for the one-pass (carrier) login SDK, which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.urs.android.sfl;

import com.netease.loginapi.expose.OnePassLoginTicket;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.urs.android.sfl.callback.Callback;

/**
 * One-pass login: the carrier's number of this phone, then a ticket for it, then the sign-in.
 */
public interface OnePassSdk {

    void tryGetPhoneNumber(Callback<String> callback);

    void getOnePassLoginTicket(Callback<OnePassLoginTicket> callback);

    void doTicketLogin(String ydToken, LoginOptions options, Callback<URSAccount> callback);
}
