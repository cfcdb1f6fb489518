/*
 * Mutable holder for the outcome of one JSON reply, filled by JsonResponseParser: the server code,
 * a success flag, the parsed object and raw text, and either typed data or an error message.
 */
package net.rentarex;

import com.alibaba.fastjson.JSONObject;

public class ApiResponse {
    public ApiResponse chained;
    /**
     * The server's code field, or -400 when parsing or conversion threw.
     */
    public int code;
    public String errorMessage;
    /**
     * Set only once the text has parsed as a JSON object, so it stays null when the text was not
     * valid JSON.
     */
    public JSONObject json;
    /**
     * A single object of the requested class, or a List of that class in list mode; null when no
     * class was requested.
     */
    public Object data;
    public String rawJson;
    /**
     * Starts false, so a response counts as failed unless a parser marks it successful.
     */
    public boolean success = false;
    public String tag;
    public String url;

    public ApiResponse getChained() {
        return this.chained;
    }

    public int getCode() {
        return this.code;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public JSONObject getJson() {
        return this.json;
    }

    public Object getData() {
        return this.data;
    }

    public String getTag() {
        return this.tag;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setChained(ApiResponse chained) {
        this.chained = chained;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void setRawJson(String rawJson) {
        this.rawJson = rawJson;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
