/*
 * Clears the signed-in user's state on this device. logout is the full path: it returns at once
 * unless a user is logged in, unbinds the push account while the username and token are still
 * stored, then blanks every session field, drops temporary prefs, cookies and cached data, posts a
 * LogoutEvent and tells the login SDK. resetUserState is a separate, lighter reset of the push
 * user, token, posted notifications and tab bubbles, and logout does not call it.
 */
package app.account;

import android.app.NotificationManager;
import android.content.Context;

import com.netease.loginapi.URSdk;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.yanxuan.module.pay.PayResultQueryManager;
import com.netease.yanxuan.module.userpage.personal.model.PointsModel;
import com.netease.talnolor.push.PushManager;

import com.netease.yanxuan.application.AppContext;
import com.qiyukf.yxbiz.YsfUtil;
import app.web.cookie.CookieUtil;
import app.prefs.PreferenceHelper;
import app.prefs.accessors.UserSession2;
import com.netease.hearttouch.hteventbus.EventBusManager;
import apm.core.ApmAgent;

import java.util.List;

public class LogoutManager {

    /**
     * 重置用户会话数据的方法。
     * 清除推送用户和令牌、取消已记录的通知，并发送气泡更新事件。
     */
    public static void resetUserState() {
        UserSession2.setPushSwitchUser(null);

        UserSession2.setAuthToken(null);

        // The list holds IDs of notifications posted earlier; each is cancelled before the list is
        // cleared, because clearing first would lose the IDs and leave those notifications
        // showing.
        List<Integer> list = UserSession2.getIntegerList();

        NotificationManager nm = (NotificationManager) AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // 取消已记录的通知
        for (Integer id : list) {
            nm.cancel(id);
        }

        UserSession2.clearIntegerList();

        // 清除购物车气泡数量
        EventBusManager.getInstance().post(new PopUpdateEvent(TabType.ShoppingCart, ""));

        // 清除"我"气泡
        EventBusManager.getInstance().post(new PopUpdateEvent(TabType.UserPage, "", true));
    }

    /**
     * 用户登出的处理方法。
     * 仅在已登录时执行：解绑推送账号，清除用户会话数据和临时缓存，
     * 清除cookie，发出登出事件，通知登录SDK登出，并重置手机号对话框的显示时间。
     */
    public static void logout() {
        // This guard makes repeated calls harmless: a second logout finds isLoggedIn false and
        // returns before any event is posted or the SDK is called.
        if (!UserSession2.isLoggedIn()) {
            return;
        }
        ApmAgent.getInstance().getConfig().setUserId("");

        // 推送账号解绑
        PushManager.PushEventReceiver.sendUnbindAccount(AppContext.getContext(), UserSession2.getPrimaryUsername(), UserSession2.getAuthToken());

        UserSession2.clearSession();
        UserSession2.setLoggedIn(false);
        UserSession2.setUrsToken("");
        UserSession2.setAuthToken("");
        UserSession2.setUrsId("");
        UserSession2.setUrsAesKey("");
        UserSession2.setUserId("");
        UserSession2.setNickname("");
        UserSession2.setSsnUsername("");
        UserSession2.setPrimaryUsername("");
        UserSession2.setAliasSsn("");

        PreferenceHelper.clearPrefs("temp_sp");
        YsfUtil.unBindUserInfo();
        CookieUtil.clearAllCookies(AppContext.getContext());
        LogoutEvent event = new LogoutEvent();
        EventBusManager.getInstance().post(event);
        PointsModel.getInstance().clearData();

        PayResultQueryManager.getInstance().release();
        URSdk.customize(null).build().requestLogout();

        PreferenceHelper.putDefaultLong("KEY_SET_PHONE_NUMBER_DIALOG_SHOW_TIME", 0L);
        PreferenceHelper.putDefaultLong("KEY_BIND_PHONE_NUMBER_DIALOG_SHOW_TIME", 0L);
    }
}
