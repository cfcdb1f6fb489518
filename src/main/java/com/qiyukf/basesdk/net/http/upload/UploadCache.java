/*
 * Persists upload state in a SharedPreferences file named after the SDK app key. The serialized
 * token pool is stored under "tokens". For each file path, its upload context is stored under
 * "fc/" plus the path, and the token used for it under "bo/" plus the path; for example,
 * /sdcard/a.jpg uses "fc//sdcard/a.jpg" and "bo//sdcard/a.jpg". Each write uses commit, so it
 * reaches storage before the method returns.
 */
package com.qiyukf.basesdk.net.http.upload;

import android.content.Context;
import android.content.SharedPreferences;

import com.qiyukf.basesdk.BaseSdk;
import com.qiyukf.basesdk.net.http.upload.model.NosToken;

public class UploadCache {

    public static final String KEY_TOKENS = "tokens";
    public static final String KEY_FILE_CONTEXT_PREFIX = "fc/";
    public static final String KEY_BREAK_OFFSET_PREFIX = "bo/";

    private SharedPreferences getSp() {
        // The file is looked up on every call, so a different app key reads and writes a separate
        // store.
        return BaseSdk.getContext().getSharedPreferences("NimSDK_NOS_" + BaseSdk.getAppKey(), Context.MODE_PRIVATE);
    }

    public String queryFileContext(String filePath) {
        return getSp().getString(KEY_FILE_CONTEXT_PREFIX + filePath, null);
    }

    public void saveFileContext(String filePath, String context) {
        SharedPreferences.Editor editor = getSp().edit();
        editor.putString(KEY_FILE_CONTEXT_PREFIX + filePath, context);
        editor.commit();
    }

    public void removeFileContext(String filePath) {
        SharedPreferences.Editor editor = getSp().edit();
        editor.remove(KEY_FILE_CONTEXT_PREFIX + filePath);
        editor.commit();
    }

    public NosToken queryBreakUploadToken(String filePath) {
        String tokenStr = getSp().getString(KEY_BREAK_OFFSET_PREFIX + filePath, null);
        // A missing entry returns null without parsing, which the caller treats as nothing to
        // resume.
        return tokenStr != null ? NosToken.parseTokenFromString(tokenStr) : null;
    }

    public void saveBreakUploadToken(String filePath, NosToken token) {
        SharedPreferences.Editor editor = getSp().edit();
        editor.putString(KEY_BREAK_OFFSET_PREFIX + filePath, NosToken.saveTokenToString(token));
        editor.commit();
    }

    public void removeBreakUploadToken(String filePath) {
        SharedPreferences.Editor editor = getSp().edit();
        editor.remove(KEY_BREAK_OFFSET_PREFIX + filePath);
        editor.commit();
    }

    public String queryTokens() {
        return getSp().getString(KEY_TOKENS, null);
    }

    public void saveTokens(String tokens) {
        SharedPreferences.Editor editor = getSp().edit();
        editor.putString(KEY_TOKENS, tokens);
        editor.commit();
    }
}
