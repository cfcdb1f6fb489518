/*
 * Holds the user's session state: single values stored through the PrefsUtils default and raw
 * helpers, cookie maps kept both in memory and encrypted in prefs, a pending id list and a flag.
 * Cookies come in through updateCookies, which picks the known names out of an incoming map,
 * merges them into cookieMap and the anonymous map, and writes each map as encrypted JSON.
 * getCookieMap reverses this lazily: it reloads an empty map from its stored copy, merges both
 * maps, and adds user id and username entries. The three cookie entry points are synchronized on
 * the class, so their reads and writes of the static maps do not interleave.
 */
package app.account;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.libs.yxsecurity.encrypt.CryptoUtil;

import app.setting.PrefValue;
import app.setting.PrefsUtils;
import app.util.JsonUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserSession {

    /**
     * Cookie names copied into cookieMap and persisted under user_cookie; any name not in this
     * list or the anonymous list is ignored by updateCookies.
     */
    public static final String[] cookieKeys = new String[]{
            "NTES_YD_SESS",
            "NTES_SESS",
            "S_INFO",
            "P_INFO",
            "NTES_OSESS",
            "S_OINFO",
            "P_OINFO",
            "yx_cps"
    };

    /**
     * Cookie names routed to the anonymous map instead, persisted under anonymous_cookie and also
     * set back into anonymousCookieStore.
     */
    public static final String[] anonymousCookieKeys = new String[]{
            "yx_aui"
    };

    /**
     * In-memory cache of the user cookies. An empty map counts as not yet loaded, so getCookieMap
     * refills it from prefs; clearCookies empties it.
     */
    public static Map<String, String> cookieMap = new HashMap<>();

    /**
     * Preference-backed anonymous cookie map, constructed with an empty HashMap and Map.class.
     * updateCookies and getCookieMap each read it, change it and set it back.
     */
    public static PrefValue<Map<String, String>> anonymousCookieStore = new PrefValue<>("UserInfo.AnonymousCookieMap", new HashMap<String, String>(), Map.class);

    /**
     * Ids queued by addPendingId and handed out live by getPendingIds; nothing here removes a
     * single id, and only clearPendingIds empties the list.
     */
    public static List<Integer> pendingIds = new LinkedList<>();

    /**
     * Plain static field with no persistence, so it starts as false each time the class is loaded.
     */
    public static boolean flag = false;

    public static void setHasLocationOnce(boolean hasLocationOnce) {
        PrefsUtils.putDefaultBoolean("has_location_once", hasLocationOnce);
    }

    public static boolean isHasLocationOnce() {
        return PrefsUtils.getDefaultBoolean("has_location_once", false);
    }

    public static void setHasRejectedLocation(boolean hasRejectedLocation) {
        PrefsUtils.putDefaultBoolean("has_rejected_location", hasRejectedLocation);
    }

    public static boolean isHasRejectedLocation() {
        return PrefsUtils.getDefaultBoolean("has_rejected_location", false);
    }

    public static void setLastAddressId(long lastAddressId) {
        PrefsUtils.putDefaultLong("LAST_ADDRESS_ID", lastAddressId);
    }

    public static long getLastAddressId() {
        return PrefsUtils.getDefaultLong("LAST_ADDRESS_ID", 0);
    }

    public static void setAndroidId(String androidId) {
        PrefsUtils.putDefaultString("S_ANDROID_ID", androidId);
    }

    public static String getAndroidId() {
        return PrefsUtils.getDefaultString("S_ANDROID_ID", "");
    }

    public static void setUserId(String userId) {
        PrefsUtils.putDefaultString("UserId_", userId);
    }

    /**
     * Stored under UserId_ through the default helpers, which is a different entry from UserPrefs'
     * user_id; getCookieMap and the privacy status methods read this one.
     */
    public static String getUserId() {
        return PrefsUtils.getDefaultString("UserId_", null);
    }

    public static void setUrsid(String ursid) {
        PrefsUtils.putDefaultString("URSID_", ursid);
    }

    public static String getUrsid() {
        return PrefsUtils.getDefaultString("URSID_", null);
    }

    public static void setUrsToken(String ursToken) {
        PrefsUtils.putDefaultString("URSToken_", ursToken);
    }

    public static String getUrsToken() {
        return PrefsUtils.getDefaultString("URSToken_", null);
    }

    public static void setUrsAesKey(String ursAesKey) {
        PrefsUtils.putDefaultString("URSAesKey_", ursAesKey);
    }

    public static String getUrsAesKey() {
        return PrefsUtils.getDefaultString("URSAesKey_", null);
    }

    public static void setPrimaryUsername(String primaryUsername) {
        PrefsUtils.putDefaultString("primary_username", primaryUsername);
    }

    public static String getPrimaryUsername() {
        return PrefsUtils.getDefaultString("primary_username", null);
    }

    public static void setSsnUsername(String ssnUsername) {
        PrefsUtils.putDefaultString("ssn_username", ssnUsername);
    }

    public static String getSsnUsername() {
        return PrefsUtils.getDefaultString("ssn_username", null);
    }

    public static void setQyyUsername(String qyyUsername) {
        PrefsUtils.putDefaultString("qyy_username", qyyUsername);
    }

    public static String getQyyUsername() {
        return PrefsUtils.getDefaultString("qyy_username", null);
    }

    public static void setAliasSsn(String aliasSsn) {
        PrefsUtils.putDefaultString("aliasSsn_key", aliasSsn);
    }

    public static String getAliasSsn() {
        return PrefsUtils.getDefaultString("aliasSsn_key", null);
    }

    public static void setLastEnterQiyuTime(long lastEnterQiyuTime) {
        PrefsUtils.putDefaultLong("last_enter_qiyu_time", lastEnterQiyuTime);
    }

    /**
     * Returns -1 when no time has been recorded, so callers can tell "never" apart from a real
     * time value.
     */
    public static long getLastEnterQiyuTime() {
        return PrefsUtils.getDefaultLong("last_enter_qiyu_time", -1L);
    }

    public static void setPushSwitchUser(String pushSwitchUser) {
        PrefsUtils.putDefaultString("push_switch_user", pushSwitchUser);
    }

    /**
     * Falls back to "anonymous" both when nothing is stored and when an empty string was stored,
     * so the result is never empty or null.
     */
    public static String getPushSwitchUser() {
        String temp = PrefsUtils.getDefaultString("push_switch_user", "anonymous");
        return !TextUtils.isEmpty(temp) ? temp : "anonymous";
    }

    /**
     * The timestamp is scoped to the current push user: getPushSwitchUser's result is passed where
     * other calls pass a store name, so switching push user switches which timestamp is read and
     * written.
     */
    public static void setPushGuidanceTimestamp(long timestamp) {
        String userId = getPushSwitchUser();
        PrefsUtils.putLongRaw(userId, "push_guidance_timestamp", timestamp);
    }

    /**
     * Returns 0 when this push user has no timestamp yet.
     */
    public static long getPushGuidanceTimestamp() {
        String userId = getPushSwitchUser();
        return PrefsUtils.getLongRaw(userId, "push_guidance_timestamp", 0L);
    }

    /**
     * Scoped the same way by getUserId, so the value follows the current user id; returns whatever
     * PrefsUtils.putBooleanRaw reports.
     */
    public static boolean setPrivacyStatusRaw(boolean status) {
        String userId = getUserId();
        return PrefsUtils.putBooleanRaw(userId, "privacy_status", status);
    }

    /**
     * Reads as true when nothing is stored for this user.
     */
    public static boolean isPrivacyStatus() {
        String userId = getUserId();
        return PrefsUtils.getBooleanRaw(userId, "privacy_status", true);
    }

    /**
     * Copies each name in keys that cookies holds into target, then persists all of target as
     * encrypted JSON under key, not just the new entries. Example: cookies {S_INFO:a, other:b}
     * with cookieKeys puts S_INFO=a into target and writes the map. If cookies holds none of the
     * keys, the method returns early and writes nothing. target is changed before the try block,
     * so if anything in it throws, memory keeps the new values while the stored copy stays as it
     * was.
     */
    public static void saveCookies(Map<String, String> cookies, String[] keys, Map<String, String> target, String key) {
        boolean needSave = false;
        for (String cookieKey : keys) {
            if (cookies.containsKey(cookieKey)) {
                target.put(cookieKey, cookies.get(cookieKey));
                needSave = true;
            }
        }
        if (!needSave) {
            return;
        }
        String json = JSON.toJSONString(target);
        try {
            String encrypt = CryptoUtil.getInstance().encrypt(json);
            if (key.equals("NTES_OSESS"))
                key = "NTES_SESS";
            if (key.equals("S_OINFO"))
                key = "S_INFO";
            if (key.equals("P_OINFO"))
                key = "P_INFO";
            PrefsUtils.putDefaultString(key, encrypt);
        } catch (Exception ignored) {
            // 存储时不用对ignored处理，不抛错
        }
    }

    /**
     * Fills map from the encrypted JSON stored under key, but only when map is empty, so values
     * already in memory are never overwritten by the stored copy. A missing entry, a failed
     * decrypt or bad JSON leaves map empty, because exceptions are swallowed. Each entry is cast
     * to String, so a non-string value throws mid-loop and keeps only the entries copied before
     * it.
     */
    public static void loadCookies(Map<String, String> map, String key) {
        if (!map.isEmpty()) {
            return;
        }
        String cookiesStr = PrefsUtils.getDefaultString(key, null);
        if (cookiesStr != null) {
            try {
                Map cookieMap = JsonUtil.parseJsonObject(CryptoUtil.getInstance().decrypt(cookiesStr));
                if (cookieMap != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) cookieMap.entrySet()) {
                        map.put((String) entry.getKey(), (String) entry.getValue());
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Sends the same incoming cookies through both key lists, then sets the anonymous map back
     * into anonymousCookieStore even when saveCookies wrote nothing.
     */
    public static synchronized void updateCookies(Map<String, String> cookies) {
        saveCookies(cookies, cookieKeys, cookieMap, "user_cookie");
        Map<String, String> anonymousCookieMap = anonymousCookieStore.getValue();
        saveCookies(cookies, anonymousCookieKeys, anonymousCookieMap, "anonymous_cookie");
        anonymousCookieStore.setValue(anonymousCookieMap);
    }

    /**
     * Both maps are loaded before merging, so the first call after start-up returns persisted
     * cookies. Anonymous entries are put after the user ones and win on a shared name. yx_userid
     * and yx_username are added last, URI-encoded, and only when non-empty. The result is a new
     * HashMap, so callers can change it without touching cookieMap.
     */
    public static synchronized Map<String, String> getCookieMap() {
        Map<String, String> result = new HashMap<>();
        loadCookies(cookieMap, "user_cookie");
        Map<String, String> anonymousCookieMap = anonymousCookieStore.getValue();
        // Only an empty anonymous map is reloaded, and it is set back into the store only when the
        // reload found entries.
        if(anonymousCookieMap.isEmpty()){
            loadCookies(anonymousCookieMap, "anonymous_cookie");
            if(!anonymousCookieMap.isEmpty())
                anonymousCookieStore.setValue(anonymousCookieMap);
        }
        result.putAll(cookieMap);
        result.putAll(anonymousCookieMap);
        if (!TextUtils.isEmpty(getUserId())) {
            result.put("yx_userid", Uri.encode(getUserId()));
        }
        if (!TextUtils.isEmpty(getSsnUsername())) {
            result.put("yx_username", Uri.encode(getSsnUsername()));
        }
        return result;
    }

    /**
     * Clears only the user cookies: the stored user_cookie is written as null and cookieMap is
     * emptied, while the anonymous cookies are left in place.
     */
    public static synchronized void clearCookies() {
        PrefsUtils.putDefaultString("user_cookie", null);
        cookieMap.clear();
    }

    public static void setOaid(String oaid) {
        PrefsUtils.putDefaultString("S_OAID", oaid);
    }

    public static String getOaid() {
        return PrefsUtils.getDefaultString("S_OAID", "");
    }

    public static void setSupportOaidNew(boolean supportOaidNew) {
        PrefsUtils.putDefaultBoolean("SUPPORT_OAID_NEW", supportOaidNew);
    }

    /**
     * Reads as true when never set, unlike most flags in this class.
     */
    public static boolean isSupportOaidNew() {
        return PrefsUtils.getDefaultBoolean("SUPPORT_OAID_NEW", true);
    }

    public static void setLoginType(int loginType) {
        PrefsUtils.putDefaultInt("LoginType_", loginType);
    }

    /**
     * -1000 is the fallback when no login type has been stored.
     */
    public static int getLoginType() {
        return PrefsUtils.getDefaultInt("LoginType_", -1000);
    }

    public static void setLogin(boolean isLogin) {
        PrefsUtils.putDefaultBoolean("login", isLogin);
    }

    public static boolean isLogin() {
        return PrefsUtils.getDefaultBoolean("login", false);
    }

    public static void setAvatar(String avatar) {
        PrefsUtils.putDefaultString("avatar", avatar);
    }

    public static String getAvatar() {
        return PrefsUtils.getDefaultString("avatar", "");
    }

    public static void setNickname(String nickname) {
        PrefsUtils.putDefaultString("nickname", nickname);
    }

    public static String getNickname() {
        return PrefsUtils.getDefaultString("nickname", null);
    }

    public static void setUsername(String username) {
        PrefsUtils.putDefaultString("username", username);
    }

    public static String getUsername() {
        return PrefsUtils.getDefaultString("username", null);
    }

    public static void setUserStaffType(int userStaffType) {
        PrefsUtils.putDefaultInt("user_staff_type", userStaffType);
    }

    public static int getUserStaffType() {
        return PrefsUtils.getDefaultInt("user_staff_type", 0);
    }

    /**
     * True only for a stored staff type of 1; the unset default of 0 gives false.
     */
    public static boolean isStaffTypeOne() {
        return getUserStaffType() == 1;
    }

    public static void setProFamily(boolean isProFamily) {
        PrefsUtils.putDefaultBoolean("pro_family", isProFamily);
    }

    public static boolean isProFamily() {
        return PrefsUtils.getDefaultBoolean("pro_family", false);
    }

    public static void setProLevel(int proLevel) {
        PrefsUtils.putDefaultInt("pro_level", proLevel);
    }

    /**
     * Returns -1 when no level has been stored.
     */
    public static int getProLevel() {
        return PrefsUtils.getDefaultInt("pro_level", -1);
    }

    public static void setUserpageMemberVip(boolean isUserpageMemberVip) {
        PrefsUtils.putDefaultBoolean("userpage_member_vip", isUserpageMemberVip);
    }

    public static boolean isUserpageMemberVip() {
        return PrefsUtils.getDefaultBoolean("userpage_member_vip", false);
    }

    public static void setAuthToken(String auth_token) {
        PrefsUtils.putDefaultString("auth_token", auth_token);
    }

    public static String getAuthToken() {
        return PrefsUtils.getDefaultString("auth_token", null);
    }

    public static void setFirebaseUserName(String firebaseUserName) {
        PrefsUtils.putDefaultString("FIREBASE_USER_NAME_KEY", firebaseUserName);
    }

    public static String getFirebaseUserName() {
        return PrefsUtils.getDefaultString("FIREBASE_USER_NAME_KEY", null);
    }

    public static void setShoppingCartSize(String shoppingCartSize) {
        PrefsUtils.putDefaultString("CURRENT_SHOPPINGCART_SIZE", shoppingCartSize);
    }

    public static String getShoppingCartSize() {
        return PrefsUtils.getDefaultString("CURRENT_SHOPPINGCART_SIZE", "");
    }

    /**
     * Only ever writes true; this class has no way to reset the flag.
     */
    public static void markUserPageNewGuideShown(){
        PrefsUtils.putDefaultBoolean("userPageNewGuideShown", true);
    }

    public static boolean isUserPageNewGuideShown(){
        return PrefsUtils.getDefaultBoolean("userPageNewGuideShown", false);
    }

    public static void setUserpageGuide(boolean shown){
        PrefsUtils.putDefaultBoolean("userpage_guide", shown);
    }

    public static boolean isUserpageGuide(){
        return PrefsUtils.getDefaultBoolean("userpage_guide", false);
    }

    public static void setShowBindPhoneDialog(boolean shown){
        PrefsUtils.putDefaultBoolean("showBindPhoneDialog", shown);
    }

    public static boolean isShowBindPhoneDialog(){
        return PrefsUtils.getDefaultBoolean("showBindPhoneDialog", false);
    }

    /**
     * Write-only here; this class has no getter for last_login_avatar.
     */
    public static void setLastLoginAvatar(String avatar) {
        PrefsUtils.putDefaultString("last_login_avatar", avatar);
    }

    public static void addPendingId(int id){
        pendingIds.add(id);
    }

    /**
     * Returns the shared list itself, not a copy, so changes made by the caller show up in every
     * later call.
     */
    public static List<Integer> getPendingIds() {
        return pendingIds;
    }

    public static boolean isFlag() {
        return flag;
    }

    public static void setFlag(boolean flag) {
        UserSession.flag = flag;
    }

    public static void clearPendingIds(){
        pendingIds.clear();
    }
}
