/*
 * Answers the page's add-calendar-reminder call. handle parses the message parameters into a
 * CalendarEventModel and passes its fields to addCalendarReminder. That method writes the event
 * only when both calendar permissions are already granted, then replies to the page with a success
 * flag keyed to the message id.
 */
package app.jsbridge.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.util.reminder.CalendarEventModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.jsbridge.JsBridge;
import app.stat.util.JsonUtils;
import e.i.r.h.d.calendar.CalendarEventHelper;
import permission.PermissionUtil;
import webview.jsbridge.handler.JsApiHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarReminderHandler extends JsApiHandler {
    /**
     * Both permissions must be held; the handler checks them but never asks the user for them.
     */
    public static final String[] calendarPermissions = new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };

    @Override
    public void handle(JSMessage msg, Activity activity, YXWebView webView, JsBridge jsBridge) {
        // A null message, empty parameters or JSON that parses to null all end the call with no
        // reply to the page.
        if (msg == null || TextUtils.isEmpty(msg.params)) {
            return;
        }
        String json = msg.params;
        CalendarEventModel model = JsonUtils.parseJson(json, CalendarEventModel.class);
        if (model == null) {
            return;
        }
        addCalendarReminder(activity, model.title, model.content, model.startDate, model.endDate, model.alarmDate, msg, jsBridge);
    }

    @Override
    public String getHandlerName() {
        return "nejAddCalendarReminderEvent";
    }


    /**
     * 从客户端添加日历提醒
     */
    public final void addCalendarReminder(Context context, String title, String content, long startDate, long endDate, List<Integer> alarmDate, JSMessage msg, JsBridge jsBridge) {
        Map<String, Object> jsonMap = new HashMap<>();
        // Without permission the reply is {"success": false}, the same shape as a failed insert by
        // CalendarEventHelper.
        if (PermissionUtil.hasPermissions(context, calendarPermissions)) {
            boolean isSuccess = CalendarEventHelper.addEvent(context, title, content, startDate, endDate, alarmDate);
            jsonMap.put("success", isSuccess);
            JSONObject jsonObject = new JSONObject(jsonMap);
            jsBridge.respond(jsonObject, msg.id);

        } else {
            jsonMap.put("success", false);
            JSONObject jsonObject = new JSONObject(jsonMap);
            jsBridge.respond(jsonObject, msg.id);
        }
    }

}
