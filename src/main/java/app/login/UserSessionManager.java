/*
 * Removes the signed-in state kept in UserSession and related services. clearLocalCache drops the
 * push user and auth token, cancels every notification whose id UserSession holds as pending, and
 * posts PopUpdateEvent for the shopping-cart and user-page tabs. logout does nothing when no one
 * is logged in. Otherwise it unbinds push, blanks every stored account field, and clears cookies,
 * the temp_sp prefs and A/B-test load state. It then posts a LogoutEvent and ends the login SDK
 * session.
 */
package app.login;

import android.app.NotificationManager;
import android.content.Context;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.loginapi.URSdk;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.eventbus.PopUpdateEvent;
import com.netease.yanxuan.module.mainpage.model.TabType;
import com.netease.yanxuan.module.pay.PayResultQueryManager;
import com.netease.yanxuan.module.userpage.personal.model.PointsModel;
import com.netease.talnolor.push.PushManager;
import com.qiyukf.yxbiz.YsfUtil;

import java.util.List;

import app.account.UserSession;
import app.setting.PrefsUtils;
import app.apm.ApmAgent;
import cookie.UrlOpener;
import abtest.AbtConfigHolder;

public class UserSessionManager {
    public static void clearLocalCache() {
        UserSession.setPushSwitchUser(null);
        UserSession.setAuthToken(null);

        // Ids are cancelled before the list is cleared; clearing first would leave those
        // notifications on screen with no record of them.
        List<Integer> pendingIds = UserSession.getPendingIds();
        NotificationManager notificationManager = (NotificationManager) AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Integer integer : pendingIds) {
            notificationManager.cancel(integer);
        }
        UserSession.clearPendingIds();

        EventBusManager.getInstance().post(new PopUpdateEvent(TabType.ShoppingCart, ""));
        EventBusManager.getInstance().post(new PopUpdateEvent(TabType.UserPage, "", true));
    }

    public static void logout() {
        if (!UserSession.isLogin()) {
            return;
        }
        ApmAgent.getDefault().getConfig().setUserId("");

        // Must run before the fields below are blanked, because it reads the primary username and
        // auth token that are still set at this point.
        PushManager.PushEventReceiver.sendUnbindAccount(AppContext.getContext(), UserSession.getPrimaryUsername(), UserSession.getAuthToken());
        UserSession.clearCookies();
        UserSession.setLogin(false);
        UserSession.setUrsToken("");
        UserSession.setAuthToken("");
        UserSession.setUrsid("");
        UserSession.setUrsAesKey("");
        UserSession.setUserId("");
        UserSession.setNickname("");
        UserSession.setSsnUsername("");
        UserSession.setPrimaryUsername("");
        UserSession.setAliasSsn("");
        UserSession.setAvatar("");
        PrefsUtils.clearPrefs("temp_sp");
        YsfUtil.unBindUserInfo();
        UrlOpener.clearAllCookies(AppContext.getContext());
        AbtConfigHolder.getInstance().resetLoaded();
        // Listeners get the event only after session fields and cookies are already cleared, so
        // they see a logged-out state.
        LogoutEvent event = new LogoutEvent();
        EventBusManager.getInstance().post(event);
        PointsModel.getInstance().clearData();
        PayResultQueryManager.getInstance().release();
        URSdk.customize("talnolor", null).build().requestLogout();
    }
}
