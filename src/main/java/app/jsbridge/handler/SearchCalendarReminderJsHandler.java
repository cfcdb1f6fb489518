/*
 * Answers a page's calendar reminder request. handle parses the JSON params into a
 * CalendarEventModel and passes its title, content, start and end dates and alarm list to
 * saveCalendarEvent. When the calendar permissions are already held, the event is added through
 * CalendarEventHelper and the result of that call is sent back as success; otherwise success is
 * false. No permission is requested here.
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

public class SearchCalendarReminderJsHandler extends JsApiHandler {
    /**
     * These are the read and write calendar permissions that are checked before any calendar
     * write.
     */
    public static final String[] calendarPermissions = new String[]{Manifest.permission
            .READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    @Override
    public String getHandlerName() {
        return "nejSearchCalendarReminderEvent";
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
        // A null message, empty params or a failed parse returns without any reply, so the page's
        // request is left unanswered in those cases.
        if (message == null || TextUtils.isEmpty(message.params)) {
            return;
        }
        CalendarEventModel model = JsonUtils.parseJson(message.params, CalendarEventModel.class);
        if (model == null) {
            return;
        }
        saveCalendarEvent(activity, model.title, model.content, model.startDate, model.endDate, model.alarmDate, message, jsBridge);
    }

    /**
     * 有日历权限时处理提醒事件并回传结果，否则回传失败
     */
    public final void saveCalendarEvent(final Context context, final String title, final String content,
                                   final long startDate, final long endDate, final List<Integer> alarmDate,
                                   final JSMessage message, final JsBridge jsBridge) {

        // The permission check decides the reply: {"success":true} or {"success":false} from
        // addEvent when the permissions are held, and {"success":false} without touching the
        // calendar when they are not.
        if (PermissionUtil.hasPermissions(context, calendarPermissions)) {
            boolean isSuccess = CalendarEventHelper.addEvent(context, title, content, startDate, endDate, alarmDate);
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("success", isSuccess);
            JSONObject res = new JSONObject(resultMap);
            // The reply is tied to the page's request by message.id.
            jsBridge.respond(res, message.id);
        } else {
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("success", false);
            JSONObject res = new JSONObject(resultMap);
            jsBridge.respond(res, message.id);
        }
    }

}
