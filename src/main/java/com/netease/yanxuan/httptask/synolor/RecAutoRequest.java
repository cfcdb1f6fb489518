/*
 * Request for automatic recommendations; the constructor puts page, size and the list of ids to
 * exclude into the body map and sets a JSON content type header, and RecAutoIndexVO is named as
 * the model class.
 */
package com.netease.yanxuan.httptask.synolor;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

import java.util.List;
import com.netease.talnolor.httptask.synolor.RecAutoIndexVO;

public class RecAutoRequest extends BaseWzpCommonRequestTask {
    public RecAutoRequest(int page, int size, List<String> exceptIds) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("page", page);
        mBodyMap.put("size", size);
        mBodyMap.put("exceptIds", exceptIds);
    }

    @Override
    public String getApi() {
        return "/xhr/find/recAuto.json";
    }

    @Override
    public Class getModelClass() {
        return RecAutoIndexVO.class;
    }
}
