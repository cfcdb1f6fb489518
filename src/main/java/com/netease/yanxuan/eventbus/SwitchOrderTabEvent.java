/*
 * Immutable bus event carrying an int order tab read via getOrderTab. The StabilityInferred
 * annotation and the $stable field are metadata that Jetpack Compose reads when judging whether
 * the class is stable.
 */
package com.netease.yanxuan.eventbus;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.hearttouch.hteventbus.EventBase;
@StabilityInferred(parameters = 0)
public final class SwitchOrderTabEvent extends EventBase {
    public static final int $stable = 0;

    private final int orderTab;

    public SwitchOrderTabEvent(int orderTab) {
        this.orderTab = orderTab;
    }

    public final int getOrderTab() {
        return orderTab;
    }
}
