/*
 * Deletes a calendar reminder described by JSON in the bridge message and reports the outcome.
 * handle parses the data into a CalendarEventModel. deleteCalendarEvent then checks the read and
 * write calendar permissions and passes the event's fields to CalendarHelper.deleteEvent.
 */
package com.netease.yanxuan.nrpc.handler

import android.Manifest
import android.content.Context
import android.text.TextUtils
import calendar.CalendarHelper
import com.netease.yanxuan.common.util.reminder.CalendarEventModel
import com.netease.yanxuan.nrpc.NativeBridgeMessage
import com.netease.yanxuan.nrpc.base.MapCallback
import com.netease.yanxuan.nrpc.base.NativeBridgeHandler
import jsbridge.DefaultNativeBridge
import permission.PermissionRequester
import sdk.common.JsonUtils

/**
 * 删除日历提醒事件
 *
 */
class CancelCalendarReminderEventHandler(dispatcher: DefaultNativeBridge) : NativeBridgeHandler(dispatcher) {
    private val PERMISSION = arrayOf(
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR
    )


    private fun deleteCalendarEvent(
        context: Context,
        title: String?,
        content: String?,
        startDate: Long,
        endDate: Long,
        alarmDate: List<Int>?,
        callBack: MapCallback
    ) {
        // Without the permissions the callback gets success false; no permission request is made
        // here.
        if (PermissionRequester.hasPermissions(context, *PERMISSION)) {
            val isSuccess = CalendarHelper.deleteEvent(context, title, content, startDate, endDate, alarmDate)
            val result = HashMap<String, Any>()
            // The reply is a map with a single "success" Boolean.
            result["success"] = isSuccess
            callBack.accept(result)
        } else {
            val result = HashMap<String, Any>()
            result["success"] = false
            callBack.accept(result)
        }
    }

    override fun handle(message: NativeBridgeMessage, callBack: MapCallback) {
        // Null or empty data, or JSON that parses to null, returns without invoking the callback.
        val calendarEvent = message.data ?: return
        if (TextUtils.isEmpty(calendarEvent)) {
            return
        }
        val model = JsonUtils.parseObject(calendarEvent, CalendarEventModel::class.java)
        if (model == null) {
            return
        }
        // The dispatcher's activity is the context for both the permission check and the deletion.
        deleteCalendarEvent(
            mDispatcher.activity,
            model.title,
            model.content,
            model.startDate,
            model.endDate,
            model.alarmDate,
            callBack
        )
    }

}
