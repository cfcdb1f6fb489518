/*
 * Tells the web side whether a calendar reminder event already exists. handle parses the payload
 * into a CalendarEventModel and passes its title, content, start, end and alarm values to
 * queryCalendarEvent. That method checks calendar permission without asking for it. It then
 * replies with "success" set to the CalendarHelper.hasEvent result, or to false when permission is
 * missing.
 */
package com.netease.talnolor.nrpc.handler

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
import java.util.HashMap

class SearchCalendarReminderEventHandler(dispatcher: DefaultNativeBridge) : NativeBridgeHandler(dispatcher) {
    /**
     * Read and write access are checked together, so both must already be granted.
     */
    private val PERMISSION = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR)

    private fun queryCalendarEvent(context: Context, title: String?, content: String?, startDate: Long,
                                   endDate: Long, alarmDate: List<Int>?, callBack: MapCallback) {
        if (PermissionRequester.hasPermissions(context, *PERMISSION)) {
            val addResult = CalendarHelper.hasEvent(context, title, content, startDate, endDate, alarmDate)
            val resultMap = HashMap<String, Any>()
            resultMap["success"] = addResult
            callBack.accept(resultMap)
        } else {
            val resultMap = HashMap<String, Any>()
            resultMap["success"] = false
            callBack.accept(resultMap)
        }
    }

    override fun handle(message: NativeBridgeMessage, callBack: MapCallback?) {
        // A null or empty payload, or one that parses to null, ends the call without any reply.
        val data = message.data ?: return
        if (TextUtils.isEmpty(data)) {
            return
        }
        val model = JsonUtils.parseObject(data, CalendarEventModel::class.java) ?: return
        val activity = mDispatcher.getActivity()
        val title = model.title
        val content = model.content
        val start = model.startDate
        val end = model.endDate
        val remind = model.alarmDate
        queryCalendarEvent(activity, title, content, start, end, remind, callBack!!)
    }
}
