/*
 * Base for JSON-body requests: each subclass constructor first runs this one and gets the UTF-8
 * JSON Content-Type header.
 */
package app.comment;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 以 JSON 作为请求体的请求基类
 */
public abstract class JsonBodyRequest extends BaseWzpRequestTask {

    public String bodyKey = "body";

    public JsonBodyRequest() {
        headers.put("Content-Type", "application/json; charset=utf-8");
    }
}
