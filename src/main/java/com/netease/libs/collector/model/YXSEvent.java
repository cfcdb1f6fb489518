/*
 * Represents one analytics event as a map of fixed keys plus a separate map of free-form extras.
 * FIXED_KEYS lists the keys that fromJSONObject and fillContent read and that toJSONObject writes,
 * with the extras nested under the parameters key. EventCache keys its maps by getSequence and
 * sorts by getTimeStamp. The entrance, take-last and to-page flags live only in fields, so they
 * are lost in a toJSONObject round trip. Getters cast the stored value, so a value of another
 * type, such as a number under a string key, throws ClassCastException.
 */
package com.netease.libs.collector.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util3.CollectionUtils;

import analytics.DeviceInfoProvider;

import sdk.common.StatLogger;

public class YXSEvent {
    /**
     * Values for the fixed keys. setParams replaces this map wholesale, and getParams returns it
     * live.
     */
    private HashMap<String, Object> mParams = new HashMap<>();

    public static final String KEY_EVENT_NAME = "event_name";
    static final String KEY_AB_TEST_DIS = "abtest_dis";

    private static final String KEY_SESSION_ID = "sessionid";

    private static final String KEY_TIME_STAMP = "timestamp_a";
    public static final String KEY_APP_VERSION = "app_v";

    private static final String KEY_LOC_PAGE = "locpage";
    public static final String KEY_EVENT_ACTION = "event_action";
    private static final String KEY_FROM_PAGE = "frompage";
    private static final String KEY_IS_RETURN = "is_return";
    private static final String KEY_TO_PAGE = "topage";
    private static final String KEY_YPM_LIST = "ypm_list";
    private static final String KEY_YPM = "ypm";
    private static final String KEY_AB_TEST_INFO = "abtest_info";
    private static final String KEY_SEQ_LIST = "seq_list";
    private static final String KEY_FROM_SEQ = "from_seq";

    public static final String KEY_SEQUENCE = "sequence";

    private static final String KEY_MARK = "mark";

    static final String KEY_MI = "mi";

    public static final String KEY_LOG_SOURCE = "log_source";

    private boolean mToPage = false;

    /**
     * Stays null until set, and while null toJSONObject omits the parameters key.
     */
    private Map<String, Object> mExtras;

    public static final String KEY_PARAMETERS = "parameters";
    public static final String KEY_PAGE_NAME = "page_name";

    private boolean mEntrance = false;

    private boolean mTakeLastEntrance = false;

    /**
     * A key missing from this list is neither copied from JSON nor serialized, even if a setter
     * stored it.
     */
    private static final List<String> FIXED_KEYS = new ArrayList<>();

    static {
        FIXED_KEYS.add(KEY_EVENT_NAME);
        FIXED_KEYS.add(KEY_TIME_STAMP);
        FIXED_KEYS.add(KEY_LOC_PAGE);
        FIXED_KEYS.add(KEY_EVENT_ACTION);
        FIXED_KEYS.add(KEY_FROM_PAGE);
        FIXED_KEYS.add(KEY_SEQUENCE);
        FIXED_KEYS.add(KEY_PAGE_NAME);
        FIXED_KEYS.add(KEY_LOG_SOURCE);
        FIXED_KEYS.add(KEY_IS_RETURN);
        FIXED_KEYS.add(KEY_TO_PAGE);
        FIXED_KEYS.add(KEY_SESSION_ID);
        FIXED_KEYS.add(KEY_FROM_SEQ);
        FIXED_KEYS.add(KEY_SEQ_LIST);
        FIXED_KEYS.add(KEY_APP_VERSION);
        FIXED_KEYS.add(KEY_AB_TEST_INFO);
        FIXED_KEYS.add(KEY_MARK);
        FIXED_KEYS.add(KEY_YPM);
        FIXED_KEYS.add(KEY_YPM_LIST);
        FIXED_KEYS.add(KEY_AB_TEST_DIS);
        FIXED_KEYS.add(KEY_MI);
    }

    /**
     * Copies the fixed keys that are present as they are. When missing, log_source defaults to
     * "app", and app_v and abtest_info come from deviceInfo if it is non-null; every other missing
     * key stays absent. Returns null for null input or when copying throws JSONException.
     */
    public static YXSEvent fromJSONObject(JSONObject jEvent, DeviceInfoProvider deviceInfo) {
        if (jEvent == null) {
            return null;
        }

        YXSEvent event = new YXSEvent();

        HashMap<String, Object> params = new HashMap<>();
        try {
            for (String key : FIXED_KEYS) {
                if (jEvent.containsKey(key)) {
                    params.put(key, jEvent.get(key));
                } else if (TextUtils.equals(key, KEY_LOG_SOURCE)) {
                    params.put(key, "app");
                } else if (KEY_APP_VERSION.equals(key)) {
                    if (deviceInfo != null) {
                        params.put(key, deviceInfo.getAppVersion());
                    }
                } else if (KEY_AB_TEST_INFO.equals(key)) {
                    if (deviceInfo != null)
                        params.put(key, deviceInfo.getAbTestInfo());
                }
            }
        } catch (JSONException e) {
            // 出错时直接返回null
            StatLogger.logError(e);
            return null;
        }

        event.setParams(params);

        boolean containsKey = jEvent.containsKey(KEY_PARAMETERS);
        // If the parameters value is null or not an object, the exception is logged and the event
        // is still returned, just without extras.
        if (containsKey) {
            Map<String, Object> dst = new HashMap<>();
            try {
                JSONObject jsonObject = jEvent.getJSONObject(KEY_PARAMETERS);

                for (String key: jsonObject.keySet()) {
                    dst.put(key, jsonObject.get(key));
                }

                event.setExtras(dst);
            } catch (Exception e) {
                StatLogger.logError(e);
            }
        }

        return event;
    }

    /**
     * Overwrites every fixed key from the string, writing "" where a key is missing; an empty
     * timestamp then makes getTimeStamp throw. When parameters is present, it is reparsed from its
     * string form to replace the extras. Returns true only when the top-level object has a
     * realTime key, whatever its value. Returns false otherwise or when parsing fails, by which
     * point some keys may already be overwritten.
     */
    public boolean fillContent(String content) {

        try {

            JSONObject jsonObject = JSON.parseObject(content);

            for (String key : FIXED_KEYS) {
                if (jsonObject.containsKey(key)) {
                    mParams.put(key, jsonObject.get(key));
                } else {
                    mParams.put(key, "");
                }
            }

            if (jsonObject.containsKey(KEY_PARAMETERS)) {
                HashMap<String, Object> extras = new HashMap<>();
                JSONObject ext = JSON.parseObject(jsonObject.getString(KEY_PARAMETERS));

                ArrayList<String> strings = new ArrayList<>(ext.keySet());

                for (String key : strings) {
                    extras.put(key, ext.get(key));
                }

                mExtras = extras;
            }

            if (jsonObject.containsKey("realTime")) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * True only for an Integer equal to 1. setIsReturn stores an Integer, but a Long 1 or the
     * string "1" reads as false.
     */
    public boolean isReturn() {
        Object object = mParams.get(KEY_IS_RETURN);
        if (!(object instanceof Integer)) {
            return false;
        }

        return (int) object == 1;
    }

    /**
     * With null, a fresh YXSPageModel is used, so the ypm key holds a map after every call.
     */
    public void setYPM(YXSPageModel ypmModel) {
        if (ypmModel == null) {
            mParams.put(KEY_YPM, new YXSPageModel().toMap());
        } else {
            mParams.put(KEY_YPM, ypmModel.toMap());
        }
    }

    /**
     * Stores an empty list when CollectionUtils.isEmpty reports the input empty; otherwise it
     * stores one map per model, in input order.
     */
    public void setYPMList(List<YXSPageModel> ypmList) {
        if (CollectionUtils.isEmpty(ypmList)) {
            mParams.put(KEY_YPM_LIST, new ArrayList<>(0));
        } else {
            List<Object> dst = new ArrayList<>(ypmList.size());
            for (YXSPageModel ypmModel : ypmList) {
                dst.add(ypmModel.toMap());
            }
            mParams.put(KEY_YPM_LIST, dst);
        }
    }

    /**
     * Writes every fixed key, using "" for absent or null values, so the output always has all of
     * them. Null extras values also become "". A JSONException is logged, and the partly filled
     * object is returned rather than null.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {

            for (String key : FIXED_KEYS) {
                Object value = mParams.get(key);
                if (value == null) {
                    value = "";
                }
                jsonObject.put(key, value);
            }

            if (mExtras != null) {
                JSONObject ext = new JSONObject();
                for (Map.Entry<String, Object> entry : mExtras.entrySet()) {
                    ext.put(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
                }

                jsonObject.put(KEY_PARAMETERS, ext);
            }
        } catch (JSONException e) {
            StatLogger.logError(e);
        }

        return jsonObject;
    }

    public String getABTestDis() {
        return (String) mParams.get(KEY_AB_TEST_DIS);
    }

    public String getAPpVersion() {
        return (String) mParams.get(KEY_APP_VERSION);
    }

    public String getEventAction() {
        return (String) mParams.get(KEY_EVENT_ACTION);
    }

    public String getEventName() {
        return (String) mParams.get(KEY_EVENT_NAME);
    }

    public Map<String, Object> getExtras() {
        return mExtras;
    }

    /**
     * Returns "" when absent, which decodeUrl passes through unchanged.
     */
    public String getFromPage() {
        Object object = mParams.get(KEY_FROM_PAGE);
        if (object != null) {
            return (String) object;
        }

        return "";
    }

    public String getLocPage() {
        Object object = mParams.get(KEY_LOC_PAGE);

        if (object != null) {
            return (String) object;
        }

        return "";
    }

    public String getLogSource() {
        return (String) mParams.get(KEY_LOG_SOURCE);
    }

    public Object getMark() {
        return mParams.get(KEY_MARK);
    }

    public String getMi() {
        return mParams.get(KEY_MI) == null ? "" : (String) mParams.get(KEY_MI);
    }

    public String getPageName() {
        return (String) mParams.get(KEY_PAGE_NAME);
    }

    public Map<String, Object> getParams() {
        return mParams;
    }

    /**
     * String.valueOf gives a Long 42 and a String "42" the same key, and turns an absent value
     * into the string "null", so events without a sequence all share that key in EventCache.
     */
    public String getSequence() {
        return String.valueOf(mParams.get(KEY_SEQUENCE));
    }

    public String getSessionId() {
        return (String) mParams.get(KEY_SESSION_ID);
    }

    /**
     * Accepts a stored long or a numeric string. An absent value, which becomes "null", or an
     * empty string throws NumberFormatException.
     */
    public long getTimeStamp() {
        return Long.valueOf(String.valueOf(mParams.get(KEY_TIME_STAMP)));
    }

    /**
     * Gives "-" only when the key is absent; a stored "" is returned as it is.
     */
    public String getToPage() {

        Object to = mParams.get(KEY_TO_PAGE);

        if (to != null) {
            return (String) to;
        }

        return "-";
    }

    /**
     * True if markToPage was called, if topage holds a non-empty string, or if it holds any
     * non-null value that is not a string. For example, "" gives false and Integer 0 gives true.
     */
    public boolean hasToPage() {

        Object to = mParams.get(KEY_TO_PAGE);

        return mToPage || (to instanceof String ? (!TextUtils.isEmpty((String) to)) : (to != null));
    }

    public Object getYPM() {
        return mParams.get(KEY_YPM);
    }

    public Object getYPMList() {
        return mParams.get(KEY_YPM_LIST);
    }

    public boolean isEntrance() {
        return mEntrance;
    }

    public boolean isMarkTakeLast() {
        return mTakeLastEntrance;
    }

    public void markEntrance() {
        this.mEntrance = true;
    }

    public void markTakeLast() {
        this.mTakeLastEntrance = true;
    }

    public void markToPage() {
        this.mToPage = true;
    }

    public void setAbTestDis(String ab_test_dis) {
        mParams.put(KEY_AB_TEST_DIS, ab_test_dis);
    }

    public void setAbTestInfo(String abTestInfo) {
        mParams.put(KEY_AB_TEST_INFO, abTestInfo);
    }

    public void setAppVersion(String appVersion) {
        mParams.put(KEY_APP_VERSION, appVersion);
    }

    public void setEventAction(String eventAction) {
        mParams.put(KEY_EVENT_ACTION, eventAction);
    }

    public void setEventName(String eventName) {
        mParams.put(KEY_EVENT_NAME, eventName);
    }

    public void setExtras(Map<String, Object> extras) {
        mExtras = extras;
    }

    public void setFromPage(String frompage) {
        mParams.put(KEY_FROM_PAGE, frompage);
    }

    public void setIsReturn(int isReturn) {
        mParams.put(KEY_IS_RETURN, isReturn);
    }

    public void setLocPage(String locpage) {
        mParams.put(KEY_LOC_PAGE, locpage);
    }

    public void setLogSource(String logSource) {
        mParams.put(KEY_LOG_SOURCE, logSource);
    }

    public void setMark(Object object) {
        mParams.put(KEY_MARK, object);
    }

    public void setPageName(String pageName) {
        mParams.put(KEY_PAGE_NAME, pageName);
    }

    /**
     * Keeps the caller's map itself, so later changes to that map show in this event.
     */
    public void setParams(HashMap<String, Object> params) {
        mParams = params;
    }

    public void setSequence(String sequence) {
        mParams.put(KEY_SEQUENCE, sequence);
    }

    /**
     * Null is stored as "", so the key is always present after this call.
     */
    public void setSessionId(String sessionId) {
        mParams.put(KEY_SESSION_ID, sessionId == null ? "" : sessionId);
    }

    public void setTimeStamp(long timeStamp) {
        mParams.put(KEY_TIME_STAMP, timeStamp);
    }

    public void setToPage(String toPage) {
        mParams.put(KEY_TO_PAGE, toPage);
    }

    /**
     * Reads the same flag as isMarkTakeLast.
     */
    public boolean shouldTakeLast() {
        return mTakeLastEntrance;
    }
}
