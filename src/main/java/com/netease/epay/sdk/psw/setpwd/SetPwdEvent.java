/*
 * An event carrying a password and the activity it came from; the first two base-event arguments
 * are null.
 */
package com.netease.epay.sdk.psw.setpwd;

import com.netease.epay.sdk.base.event.BaseEvent;
import com.netease.epay.sdk.base.ui.SdkActivity;

public class SetPwdEvent extends BaseEvent {

    public String password;

    public SetPwdEvent(String password, SdkActivity activity) {
        super(null, null, activity);
        this.password = password;
    }
}
