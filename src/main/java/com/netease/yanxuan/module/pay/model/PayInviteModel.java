/*
 * Wraps one GetInviteSwitchModel, given at construction and replaceable through setModel; the
 * constructor stores whatever it receives, including null.
 */
package com.netease.yanxuan.module.pay.model;

import com.netease.yanxuan.httptask.userpage.entrance.GetInviteSwitchModel;

public class PayInviteModel {
    private GetInviteSwitchModel mModel;

    public PayInviteModel(GetInviteSwitchModel mModel) {
        this.mModel = mModel;
    }

    public GetInviteSwitchModel getModel() {
        return mModel;
    }

    public void setModel(GetInviteSwitchModel model) {
        this.mModel = model;
    }
}
