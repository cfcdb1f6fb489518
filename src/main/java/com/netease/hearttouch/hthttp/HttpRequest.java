/*
 * Contract for a request that carries an id, url and model class, and can be sent asynchronously
 * as a single model or as a list, optionally with a specific parser.
 */
package com.netease.hearttouch.hthttp;

import com.netease.volley.Request;

import net.rentarex.HttpRequester;

/**
 * http request.
 */
public interface HttpRequest {

    int getTid();

    String getUrl();


    String getTraceId();


    Class getModelClass();


    Request<String> query(HttpCallback callback);

    Request<String> queryArray(HttpCallback callback);


    Request<String> query(HttpCallback callback, HttpRequester parser);

    Request<String> queryArray(HttpCallback callback, HttpRequester parser);

}
