/*
 * When a bind fails on a network error, logs a trace and flags pending binds on Push, so the next
 * successful connect rebinds everything.
 */
package com.netease.mail.android.push;

import com.netease.mail.android.WirelessZProtocol;
import com.netease.mail.android.wzp.push.BindMessageListener;
import com.netease.mobimail.log.Logger2;

public abstract class AndroidBindMessageListener extends BindMessageListener {

    @Override
    public void networkError() {
	Logger2.trace("WZPSDK", "network error while bind");

    WirelessZProtocol.INSTANCE().getPush().setPendingBinds(true);
    }

}
