/*
 * Converts upload tokens between NosToken objects and JSON, either one token per string or a list
 * stored as a JSON array string. The jsonToToken and tokenToJson pair read and write the same four
 * keys, and the list and single-string helpers build on them.
 */
package com.qiyukf.basesdk.net.http.upload.model;

import android.text.TextUtils;

import com.qiyukf.basesdk.utils.JSONHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上传token
 */

public class NosToken {

    public static final String KEY_BUCKET = "bucket";
    public static final String KEY_OBJ_NAME = "obj";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_EXPIRE = "expire";

    /* 空间名称 */
    public String bucket;

    /* token */
    public String token;

    /* nos文件对象名称 */
    public String objectName;

    /* token过期时间 */
    public int expire;

    /**
     * A null object yields null; otherwise each field is read through JSONHelper under its key
     * constant.
     */
    public static NosToken jsonToToken(JSONObject json) {
        if (json == null) {
            return null;
        }

        NosToken token = new NosToken();
        token.bucket = JSONHelper.getString(json, KEY_BUCKET);
        token.token = JSONHelper.getString(json, KEY_TOKEN);
        token.objectName = JSONHelper.getString(json, KEY_OBJ_NAME);
        token.expire = JSONHelper.getInt(json, KEY_EXPIRE);

        return token;
    }

    /**
     * Never returns null: an empty or null string gives an empty list.
     */
    public static List<NosToken> load(String tokenListString) {
        List<NosToken> tokenList = new ArrayList<>();
        if (!TextUtils.isEmpty(tokenListString)) {
            // A failure partway through the loop is swallowed, so the list keeps the tokens parsed
            // before it; for an array whose third element is not an object, two tokens come back.
            try {
                JSONArray array = JSONHelper.parseArray(tokenListString);
                for (int i = 0; i < array.length(); ++i) {
                    NosToken token = jsonToToken(array.getJSONObject(i));
                    // jsonToToken returns null only for null input.
                    if (token != null) {
                        tokenList.add(token);
                    }
                }
            } catch (Exception e) {
            }
        }
        return tokenList;
    }

    /**
     * Yields null whenever the parsed object is null, via jsonToToken.
     */
    public static NosToken parseTokenFromString(String tokenString) {
        return jsonToToken(JSONHelper.parse(tokenString));
    }

    /**
     * tokenList must be non-null because it is iterated directly; null entries are skipped because
     * tokenToJson returns null for them.
     */
    public static String save(List<NosToken> tokenList) {
        JSONArray array = new JSONArray();
        for (NosToken it : tokenList) {
            JSONObject json = tokenToJson(it);
            if (json != null) {
                array.put(json);
            }
        }

        return array.toString();
    }

    /**
     * The token must be non-null, since tokenToJson returns null for null and toString is then
     * called on that result.
     */
    public static String saveTokenToString(NosToken token) {
        return tokenToJson(token).toString();
    }

    /**
     * Writes the same four keys that jsonToToken reads, so save and load use one layout.
     */
    public static JSONObject tokenToJson(NosToken token) {
        if (token == null) {
            return null;
        }

        JSONObject json = new JSONObject();
        JSONHelper.put(json, KEY_BUCKET, token.bucket);
        JSONHelper.put(json, KEY_TOKEN, token.token);
        JSONHelper.put(json, KEY_OBJ_NAME, token.objectName);
        JSONHelper.put(json, KEY_EXPIRE, token.expire);

        return json;
    }

    public String getBucket() {
        return this.bucket;
    }

    public int getExpire() {
        return this.expire;
    }

    public String getObjectName() {
        return this.objectName;
    }

    public String getToken() {
        return this.token;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
