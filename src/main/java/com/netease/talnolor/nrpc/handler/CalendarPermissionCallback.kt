/*
 * Turns the answer to a calendar permission request into a reply for the bridge caller. When
 * permission is granted, it adds each event through CalendarHelper and records one Boolean per
 * event. When it is denied or the user chooses never-ask, every event is reported as false. Each
 * path puts a list under "success" that has the same length and order as the input, then calls the
 * callback once.
 */
package com.netease.talnolor.nrpc.handler

import android.app.Activity
import calendar.CalendarHelper
import com.netease.yanxuan.common.util.reminder.CalendarEventModel
import com.netease.yanxuan.nrpc.base.MapCallback
import permission.EmptyPermissionCallback
import java.util.ArrayList
import java.util.HashMap

class CalendarPermissionCallback(private val list: List<CalendarEventModel>, private val activity: Activity?, private val callBack: MapCallback) : EmptyPermissionCallback() {
    override fun onGranted(requestCode: Int, permissions: Array<String?>) {
        val resultList: MutableList<Boolean> = ArrayList()
        for (eventModel in list) {
            // The result at index i belongs to the model at index i, so an empty input list gives
            // an empty result list.
            val addResult = CalendarHelper.addEvent(activity, eventModel.title, eventModel.content, eventModel.startDate,
                    eventModel.endDate, eventModel.alarmDate)
            resultList.add(addResult)
        }
        val resultMap = HashMap<String, Any>()
        resultMap["success"] = resultList
        callBack.accept(resultMap)
    }

    override fun onDenied(requestCode: Int, result: Map<String?, Int?>) {
        val resultList: MutableList<Boolean> = ArrayList()
        for (ignored in list) {
            resultList.add(false)
        }
        val resultMap = HashMap<String, Any>()
        resultMap["success"] = resultList
        callBack.accept(resultMap)
    }

    override fun onNeverAsk(requestCode: Int, result: Map<String?, Int?>) {
        val resultList: MutableList<Boolean> = ArrayList()
        for (ignored in list) {
            resultList.add(false)
        }
        val resultMap = HashMap<String, Any>()
        resultMap["success"] = resultList
        callBack.accept(resultMap)
    }

    /**
     * Going to settings sends no reply to the callback.
     */
    override fun onGotoSetting() {}
}
