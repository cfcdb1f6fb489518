/*
 * Reports a tracking event by wrapping its type and JSON properties in a BuriedPointAttchament and
 * sending it as a custom notification on the given session.
 */
package com.qiyukf.unicorn.buriedpoint;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.unicorn.api2.session.SessionHelper;
import com.qiyukf.unicorn.api2.session.SessionManager;
import com.qiyukf.unicorn.protocol.attach.request.BuriedPointAttchament;

import org.json.JSONObject;

public class BuriedPointUtil {

    //点击人机切换按钮
    public static final String AI_BOT_DIRECT_BUTTON_CLICK = "ai_bot_direct_button_click";


    public static void onBuriedPointUtilEvent(String sessionId, String type, JSONObject prop) {
        try {
            BuriedPointAttchament queryAttchament = new BuriedPointAttchament();
            queryAttchament.setType(type);
            queryAttchament.setProp(prop);
            // The sid comes from SessionManager's lookup of the same sessionId that the
            // notification is addressed to.
            queryAttchament.setSid(SessionManager.getInstance().getSessionId(sessionId));
            SessionHelper.sendCustomNotification(queryAttchament, sessionId, false);//发送通知用false！！！
        } catch (Exception e) {
            NimLog.i("埋点失败，失败原因", e.toString());
        }
    }
}
