package home.ui;

import java.util.HashMap;

import analytics.EventTracker;

import app.account.UserSession;

public final class HomeStatsTracker {

    //----------------------------公共埋点方法----------------------------

    public static void trackClick(String key, HashMap<String, Object> params){
        // Clicks go through the async tracker call. Shows go through trackWithParams. Both are
        // tagged with page "index".
        EventTracker.getInstance().trackAsyncWithParams(key, "index", params);
    }

    public static void trackShow(String key, HashMap<String, Object> params){
        EventTracker.getInstance().trackWithParams(key, "index", params);
    }

    public static int getUserType(){
        // Returns 1 when UserSession.isFlag() holds and 0 otherwise. Every event here sends it as
        // userType.
        return UserSession.isFlag() ? 1 : 0;
    }

    //----------------------------响应各个特殊指定埋点----------------------------
    /** 回站刷新埋点 */
    public static void trackBackRefresh(String time){
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType", getUserType());
        params.put("time", time);
        EventTracker.getInstance().trackWithParams("special_index_backrefresh", "index", params);
    }

    public static void trackLogoShow(){
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("userType", getUserType());
        trackShow("show_index_logo", param);
    }

    public static void trackSigninClick(boolean isRed){
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("userType", getUserType());
        // The value is 1 for the red state and 0 otherwise, matching trackSigninShow.
        param.put("type", isRed ? 1 : 0);
        trackClick("click_index_signinnew", param);
    }

    public static void trackSigninShow(boolean isRed){
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("userType", getUserType());
        param.put("type", isRed ? 1 : 0);
        trackShow("show_index_signinnew", param);
    }
}
