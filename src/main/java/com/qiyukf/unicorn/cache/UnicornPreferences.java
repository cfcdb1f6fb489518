/*
 * Reads and writes small settings in a SharedPreferences file of the app's own. Each getter gives
 * a fixed default when nothing is stored: 0 for numbers and null for strings and the
 * configuration. Keys for per-shop values are a fixed prefix with the exchange appended.
 */
package com.qiyukf.unicorn.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.unicorn.UnicornImpl;
import com.qiyukf.unicorn.protocol.attach.AttachObjectParser;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig;

import java.util.UUID;

/**
 * What the customer-service SDK keeps between runs: this device's id, the keyboard height, and per
 * shop (exchange) the last session, its evaluation state and configuration.
 */
public final class UnicornPreferences {

    /**
     * Keys without a trailing "_" hold one value per app. Keys that end in "_" get the exchange
     * appended: "last_session_id_" with exchange "shop1" becomes "last_session_id_shop1".
     */
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_KEYBOARD_HEIGHT = "keyboard_height";
    private static final String KEY_LAST_SESSION_ID = "last_session_id_";
    private static final String KEY_LAST_SESSION_COUNT = "last_session_count_";
    private static final String KEY_EVALUATE_STATE = "last_session_evaluate_state_";
    private static final String KEY_EVALUATION_CONFIG = "evaluation_config_";
    private static final String KEY_EVALUATION_MESSAGE_ID = "evaluation_message_id_";

    private UnicornPreferences() {
    }

    /**
     * The file name includes the app key, so each app key has its own store. The file is looked up
     * again on every call, which needs UnicornImpl's context and app key to be set before any
     * method here runs.
     */
    private static SharedPreferences sp() {
        return UnicornImpl.getContext().getSharedPreferences("Unicorn." + UnicornImpl.getAppKey(), Context.MODE_PRIVATE);
    }

    /**
     * Made once and kept, so the server knows this device across sessions.
     */
    public static synchronized String getDeviceId() {
        // The method is synchronized, so two callers cannot both find no id and each store a
        // different one. apply updates the in-memory copy at once, so the next read already sees
        // the new id.
        String id = sp().getString(KEY_DEVICE_ID, null);
        if (id == null) {
            // A random UUID with its dashes removed, which leaves 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            sp().edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static int getKeyboardHeight(int defaultHeight) {
        return sp().getInt(KEY_KEYBOARD_HEIGHT, defaultHeight);
    }

    public static void setKeyboardHeight(int height) {
        sp().edit().putInt(KEY_KEYBOARD_HEIGHT, height).apply();
    }

    /**
     * Returns 0 when no session has been saved for this exchange.
     */
    public static long getLastSessionId(String exchange) {
        return sp().getLong(KEY_LAST_SESSION_ID + exchange, 0);
    }

    public static void saveLastSessionId(String exchange, long sessionId) {
        sp().edit().putLong(KEY_LAST_SESSION_ID + exchange, sessionId).apply();
    }

    public static int getLastSessionCount(String exchange) {
        return sp().getInt(KEY_LAST_SESSION_COUNT + exchange, 0);
    }

    public static void saveLastSessionCount(String exchange, int count) {
        sp().edit().putInt(KEY_LAST_SESSION_COUNT + exchange, count).apply();
    }

    /**
     * Returns 0 when no state has been saved for this exchange.
     */
    public static int getLastSessionEvaluateState(String exchange) {
        return sp().getInt(KEY_EVALUATE_STATE + exchange, 0);
    }

    public static void saveLastSessionEvaluateState(String exchange, int state) {
        sp().edit().putInt(KEY_EVALUATE_STATE + exchange, state).apply();
    }

    public static String getEvaluationMessageId(String exchange) {
        return sp().getString(KEY_EVALUATION_MESSAGE_ID + exchange, null);
    }

    public static void saveEvaluationMessageId(String exchange, String messageId) {
        sp().edit().putString(KEY_EVALUATION_MESSAGE_ID + exchange, messageId).apply();
    }

    /**
     * The configuration last saved for the shop, or null.
     */
    public static EvaluationConfig getEvaluationConfig(String exchange) {
        // The configuration is stored as the JSON of its @AttachTag fields and rebuilt with the
        // matching parser.
        String json = sp().getString(KEY_EVALUATION_CONFIG + exchange, null);
        if (json == null) {
            return null;
        }
        EvaluationConfig config = new EvaluationConfig();
        AttachObjectParser.parseObject(config, JSONHelper.parse(json));
        return config;
    }

    public static void saveEvaluationConfig(String exchange, EvaluationConfig config) {
        // Passing null to putString removes the key, so after saving a null config,
        // getEvaluationConfig returns null again.
        sp().edit().putString(KEY_EVALUATION_CONFIG + exchange,
                config == null ? null : YsfAttachmentBase.tagsToJson(config).toString()).apply();
    }
}
