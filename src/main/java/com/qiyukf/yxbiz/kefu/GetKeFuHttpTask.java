/*
 * Gives its base task the fixed relative path /xhr/help/getKefu.json and names GetKeFuModel as the
 * class the response maps to.
 */
package com.qiyukf.yxbiz.kefu;

import com.netease.talnolor.http.wzp.common.a_2;

public class GetKeFuHttpTask extends a_2 {
    private static final String API = "/xhr/help/getKefu.json";

    @Override
    public String getApi() {
        return API;
    }

    @Override
    public Class getModelClass() {
        return GetKeFuModel.class;
    }
}
