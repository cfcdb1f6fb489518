/*
 * Adds calendar events sent by the web side as a JSON array of CalendarEventModel. It requests
 * permission through CalendarPermission and leaves the adding and the per-event reply to
 * CalendarPermissionCallback.
 */
package com.netease.talnolor.nrpc.handler

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.util3.CollectionUtils
import com.alibaba.fastjson.JSON
import com.netease.yanxuan.common.util.reminder.CalendarEventModel
import com.netease.yanxuan.nrpc.NativeBridgeMessage
import com.netease.yanxuan.nrpc.base.MapCallback
import com.netease.yanxuan.nrpc.base.NativeBridgeHandler
import jsbridge.DefaultNativeBridge
import app.permission.CalendarPermission

/**
 * 添加日历事件
 */

class SetCalendarReminderEventHandler(dispatcher: DefaultNativeBridge) : NativeBridgeHandler(dispatcher) {

    private fun addCalendarEvent(activity: Activity, list: List<CalendarEventModel>, callBack: MapCallback) {
        // The permission request takes a FragmentActivity, so the bridge's activity is cast to one
        // here.
        CalendarPermission.getInstance().requestPermission(activity as FragmentActivity,
                CalendarPermissionCallback(list, activity, callBack))
    }

    override fun handle(message: NativeBridgeMessage, callBack: MapCallback?) {
        val data = message.data ?: return
        if (TextUtils.isEmpty(data)) {
            return
        }
        val list = JSON.parseArray(data, CalendarEventModel::class.java)
        // A null or empty array ends the call with no reply and no permission request.
        if (CollectionUtils.isEmpty(list)) {
            return
        }
        val activity = mDispatcher.getActivity()
        addCalendarEvent(activity, list, callBack!!)
    }
}
