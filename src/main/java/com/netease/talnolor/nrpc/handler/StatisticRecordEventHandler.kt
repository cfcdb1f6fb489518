/*
 * Passes the raw payload to EventTracker.trackFilled with false, but only while the bridge has an
 * activity that is not finishing; the callback is never used.
 */
package com.netease.talnolor.nrpc.handler

import analytics.EventTracker
import com.netease.yanxuan.nrpc.NativeBridgeMessage
import com.netease.yanxuan.nrpc.base.MapCallback
import com.netease.yanxuan.nrpc.base.NativeBridgeHandler
import jsbridge.DefaultNativeBridge

/**
 * 埋点上报专用handler
 */
class StatisticRecordEventHandler(dispatcher: DefaultNativeBridge) : NativeBridgeHandler(dispatcher) {
    override fun handle(message: NativeBridgeMessage, callBack: MapCallback?) {
        if (mDispatcher.getActivity() != null && !mDispatcher.getActivity().isFinishing) {
            EventTracker.getInstance().trackFilled(message.data, false)
        }
    }
}
