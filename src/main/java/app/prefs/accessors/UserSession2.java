/*
 * Keeps the user's session state as static accessors over PreferenceHelper: identity and login
 * fields, per-push-user push settings, last location and address, and HTTP cookies. Cookies live
 * in memory (userCookieMap and the map in anonymousCookieHolder) and, encrypted as JSON, under the
 * preference keys "user_cookie" and "anonymous_cookie". saveCookies updates both layers;
 * getCookies refills empty in-memory maps from storage, then merges them with cookies built from
 * the stored user id and username. queryUserInfo refreshes stored identity fields from the server
 * when logged in.
 */
package app.prefs.accessors;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.yanxuan.httptask.userpage.userdetail.UserInfoSimpleVO;
import com.netease.yanxuan.module.goods.view.commidityinfo.arrivaltime.LocalAddressVO;

import app.chat.message.ChatConfig;
import app.feedback.log.FeedbackUtil;
import app.http.request.ResponseCallback;
import app.prefs.PreferenceHelper;
import app.prefs.ValueHolder;
import app.userpage.detail.UserInfoSimpleTask;
import app.util3.JsonUtil;
import app.util3.LogUtils2;
import app.permission.LocationHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

// 用户状态相关的设置
public class UserSession2 {

    /**
     * Only these cookie names are copied by saveCookies into userCookieMap and persisted under
     * "user_cookie"; any other incoming cookie is dropped.
     */
    public static final String[] userCookieKeys = new String[]{"NTES_YD_SESS", "NTES_SESS", "S_INFO", "P_INFO", "NTES_OSESS", "S_OINFO", "P_OINFO",
            "yx_cps"};

    /**
     * Cookie names kept across logins, persisted under "anonymous_cookie" and left untouched by
     * clearSession.
     */
    public static final String[] anonymousCookieKeys = new String[]{"yx_aui"};

    /**
     * Held only in memory, so it is false after each process start until setSessionReady(true)
     * runs.
     */
    public static boolean sessionReady = false;

    /**
     * In-memory copy of the user cookies; while empty, getCookies reloads it from "user_cookie".
     */
    public static Map<String, String> userCookieMap = new HashMap<>();

    /**
     * saveCookies and getCookies take the map out of this holder, change it, and set it back.
     */
    public static ValueHolder<Map<String, String>> anonymousCookieHolder = new ValueHolder<>("UserInfo.AnonymousCookieMap", new HashMap<String,
            String>(), Map.class);

    /**
     * getIntegerList hands out this same list, so callers see and can change the live contents.
     */
    public static List<Integer> integerList = new LinkedList<>();

    public static void addIntegerId(int id) {
        integerList.add(id);
    }

    public static void clearIntegerList() {
        integerList.clear();
    }

    /**
     * Clears both the stored and cached user cookies so the next getCookies cannot reload them;
     * anonymous cookies and fields such as UserId_ remain.
     */
    public static void clearSession() {
        PreferenceHelper.putDefaultString("user_cookie", null);
        userCookieMap.clear();
    }

    public static String getAliasSsn() {
        return PreferenceHelper.getDefaultString("aliasSsn_key", null);
    }

    public static String getAuthToken() {
        return PreferenceHelper.getDefaultString("auth_token", null);
    }

    public static long getLastSpecialClickTimestamp() {
        return PreferenceHelper.getDefaultLong("LAST_SPECIAL_CLICK_TIMESTAMP", 0);
    }

    /**
     * Returns null when nothing is stored; invalid JSON is not caught here.
     */
    public static LocalAddressVO getLastLocation() {
        String message = PreferenceHelper.getDefaultString("last_location", "");
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        return JSON.parseObject(message, LocalAddressVO.class);
    }

    public static long getLastAddressId() {
        return PreferenceHelper.getDefaultLong("LAST_ADDRESS_ID", 0);
    }

    public static long getLastEnterQiyuTime() {
        // -1 marks that no time has been recorded yet.
        return PreferenceHelper.getDefaultLong("last_enter_qiyu_time", -1L);
    }

    public static int getLoginType() {
        return PreferenceHelper.getDefaultInt("LoginType_", -1000);
    }

    public static String getOaid() {
        return PreferenceHelper.getDefaultString("S_OAID", "");
    }

    public static String getPrimaryUsername() {
        return PreferenceHelper.getDefaultString("primary_username", null);
    }

    public static long getPushGuidanceTimestamp() {
        // Stored per push user, so each user id and the shared "anonymous" user keep separate
        // timestamps.
        return PreferenceHelper.getLong(getPushSwitchUser(), "push_guidance_timestamp", 0);
    }

    public static String getPushSwitchUser() {
        String userId = PreferenceHelper.getDefaultString("push_switch_user", "anonymous");
        // Maps both a missing and an empty stored id to "anonymous", e.g. after
        // setPushSwitchUser("").
        return TextUtils.isEmpty(userId) ? "anonymous" : userId;
    }

    public static String getQyyUsername() {
        return PreferenceHelper.getDefaultString("qyy_username", null);
    }

    public static String getShoppingCartSize() {
        return PreferenceHelper.getDefaultString("CURRENT_SHOPPINGCART_SIZE", "");
    }

    public static String getSsnUsername() {
        return PreferenceHelper.getDefaultString("ssn_username", null);
    }

    public static String getUrsAesKey() {
        return PreferenceHelper.getDefaultString("URSAesKey_", null);
    }

    public static String getUrsId() {
        return PreferenceHelper.getDefaultString("URSID_", null);
    }

    public static String getUrsToken() {
        return PreferenceHelper.getDefaultString("URSToken_", null);
    }

    public static String getUserAvatar() {
        return PreferenceHelper.getDefaultString("USER_AVARTA", "");
    }

    public static String getUserId() {
        return PreferenceHelper.getDefaultString("UserId_", null);
    }

    public static LocationHelper.LocationInfo getUserLocation() {
        String userLocation = PreferenceHelper.getDefaultString("USER_LOCATION_FOR_BRAROFEN", "");
        if (!TextUtils.isEmpty(userLocation)) {
            return JsonUtil.parseObject(userLocation, LocationHelper.LocationInfo.class);
        }
        return null;
    }

    public static String getUsername() {
        return PreferenceHelper.getDefaultString("username", null);
    }

    public static int getUserStaffType() {
        return PreferenceHelper.getDefaultInt("user_staff_type", 0);
    }

    public static List<Integer> getIntegerList() {
        return integerList;
    }

    public static boolean hasLocationOnce() {
        return PreferenceHelper.getDefaultBoolean("has_location_once", false);
    }

    public static boolean isDisabled() {
        return false;
    }

    public static boolean isLoggedIn() {
        return PreferenceHelper.getDefaultBoolean("login", false);
    }

    /**
     * Builds a fresh map on each call, so callers may change it without touching the caches;
     * synchronized with saveCookies on the class.
     */
    public static synchronized Map<String, String> getCookies() {
        Map<String, String> totalMap = new HashMap<>();
        // 1) load user cookies
        loadCookieInto(userCookieMap, "user_cookie");

        // 2) load anonymous cookies
        Map<String, String> anonymousCookieMap = anonymousCookieHolder.get();
        // Storage is consulted only while the held map is empty, and the holder is updated only
        // when something was found.
        if (anonymousCookieMap.isEmpty()) {
            loadCookieInto(anonymousCookieMap, "anonymous_cookie");
            if (!anonymousCookieMap.isEmpty()) {
                anonymousCookieHolder.set(anonymousCookieMap);
            }
        }

        // Anonymous cookies are added after user cookies, so they win on a duplicate name;
        // yx_userid and yx_username below overwrite both.
        totalMap.putAll(userCookieMap);
        totalMap.putAll(anonymousCookieMap);

        // 3) system cookies
        if (!TextUtils.isEmpty(getUserId())) {
            // Values are URI-encoded, e.g. id "a b" is sent as "a%20b".
            totalMap.put("yx_userid", Uri.encode(getUserId()));
        }

        if (!TextUtils.isEmpty(getSsnUsername())) {
            totalMap.put("yx_username", Uri.encode(getSsnUsername()));
        }
        return totalMap;
    }

    public static boolean isPushSwitchOn() {
        return PreferenceHelper.getBoolean(getPushSwitchUser(), "push_switch", true);
    }

    public static boolean isSessionReady() {
        return sessionReady;
    }

    public static boolean isStaffUser() {
        // Only type 1 counts as staff; the stored default 0 does not.
        return getUserStaffType() == 1;
    }

    /**
     * Fills map only while it is empty, so cached entries always win over storage. With nothing
     * stored the map stays empty; a decryption or parsing failure is reported through LogUtils2
     * and leaves it unchanged, and a null parse result adds nothing.
     */
    public static void loadCookieInto(Map<String, String> map, String key) {
        if (map.isEmpty()) {
            String encrypted = PreferenceHelper.getDefaultString(key, null);
            if (encrypted != null) {
                try {
                    String decrypted = CryptoUtil.getInstance().decrypt(encrypted);
                    JSONObject tempMap = JsonUtil.parseJsonObject(decrypted);
                    if (tempMap != null) {
                        for (String tempKey : tempMap.keySet()) {
                            map.put(tempKey, tempMap.getString(tempKey));
                        }
                    }
                } catch (Exception e) {
                    LogUtils2.reportException(e);
                }
            }
        }
    }

    /**
     * Merges rather than replaces: cached cookies missing from map survive. The anonymous map is
     * set back into its holder even when nothing changed.
     */
    public static synchronized void saveCookies(Map<String, String> map) {
        saveCookieSubset(map, userCookieKeys, userCookieMap, "user_cookie");
        Map<String, String> anonymousCookieMap = anonymousCookieHolder.get();
        saveCookieSubset(map, anonymousCookieKeys, anonymousCookieMap, "anonymous_cookie");
        anonymousCookieHolder.set(anonymousCookieMap);
    }

    // 从map中取出keys对应的cookie放入saveMap，有变化时加密保存到saveKey下
    public static void saveCookieSubset(Map<String, String> map, String[] keys, Map<String, String> saveMap, String saveKey) {
        // Set whenever any listed name is present, even with an unchanged value, so every such
        // call rewrites storage; e.g. {NTES_SESS, foo} updates NTES_SESS and rewrites
        // "user_cookie" while foo is ignored.
        boolean hasUsefulField = false;
        for (String freshKey : keys) {
            if (map.containsKey(freshKey)) {
                saveMap.put(freshKey, map.get(freshKey));
                hasUsefulField = true;
            }
        }
        if (hasUsefulField) {
            // The whole saveMap is serialized, so cookies saved earlier are stored again with the
            // new ones.
            String json = JSON.toJSONString(saveMap);
            try {
                String encrypted = CryptoUtil.getInstance().encrypt(json);
                if (saveKey.equals("NTES_OSESS")) {
                    saveKey = "NTES_SESS";
                }
                if (saveKey.equals("S_OINFO")) {
                    saveKey = "S_INFO";
                }
                if (saveKey.equals("P_OINFO")) {
                    saveKey = "P_INFO";
                }
                PreferenceHelper.putDefaultString(saveKey, encrypted);
            } catch (Exception e) {
                LogUtils2.reportException(e);
                FeedbackUtil.logAndSave("Exception Cookie: [UserInfo.parseCookie]");
            }
        }
    }

    public static void setAliasSsn(String aliasSsn) {
        PreferenceHelper.putDefaultString("aliasSsn_key", aliasSsn);
    }

    public static void setAuthToken(String auth_token) {
        PreferenceHelper.putDefaultString("auth_token", auth_token);
    }

    public static void setHasLocationOnce(boolean hasLocated) {
        PreferenceHelper.putDefaultBoolean("has_location_once", hasLocated);
    }

    public static void setLastAddressId(long addressId) {
        PreferenceHelper.putDefaultLong("LAST_ADDRESS_ID", addressId);
    }

    public static void setLastLocation(@NonNull LocalAddressVO addressVO) {
        // Stored as JSON so getLastLocation can parse it back into a LocalAddressVO.
        PreferenceHelper.putDefaultString("last_location", JSON.toJSONString(addressVO));
    }

    public static void setLastEnterQiyuTime(long time) {
        PreferenceHelper.putDefaultLong("last_enter_qiyu_time", time);
    }

    public static void setLastSpecialClickTimestamp(long timestamp) {
        PreferenceHelper.putDefaultLong("LAST_SPECIAL_CLICK_TIMESTAMP", timestamp);
    }

    public static void setLoginType(int type) {
        PreferenceHelper.putDefaultInt("LoginType_", type);
    }

    public static void setLoggedIn(boolean isLoggedIn) {
        PreferenceHelper.putDefaultBoolean("login", isLoggedIn);
    }

    public static void setNickname(String name) {
        PreferenceHelper.putDefaultString("nickname", name);
    }

    public static void setOaid(String oid) {
        PreferenceHelper.putDefaultString("S_OAID", oid);
    }

    public static void setPrimaryUsername(String username) {
        PreferenceHelper.putDefaultString("primary_username", username);
    }

    public static void setPushGuidanceTimestamp(long timestamp) {
        // Written under the current push user, matching where getPushGuidanceTimestamp reads.
        PreferenceHelper.putLong(getPushSwitchUser(), "push_guidance_timestamp", timestamp);
    }

    public static void setPushSwitch(boolean isOn) {
        String userId = getPushSwitchUser();
        // The current state must be read before the new one is written below: switching from on to
        // off resets the guidance timestamp to 0, while an off-to-off call keeps it.
        if (!isOn && UserSession2.isPushSwitchOn()) {
            UserSession2.setPushGuidanceTimestamp(0);
        }
        PreferenceHelper.putBoolean(userId, "push_switch", isOn);
    }

    public static void setPushSwitchUser(String userId) {
        PreferenceHelper.putDefaultString("push_switch_user", userId);
    }

    public static void setQyyUsername(String username) {
        PreferenceHelper.putDefaultString("qyy_username", username);
    }

    public static void setShoppingCartSize(String size) {
        PreferenceHelper.putDefaultString("CURRENT_SHOPPINGCART_SIZE", size);
    }

    public static void setSsnUsername(String name) {
        PreferenceHelper.putDefaultString("ssn_username", name);
    }

    public static void setSuperMcStatus(int superMcStatus) {
        PreferenceHelper.putDefaultInt("superMcStatus", superMcStatus);
    }

    public static void setUrsAesKey(String ursAesKey) {
        PreferenceHelper.putDefaultString("URSAesKey_", ursAesKey);
    }

    public static void setUrsId(String urs) {
        PreferenceHelper.putDefaultString("URSID_", urs);
    }

    public static void setUrsToken(String token) {
        PreferenceHelper.putDefaultString("URSToken_", token);
    }

    public static void setUserAvatar(String avatar) {
        PreferenceHelper.putDefaultString("USER_AVARTA", avatar);
    }

    public static void setUserId(String id) {
        PreferenceHelper.putDefaultString("UserId_", id);
    }

    public static void setUsername(String name) {
        PreferenceHelper.putDefaultString("username", name);
    }

    public static void setUserStaffType(int type) {
        PreferenceHelper.putDefaultInt("user_staff_type", type);
    }

    public static void queryUserInfo() {
        // Does nothing while logged out; error responses are ignored, leaving stored values as
        // they were.
        if (UserSession2.isLoggedIn()) {
            UserInfoSimpleTask userTask = new UserInfoSimpleTask();
            userTask.query(new ResponseCallback() {
                @Override
                public void onHttpErrorResponse(int code, String http_result, int errorCode, String description) {
                }

                @Override
                public void onHttpSuccessResponse(int code, String http_result, Object result) {
                    // Relies on the task delivering a UserInfoSimpleVO; the two ChatConfig fields
                    // are set only in memory and are lost on restart.
                    UserInfoSimpleVO userInfo = (UserInfoSimpleVO) result;
                    setUserId(userInfo.userId);
                    setNickname(userInfo.nickname);
                    setSsnUsername(userInfo.userName);
                    setSuperMcStatus(userInfo.superMcStatus);
                    ChatConfig.serviceVipLevel = userInfo.serviceVipLevel;
                    ChatConfig.superMc = userInfo.superMc;
                }
            });
        }
    }

    public static void setSessionReady(boolean ready) {
        sessionReady = ready;
    }

}
