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

import app.core.client.base.AppContext;
import app.chat.message.YsfManager;
import app.web.cookie.CookieUtil;
import app.prefs.PreferenceHelper;
import app.core.client.prefs.accessors.UserSession;
import app.core.framework.event.AppEventBus;
import apm.core.ApmAgent;

import java.util.List;

public class LogoutManager {

    /**
     * 重置用户会话数据的方法。
     * 清除推送用户和令牌、取消已记录的通知，并发送气泡更新事件。
     */
    public static void resetUserState() {
        UserSession.setPushSwitchUser(null);

        UserSession.setAuthToken(null);

        List<Integer> list = UserSession.getIntegerList();

        NotificationManager nm = (NotificationManager) AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // 取消已记录的通知
        for (Integer id : list) {
            nm.cancel(id);
        }

        UserSession.clearIntegerList();

        // 清除购物车气泡数量
        AppEventBus.getInstance().post(new PopUpdateEvent(TabType.ShoppingCart, ""));

        // 清除"我"气泡
        AppEventBus.getInstance().post(new PopUpdateEvent(TabType.UserPage, "", true));
    }

    /**
     * 用户登出的处理方法。
     * 仅在已登录时执行：解绑推送账号，清除用户会话数据和临时缓存，
     * 清除cookie，发出登出事件，通知登录SDK登出，并重置手机号对话框的显示时间。
     */
    public static void logout() {
        if (!UserSession.isLoggedIn()) {
            return;
        }
        ApmAgent.getInstance().getConfig().setUserId("");

        // 推送账号解绑
        PushManager.PushEventReceiver.sendUnbindAccountEvent(AppContext.getContext(), UserSession.getPrimaryUsername(), UserSession.getAuthToken());

        UserSession.clearSession();
        UserSession.setLoggedIn(false);
        UserSession.setUrsToken("");
        UserSession.setAuthToken("");
        UserSession.setUrsId("");
        UserSession.setUrsAesKey("");
        UserSession.setUserId("");
        UserSession.setNickname("");
        UserSession.setSsnUsername("");
        UserSession.setPrimaryUsername("");
        UserSession.setAliasSsn("");

        PreferenceHelper.clearPrefs("temp_sp");
        YsfManager.logoutSession();
        CookieUtil.clearAllCookies(AppContext.getContext());
        LogoutEvent event = new LogoutEvent();
        AppEventBus.getInstance().post(event);
        PointsModel.getInstance().clearData();

        PayResultQueryManager.getInstance().stopQuery();
        URSdk.customize(null).build().requestLogout();

        PreferenceHelper.putDefaultLong("KEY_SET_PHONE_NUMBER_DIALOG_SHOW_TIME", 0L);
        PreferenceHelper.putDefaultLong("KEY_BIND_PHONE_NUMBER_DIALOG_SHOW_TIME", 0L);
    }
}
