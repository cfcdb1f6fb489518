/*
 * Callback for one bind request: PushChannel reports send errors through networkError, and the
 * push handler reports the reply's outcome through bindSucc or bindFailed.
 */
package com.netease.mail.android.wzp.push;

import com.netease.mail.android.wzp.WZPChannel;
import com.netease.mail.android.wzp.WZPMessageReadListener;
import com.netease.mobimail.log.Logger2;

import java.util.List;
import java.util.Map;

public abstract class BindMessageListener extends WZPMessageReadListener {

    public abstract void networkError();

    public abstract void bindFailed(List<Map> failList);

    public void bindSucc() {
        Logger2.debug("WZPSDK", "bind success");
    }

    /**
     * Final, so subclasses cannot change it; it always returns true.
     */
    @Override
    public final boolean onMessageReceived(WZPChannel channel, Object msg) throws Throwable {
        return true;
    }
}
