/*
 * Adds a batch of calendar reminders for a page. The params are parsed as a JSON array of
 * CalendarEventModel and calendar permission is requested through CalendarPermission. The reply to
 * message.id carries success as a list of booleans, one for each event in array order. When
 * permission is granted, each event goes through CalendarEventHelper.addEvent; when it is denied
 * or set to never ask, the list holds false for every event.
 */
package app.jsbridge.handler;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.jsbridge.JSMessage;
import com.netease.yanxuan.common.util.reminder.CalendarEventModel;
import com.netease.yanxuan.common.talnolor.view.yxwebview.YXWebView;

import app.jsbridge.JsBridge;
import app.permission.CalendarPermission;
import e.i.r.h.d.calendar.CalendarEventHelper;
import permission.EmptyPermissionCallback;
import util.collection.CollectionUtils2;
import webview.jsbridge.handler.JsApiHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetCalendarReminderJsHandler extends JsApiHandler {

    @Override
    public String getHandlerName() {
        return "nejSetCalendarReminderEvent";
    }

    @Override
    public void handle(JSMessage message, Activity activity, YXWebView webView, JsBridge jsBridge) {
        if (message == null || TextUtils.isEmpty(message.params)) {
            return;
        }
        // A missing or empty list ends the call with no reply to the page.
        final List<CalendarEventModel> delegates = JSON.parseArray(message.params, CalendarEventModel.class);
        if (CollectionUtils2.isCollectionEmpty(delegates)) {
            return;
        }
        setReminders(activity, delegates, message, jsBridge);

    }

    public final void setReminders(final Context context, final List<CalendarEventModel> events, final JSMessage message, final JsBridge jsBridge) {
        // The cast requires the hosting activity to be a FragmentActivity. The reply is sent later
        // from one of the callbacks, not from this method.
        CalendarPermission.getInstance().requestPermission((FragmentActivity) context, new EmptyPermissionCallback() {

            @Override
            public void onGranted(int requestCode, String[] grantedPermissions) {
                // The results keep the array order; for example, three events where only the
                // second fails give [true,false,true].
                List<Boolean> isSuccess = new ArrayList<>();
                for (CalendarEventModel reminder : events) {
                    isSuccess.add(CalendarEventHelper.addEvent(context, reminder.title, reminder.content, reminder.startDate, reminder.endDate, reminder.alarmDate));
                }
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("success", isSuccess);
                JSONObject res = new JSONObject(resultMap);
                jsBridge.respond(res, message.id);
            }

            @Override
            public void onNeverAsk(int requestCode, Map<String, Integer> grantedMap) {
                List<Boolean> isSuccess = new ArrayList<>();
                // The list has the same length as the request, so the page can match each entry to
                // its event; for example, two events give [false,false].
                for (int i = 0; i < events.size(); i++) {
                    isSuccess.add(false);
                }
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("success", isSuccess);
                JSONObject res = new JSONObject(resultMap);
                jsBridge.respond(res, message.id);
            }

            @Override
            public void onDenied(int requestCode, Map<String, Integer> deniedMap) {
                // A denial gives the same all-false list as the never-ask case.
                List<Boolean> isSuccess = new ArrayList<>();
                for (int i = 0; i < events.size(); i++) {
                    isSuccess.add(false);
                }
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("success", isSuccess);
                JSONObject res = new JSONObject(resultMap);
                jsBridge.respond(res, message.id);
            }
        });
    }

}
