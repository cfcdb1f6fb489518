package com.qiyukf.nimlib.biz.handler;

import com.qiyukf.nimlib.biz.response.Response;

/**
 * Told of each response before and after its handler runs.
 */
public interface ResponseProcessListener {

    void onPreProcess(Response response);

    void onProcessed(Response response);
}
