/*
 * Static facade over PrefsUtils' default preference store that keeps app-wide flags, counters,
 * timestamps, ids and JSON text under fixed string keys. Each getter passes its own fallback, so
 * an absent key yields that value: true for several switches, null or "" for strings, and set
 * numbers such as 5, 3, 1 or -1. Structured values are written as fastjson strings and read back
 * through JsonUtil.parseObject, with TimeModel wrapping the scan channel together with its save
 * time. All methods are static and the class holds no instance state; two static booleans live
 * only in memory.
 */
package com.netease.talnolor.db.talnolor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.libs.neimodel.BaseModel;

import app.util.JsonUtil;

import app.setting.PrefsUtils;
import com.netease.talnolor.module.home.newrecommend.model.HomeRcmdFrequencyVO;
import com.netease.yanxuan.module.home.recommend.model.RoofFrequencyModel;

public class GlobalInfo {

    /**
     * Envelope pairing a stored value with the wall-clock milliseconds at which it was saved;
     * saveScanChannel fills both public fields and fastjson serializes them together.
     */
    public static class TimeModel extends BaseModel {
        public long timestamp;
        /**
         * saveScanChannel puts a String here, but the declared type is Object, so readers of
         * getScanChannel cast the value themselves.
         */
        public Object data;
    }

    public static boolean isStoredFlag() {
        return storedFlag;
    }

    public static void setStoredFlag(boolean storedFlag) {
        GlobalInfo.storedFlag = storedFlag;
    }

    /**
     * storedFlag and spareFlag are plain statics, not preferences, so both start false whenever
     * the class loads in a new process; storedFlag is public and can also be written directly,
     * bypassing setStoredFlag.
     */
    public static boolean storedFlag;
    public static boolean spareFlag;

    /**
     * Each constant names one stored entry; changing a string value leaves data saved under the
     * old key unreachable on existing installs.
     */
    private static final String EXCHANGE_SWITCH = "exchange_switch";
    private static final String FREE_SHIPPING_CLICK = "free_shipping_click";
    private static final String POINT_CLICK = "point_click";
    private static final String SCAN_CHANNEL = "scan_channel";
    private static final String REWARD_CLICK = "reward_click";
    private static final String KEY_PRIVACY_VERSION = "key_privacy_version";
    private static final String KEY_PRIVACY_TOURIST = "key_privacy_tourist";
    private static final String SEARCH_HISTORY_RECORD = "search_history_record";
    private static final String ORDER_COMMENT_DATA = "order_comment_data";
    private static final String ORDER_GIFT_SHARE_TIP_NEED_SHOW = "order_gift_share_tip_need_show";
    private static final String HOME_PRIVACY_FLAG = "home_privacy_flag";
    private static final String ORDER_SEARCH_RECORD = "order_search_record";
    private static final String GOODS_TOPIC_POP_FREQUENCY = "goods_topic_pop_frequency";
    private static final String LAST_GOODS_TOPIC_STAMP = "last_goods_topic_stamp";
    private static final String WELCOME_VERSION = "welcome_version";
    private static final String KEY_BACK_TO_INDEX_REFRESH_INTERVAL = "key_back_to_index_refresh_interval";
    private static final String KEY_SHOW_GUESSLIKE_GUIDE = "key_show_guesslike_guide";
    private static final String KEY_SHOW_CATEGORY_GUIDE = "key_show_category_guide";
    private static final String KEY_SHOW_HOME_GUIDE = "key_show_home_guide";
    private static final String KEY_BAN_SET_LAUNCHER_ICON = "key_ban_set_launcher_icon";
    private static final String KEY_MSG_CENTER_DIALOG = "key_msg_center_dialog";
    private static final String KEY_SET_LAUNCHER_ICON_DEFAULT_DIALOG_SHOWN = "key_set_launcher_icon_default_dialog_shown";
    private static final String KEY_SET_LAUNCHER_ICON_PRO_DIALOG_SHOWN = "key_set_launcher_icon_pro_dialog_shown";
    private static final String KEY_SET_LAUNCHER_ICON_PRO_UID = "key_set_launcher_icon_pro_uid";
    private static final String KEY_USER_SET_DEFAULT_LAUNCHER_ICON = "key_user_set_default_launcher_icon";
    private static final String INSTALL_CHANNEL = "install_channel";
    private static final String STATUS_BAR_SWITCH = "status_bar_switch";
    private static final String KEY_INDEX_REQ_RCMD_INTV = "key_index_req_rcmd_intv";
    private static final String ITEM_SHARE_LAST_SHOW_TIMES = "item_share_last_show_times";
    private static final String ITEM_SHARE_LAST_SHOW_START_OF_DAY = "item_share_last_show_start_of_day";
    private static final String ITEM_SHARE_POP_LIMIT = "item_share_pop_limit";
    private static final String KEY_DELIVERY_DIALOG = "key_delivery_dialog";
    private static final String SPLASH_GUIDE_FLAG = "splash_guide_flag";
    private static final String KEY_USERPAGE_PRO_FATIGUE = "key_userpage_pro_fatigue";
    private static final String KEY_READ_SUBSCRIBE = "key_read_subscribe";
    private static final String KEY_STAT_ID = "key_stat_id";
    private static final String KEY_REBATE_SHARE_VO = "key_rebate_share_vo";
    private static final String KEY_INVITE_FRIEND_CLICK = "key_invite_friend_click";
    private static final String KEY_COMMENT_CONFIG = "key_comment_config";
    private static final String KEY_QUHUA_LAST_VERSION = "key_quhua_last_version";
    private static final String KEY_QUHUA_CLICKED = "key_quhua_clicked";
    private static final String KEY_DEVICE_ID = "key_device_id";
    private static final String KEY_GUESS_LIKE_FREQUENCY = "key_guess_like_frequency";
    private static final String KEY_QIYU_INIT_FAIL_COUNT = "key_qiyu_init_fail_count";
    private static final String KEY_DLTJ_VERSION = "key_dltj_version";
    private static final String KEY_VIVO_PUSH_TOKEN = "key_vivo_push_token";
    private static final String KEY_ROOF_SHOW_RECORD = "key_roof_show_record";
    private static final String KEY_REBATE_SHARE_SHOW_TIME = "key_rebate_share_show_time";
    private static final String KEY_REBATE_SHARE_SHOW_LAST_TIME = "key_rebate_share_show_last_time";
    private static final String KEY_LAST_PAY_METHOD_KEY_ID = "key_last_pay_method_key_id";
    private static final String KEY_HOME_LATEST_ACTIVITY_ID = "key_home_latest_activity_id";
    private static final String KEY_SHARE_CONFIG_JSON = "key_share_config_json";
    private static final String KEY_SUBSCRIBE_ENABLED = "key_subscribe_enabled";

    public static boolean isExchangeSwitch() {
        // Defaults to true, so the switch reads as on until false has been stored.
        return PrefsUtils.getDefaultBoolean(EXCHANGE_SWITCH, true);
    }

    public static void setExchangeSwitch(boolean exchangeSwitch) {
        PrefsUtils.putDefaultBoolean(EXCHANGE_SWITCH, exchangeSwitch);
    }

    public static boolean isFreeShippingClick() {
        // False until true is stored; the other click flags in this class follow the same
        // default-false pattern.
        return PrefsUtils.getDefaultBoolean(FREE_SHIPPING_CLICK, false);
    }

    public static void setFreeShippingClick(boolean freeShippingClick) {
        PrefsUtils.putDefaultBoolean(FREE_SHIPPING_CLICK, freeShippingClick);
    }

    public static boolean isPointClick() {
        return PrefsUtils.getDefaultBoolean(POINT_CLICK, false);
    }

    public static void setPointClick(boolean point) {
        PrefsUtils.putDefaultBoolean(POINT_CLICK, point);
    }

    /**
     * Writes a caller-chosen key into the same store as the named accessors, so
     * putString("install_channel", x) would overwrite what getInstallChannel returns.
     */
    public static void putString(String key, String value) {
        PrefsUtils.putDefaultString(key, value);
    }

    public static String getString(String key) {
        // Returns null when the key is absent, unlike getOrderSearchRecord, which falls back to an
        // empty string.
        return PrefsUtils.getDefaultString(key, null);
    }

    public static void saveScanChannel(String channel) {
        // TextUtils.isEmpty treats both null and "" as empty; that case goes to removeRaw with the
        // store name "TalnoLor" instead of saving an envelope.
        if (TextUtils.isEmpty(channel)) {
            PrefsUtils.removeRaw("TalnoLor", SCAN_CHANNEL);
        } else {
            TimeModel timeModel = new TimeModel();
            timeModel.data = channel;
            // The timestamp is taken at save time, so a reader can age the channel by comparing it
            // with System.currentTimeMillis().
            timeModel.timestamp = System.currentTimeMillis();
            PrefsUtils.putDefaultString(SCAN_CHANNEL, JSON.toJSONString(timeModel));
        }
    }

    public static TimeModel getScanChannel() {
        // Parses whatever string sits under the key into a TimeModel, whose data holds the saved
        // channel and timestamp its save time.
        return JsonUtil.parseObject(PrefsUtils.getDefaultString(SCAN_CHANNEL, null), TimeModel.class);
    }


    public static String getSearchHistoryRecord() {
        // Null when nothing is stored; the string is opaque here and its internal format belongs
        // to callers.
        return PrefsUtils.getDefaultString(SEARCH_HISTORY_RECORD, null);
    }
    public static void setSearchHistoryRecord(String record) {
        // Stores the string as given, replacing the whole previous record rather than appending to
        // it.
        PrefsUtils.putDefaultString(SEARCH_HISTORY_RECORD, record);
    }

    public static String getOrderSearchRecord() {
        // Falls back to "" rather than null, so callers can use the result without a null check;
        // getOrderCommentData does the same.
        return PrefsUtils.getDefaultString(ORDER_SEARCH_RECORD, "");
    }

    public static void setOrderSearchRecord(String record) {
        PrefsUtils.putDefaultString(ORDER_SEARCH_RECORD, record);
    }

    public static String getOrderCommentData() {
        return PrefsUtils.getDefaultString(ORDER_COMMENT_DATA, "");
    }

    public static void setOrderCommentData(String data) {
        // Replaces any earlier comment data in one write.
        PrefsUtils.putDefaultString(ORDER_COMMENT_DATA, data);
    }

    public static boolean isRewardClick() {
        return PrefsUtils.getDefaultBoolean(REWARD_CLICK, false);
    }

    public static void setRewardClick(boolean reward) {
        PrefsUtils.putDefaultBoolean(REWARD_CLICK, reward);
    }

    public static int getWelcomeVersion() {
        // Returns -1 while nothing is stored under the key.
        return PrefsUtils.getDefaultInt(WELCOME_VERSION, -1);
    }

    public static int getPrivacyVersion() {
        // Falls back to 5 when unset, so a fresh install reports 5 rather than 0.
        return PrefsUtils.getDefaultInt(KEY_PRIVACY_VERSION, 5);
    }

    public static void setPrivacyVersion(int privacyVersion) {
        // Once stored, this value replaces the fallback of 5 for every later read.
        PrefsUtils.putDefaultInt(KEY_PRIVACY_VERSION, privacyVersion);
    }

    public static boolean isPrivacyTourist() {
        return PrefsUtils.getDefaultBoolean(KEY_PRIVACY_TOURIST, false);
    }

    public static void setPrivacyTourist(boolean privacyTourist) {
        PrefsUtils.putDefaultBoolean(KEY_PRIVACY_TOURIST, privacyTourist);
    }

    public static boolean isHomePrivacyFlag() {
        return PrefsUtils.getDefaultBoolean(HOME_PRIVACY_FLAG, false);
    }

    public static void setHomePrivacyFlag(boolean homePrivacyFlag) {
        PrefsUtils.putDefaultBoolean(HOME_PRIVACY_FLAG, homePrivacyFlag);
    }

    public static long getGoodsTopicPopFrequency() {
        // Defaults to 1L when unset; it is stored next to the goods-topic stamp below, which
        // defaults to 0L.
        return PrefsUtils.getDefaultLong(GOODS_TOPIC_POP_FREQUENCY, 1L);
    }

    public static void setGoodsTopicPopFrequency(long frequency) {
        PrefsUtils.putDefaultLong(GOODS_TOPIC_POP_FREQUENCY, frequency);
    }

    public static long getLastGoodsTopicStamp() {
        // 0L means no stamp has been stored yet.
        return PrefsUtils.getDefaultLong(LAST_GOODS_TOPIC_STAMP, 0L);
    }

    public static void setLastGoodsTopicStamp(long stamp) {
        PrefsUtils.putDefaultLong(LAST_GOODS_TOPIC_STAMP, stamp);
    }

    public static void setBackToIndexRefreshInterval(int intervalTime) {
        PrefsUtils.putDefaultInt(KEY_BACK_TO_INDEX_REFRESH_INTERVAL, intervalTime);
    }

    public static int getBackToIndexRefreshInterval() {
        // 0 until setBackToIndexRefreshInterval stores a value.
        return PrefsUtils.getDefaultInt(KEY_BACK_TO_INDEX_REFRESH_INTERVAL, 0);
    }

    public static boolean isShowGuesslikeGuide() {
        return PrefsUtils.getDefaultBoolean(KEY_SHOW_GUESSLIKE_GUIDE, false);
    }

    public static void setShowGuesslikeGuide(boolean isShow) {
        PrefsUtils.putDefaultBoolean(KEY_SHOW_GUESSLIKE_GUIDE, isShow);
    }

    public static boolean isShowCategoryGuide() {
        return PrefsUtils.getDefaultBoolean(KEY_SHOW_CATEGORY_GUIDE, false);
    }

    public static void setShowCategoryGuide(boolean isShow) {
        PrefsUtils.putDefaultBoolean(KEY_SHOW_CATEGORY_GUIDE, isShow);
    }

    public static boolean isShowHomeGuide() {
        return PrefsUtils.getDefaultBoolean(KEY_SHOW_HOME_GUIDE, false);
    }

    public static void setShowHomeGuide(boolean isShow) {
        PrefsUtils.putDefaultBoolean(KEY_SHOW_HOME_GUIDE, isShow);
    }

    /**
     * The home and category guides are skipped once the install-channel check (the application's
     * checkChannel) has marked both as shown.
     */
    public static boolean shouldSkipGuide() {
        // Both flags must be true; if either was never stored, its false default makes this return
        // false.
        return isShowHomeGuide() && isShowCategoryGuide();
    }

    public static boolean isBanSetLauncherIcon() {
        // Defaults to true, so setting the launcher icon stays banned until
        // setBanSetLauncherIcon(false) is stored.
        return PrefsUtils.getDefaultBoolean(KEY_BAN_SET_LAUNCHER_ICON, true);
    }

    public static void setBanSetLauncherIcon(boolean ban) {
        PrefsUtils.putDefaultBoolean(KEY_BAN_SET_LAUNCHER_ICON, ban);
    }

    public static boolean isLauncherIconDefaultDialogShown() {
        return PrefsUtils.getDefaultBoolean(KEY_SET_LAUNCHER_ICON_DEFAULT_DIALOG_SHOWN, false);
    }

    public static void setLauncherIconDefaultDialogShown(boolean launcherIconDefaultDialogShown) {
        PrefsUtils.putDefaultBoolean(KEY_SET_LAUNCHER_ICON_DEFAULT_DIALOG_SHOWN, launcherIconDefaultDialogShown);
    }

    public static boolean isLauncherIconProDialogShown() {
        return PrefsUtils.getDefaultBoolean(KEY_SET_LAUNCHER_ICON_PRO_DIALOG_SHOWN, false);
    }

    public static void setLauncherIconProDialogShown(boolean proDialogShown) {
        PrefsUtils.putDefaultBoolean(KEY_SET_LAUNCHER_ICON_PRO_DIALOG_SHOWN, proDialogShown);
    }

    public static String getLauncherIconProUid() {
        // Null until a uid is stored; the value is kept as given, with no format check.
        return PrefsUtils.getDefaultString(KEY_SET_LAUNCHER_ICON_PRO_UID, null);
    }

    public static void setLauncherIconProUid(String uid) {
        PrefsUtils.putDefaultString(KEY_SET_LAUNCHER_ICON_PRO_UID, uid);
    }

    public static boolean isUserSetDefaultLauncherIcon() {
        return PrefsUtils.getDefaultBoolean(KEY_USER_SET_DEFAULT_LAUNCHER_ICON, false);
    }

    public static void setUserSetDefaultLauncherIcon(boolean userSetDefaultLauncherIcon) {
        PrefsUtils.putDefaultBoolean(KEY_USER_SET_DEFAULT_LAUNCHER_ICON, userSetDefaultLauncherIcon);
    }

    public static void setInstallChannel(String channel) {
        PrefsUtils.putDefaultString(INSTALL_CHANNEL, channel);
    }

    public static String getInstallChannel() {
        // Null until setInstallChannel runs; the stored string comes back exactly as written.
        return PrefsUtils.getDefaultString(INSTALL_CHANNEL, null);
    }


    public static boolean isStatusBarSwitch() {
        // Defaults to true, like the exchange switch.
        return PrefsUtils.getDefaultBoolean(STATUS_BAR_SWITCH, true);
    }

    public static void setStatusBarSwitch(boolean b) {
        PrefsUtils.putDefaultBoolean(STATUS_BAR_SWITCH, b);
    }

    public static int getIndexReqRcmdIntv() {
        // Falls back to 5 when nothing is stored.
        return PrefsUtils.getDefaultInt(KEY_INDEX_REQ_RCMD_INTV, 5);
    }

    public static void setIndexReqRcmdIntv(int intv) {
        PrefsUtils.putDefaultInt(KEY_INDEX_REQ_RCMD_INTV, intv);
    }

    public static int getItemShareLastShowTimes() {
        // Show count, 0 until stored; it is only read and overwritten here, never incremented, so
        // a caller must read, add and write back.
        return PrefsUtils.getDefaultInt(ITEM_SHARE_LAST_SHOW_TIMES, 0);
    }

    public static void setItemShareLastShowTimes(int times) {
        PrefsUtils.putDefaultInt(ITEM_SHARE_LAST_SHOW_TIMES, times);
    }

    public static long getItemShareLastShowStartOfDay() {
        // Start-of-day time in milliseconds that goes with the count above; 0 until stored.
        return PrefsUtils.getDefaultLong(ITEM_SHARE_LAST_SHOW_START_OF_DAY, 0);
    }

    public static void setItemShareLastShowStartOfDay(long time) {
        PrefsUtils.putDefaultLong(ITEM_SHARE_LAST_SHOW_START_OF_DAY, time);
    }

    public static long getItemSharePopLimit() {
        // Kept as an int in the store and widened to long on return; defaults to 3.
        return PrefsUtils.getDefaultInt(ITEM_SHARE_POP_LIMIT, 3);
    }

    public static void setItemSharePopLimit(int limit) {
        // Takes an int even though the getter returns long, matching how the value is stored.
        PrefsUtils.putDefaultInt(ITEM_SHARE_POP_LIMIT, limit);
    }

    public static void setMsgCenterDialog(boolean msgCenterDialog) {
        PrefsUtils.putDefaultBoolean(KEY_MSG_CENTER_DIALOG, msgCenterDialog);
    }

    public static boolean isMsgCenterDialog() {
        return PrefsUtils.getDefaultBoolean(KEY_MSG_CENTER_DIALOG, false);
    }

    public static boolean isOrderGiftShareTipNeedShow() {
        // Defaults to true, so the tip counts as needing display until false is stored.
        return PrefsUtils.getDefaultBoolean(ORDER_GIFT_SHARE_TIP_NEED_SHOW, true);
    }

    public static void setOrderGiftShareTipNeedShow(boolean orderGiftShareTipNeedShow) {
        PrefsUtils.putDefaultBoolean(ORDER_GIFT_SHARE_TIP_NEED_SHOW, orderGiftShareTipNeedShow);
    }

    public static void setDeliveryDialog(boolean isShow) {
        PrefsUtils.putDefaultBoolean(KEY_DELIVERY_DIALOG, isShow);
    }

    public static boolean isDeliveryDialog() {
        return PrefsUtils.getDefaultBoolean(KEY_DELIVERY_DIALOG, false);
    }

    public static boolean isSplashGuideDue() {
        // Reads the time written by markSplashGuideShown; 0 means nothing was stored, which counts
        // as due.
        long dueTime = PrefsUtils.getDefaultLong(SPLASH_GUIDE_FLAG, 0);
        if (0 == dueTime) {
            return true;
        }
        // 2,592,000,000 ms is 30 × 86,400,000 ms, i.e. 30 days; the strict > means a mark at time
        // T becomes due only after T + 30 days, not at it, and a clock moved backwards gives a
        // negative difference that keeps it not due.
        return System.currentTimeMillis() - dueTime > 2592_000_000L; // 间隔为1月
    }

    public static void markSplashGuideShown() {
        // Stamps the current time, which restarts the 30-day wait checked by isSplashGuideDue.
        PrefsUtils.putDefaultLong(SPLASH_GUIDE_FLAG, System.currentTimeMillis());
    }


    public static String getUserpageProFatigue() {
        // Opaque string, null until stored.
        return PrefsUtils.getDefaultString(KEY_USERPAGE_PRO_FATIGUE, null);
    }

    public static void setUserpageProFatigue(String fatigue) {
        PrefsUtils.putDefaultString(KEY_USERPAGE_PRO_FATIGUE, fatigue);
    }

    /**
     * Whether the user has opened the subscription entry, which clears the user page tab's dot.
     */
    public static boolean hasReadSubscribe() {
        return PrefsUtils.getDefaultBoolean(KEY_READ_SUBSCRIBE, false);
    }

    /**
     * Whether the subscription entry is offered at all; off until stored.
     */
    public static boolean isSubscribeEnabled() {
        return PrefsUtils.getDefaultBoolean(KEY_SUBSCRIBE_ENABLED, false);
    }

    /**
     * The statistics id made once per install; null until StatisticsUtil stores one.
     */
    public static String getStatId() {
        return PrefsUtils.getDefaultString(KEY_STAT_ID, null);
    }

    public static void setStatId(String statId) {
        // Overwrites any earlier id, so calling it again replaces the value getStatId returns.
        PrefsUtils.putDefaultString(KEY_STAT_ID, statId);
    }
    /**
     * The goods-detail rebate share model as JSON; null until stored.
     */
    public static String getRebateShareVo() {
        return PrefsUtils.getDefaultString(KEY_REBATE_SHARE_VO, null);
    }

    public static boolean isInviteFriendClick() {
        // False until true is stored.
        return PrefsUtils.getDefaultBoolean(KEY_INVITE_FRIEND_CLICK, false);
    }

    public static void setInviteFriendClick(boolean clicked) {
        PrefsUtils.putDefaultBoolean(KEY_INVITE_FRIEND_CLICK, clicked);
    }

    /**
     * The comment entry config as JSON; null until stored.
     */
    public static String getCommentConfig() {
        return PrefsUtils.getDefaultString(KEY_COMMENT_CONFIG, null);
    }

    public static void setCommentConfig(String json) {
        // Stores the JSON text as given; it is not parsed or validated here.
        PrefsUtils.putDefaultString(KEY_COMMENT_CONFIG, json);
    }

    public static String getQuhuaLastVersion() {
        // Null until a version string is stored; it is kept as text, so any ordering of versions
        // is a caller's concern.
        return PrefsUtils.getDefaultString(KEY_QUHUA_LAST_VERSION, null);
    }

    public static void setQuhuaLastVersion(String version) {
        PrefsUtils.putDefaultString(KEY_QUHUA_LAST_VERSION, version);
    }

    public static boolean isQuhuaClicked() {
        // False until true is stored.
        return PrefsUtils.getDefaultBoolean(KEY_QUHUA_CLICKED, false);
    }

    public static void setQuhuaClicked(boolean clicked) {
        PrefsUtils.putDefaultBoolean(KEY_QUHUA_CLICKED, clicked);
    }

    /**
     * The device id made once per install; null until stored.
     */
    public static String getDeviceId() {
        return PrefsUtils.getDefaultString(KEY_DEVICE_ID, null);
    }

    public static void setDeviceId(String deviceId) {
        // Stores whatever id is passed; nothing here stops an earlier id from being overwritten.
        PrefsUtils.putDefaultString(KEY_DEVICE_ID, deviceId);
    }

    /**
     * The guess-like entrance's show record; null until saved.
     */
    public static HomeRcmdFrequencyVO getGuessLikeFrequency() {
        // Parses the JSON written by saveGuessLikeFrequency back into a HomeRcmdFrequencyVO, so
        // both sides depend on the VO's field names staying the same.
        return JsonUtil.parseObject(PrefsUtils.getDefaultString(KEY_GUESS_LIKE_FREQUENCY, null), HomeRcmdFrequencyVO.class);
    }

    public static void saveGuessLikeFrequency(HomeRcmdFrequencyVO frequency) {
        // Serializes the whole VO with fastjson; each save replaces the previous record rather
        // than merging with it.
        PrefsUtils.putDefaultString(KEY_GUESS_LIKE_FREQUENCY, JSON.toJSONString(frequency));
    }

    public static int getQiyuInitFailCount() {
        // Failure counter, 0 until stored; like the other counters it is only overwritten here, so
        // incrementing is a read-add-write by the caller.
        return PrefsUtils.getDefaultInt(KEY_QIYU_INIT_FAIL_COUNT, 0);
    }

    public static void setQiyuInitFailCount(int count) {
        PrefsUtils.putDefaultInt(KEY_QIYU_INIT_FAIL_COUNT, count);
    }

    /**
     * The version of the goods-detail recommend entrance last shown; null until stored.
     */
    public static String getDltjVersion() {
        return PrefsUtils.getDefaultString(KEY_DLTJ_VERSION, null);
    }

    public static void setDltjVersion(String version) {
        PrefsUtils.putDefaultString(KEY_DLTJ_VERSION, version);
    }

    public static String getVivoPushToken() {
        // Push token string, null until stored; each set replaces the previous token.
        return PrefsUtils.getDefaultString(KEY_VIVO_PUSH_TOKEN, null);
    }

    public static void setVivoPushToken(String token) {
        PrefsUtils.putDefaultString(KEY_VIVO_PUSH_TOKEN, token);
    }

    /**
     * The home roof's show record; null until saved or after clearRoofShowRecord.
     */
    public static RoofFrequencyModel getRoofShowRecord() {
        return JsonUtil.parseObject(PrefsUtils.getDefaultString(KEY_ROOF_SHOW_RECORD, null), RoofFrequencyModel.class);
    }

    public static void setRoofShowRecord(RoofFrequencyModel record) {
        // Serialized with fastjson, mirroring the JsonUtil parse in getRoofShowRecord.
        PrefsUtils.putDefaultString(KEY_ROOF_SHOW_RECORD, JSON.toJSONString(record));
    }

    public static void clearRoofShowRecord() {
        // Writes null through the same put call instead of going through removeRaw as
        // saveScanChannel does.
        PrefsUtils.putDefaultString(KEY_ROOF_SHOW_RECORD, null);
    }

    public static int getRebateShareShowTime() {
        // Show count, 0 until stored; only overwritten here, never incremented.
        return PrefsUtils.getDefaultInt(KEY_REBATE_SHARE_SHOW_TIME, 0);
    }

    public static void setRebateShareShowTime(int times) {
        PrefsUtils.putDefaultInt(KEY_REBATE_SHARE_SHOW_TIME, times);
    }

    public static long getRebateShareShowLastTimeMillis() {
        // Time of the last show in milliseconds; 0 means nothing has been stored.
        return PrefsUtils.getDefaultLong(KEY_REBATE_SHARE_SHOW_LAST_TIME, 0);
    }

    public static void setRebateShareShowLastTimeMillis(long millis) {
        PrefsUtils.putDefaultLong(KEY_REBATE_SHARE_SHOW_LAST_TIME, millis);
    }

    /**
     * The pay type of the last payment; 0 until one is stored.
     */
    public static int getLastPayMethodKeyId() {
        return PrefsUtils.getDefaultInt(KEY_LAST_PAY_METHOD_KEY_ID, 0);
    }

    public static void setLastPayMethodKeyId(int payType) {
        // Stores the pay type as an int; each payment's call replaces the previous one.
        PrefsUtils.putDefaultInt(KEY_LAST_PAY_METHOD_KEY_ID, payType);
    }

    public static String getHomeLatestActivityId() {
        // Null until stored; each set replaces any earlier id.
        return PrefsUtils.getDefaultString(KEY_HOME_LATEST_ACTIVITY_ID, null);
    }

    public static void setHomeLatestActivityId(String id) {
        PrefsUtils.putDefaultString(KEY_HOME_LATEST_ACTIVITY_ID, id);
    }

    /**
     * The share panel config as JSON; null until stored.
     */
    public static String getShareConfigJson() {
        // Returned as raw text; turning it into a config object is left to the caller.
        return PrefsUtils.getDefaultString(KEY_SHARE_CONFIG_JSON, null);
    }
}
