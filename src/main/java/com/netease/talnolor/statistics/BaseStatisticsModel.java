/*
 * Adds a one-way flag to a model: once markShowInvoked is called, shouldIgnoreShow returns true,
 * and nothing here resets it.
 */
package com.netease.talnolor.statistics;

import com.netease.libs.neimodel.BaseModel;

public class BaseStatisticsModel<PAYLOAD> extends BaseModel<PAYLOAD> {
    private boolean mShowInvoked = false;

    public void markShowInvoked() {
        this.mShowInvoked = true;
    }

    public boolean shouldIgnoreShow() {
        return this.mShowInvoked;
    }
}
