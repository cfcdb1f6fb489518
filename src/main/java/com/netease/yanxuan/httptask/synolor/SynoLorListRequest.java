/*
 * Request for a paged topic list; the constructor turns all four arguments into strings and puts
 * them in the query parameters, and SynoLorModel is named as the model class.
 */
package com.netease.yanxuan.httptask.synolor;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.synolor.SynoLorModel;

public class SynoLorListRequest extends BaseWzpCommonRequestTask {
    public SynoLorListRequest(int page, int size, int type, boolean isGetTypeList) {
        mQueryParamsMap.put("page", Integer.toString(page));
        mQueryParamsMap.put("size", Integer.toString(size));
        // The type argument goes out under the key topicType, and isGetTypeList becomes the text
        // "true" or "false".
        mQueryParamsMap.put("topicType", Integer.toString(type));
        mQueryParamsMap.put("isGetTypeList", Boolean.toString(isGetTypeList));
    }

    @Override
    public String getApi() {
        return "/xhr/topic/getListByAll.json";
    }

    @Override
    public Class getModelClass() {
        return SynoLorModel.class;
    }
}
