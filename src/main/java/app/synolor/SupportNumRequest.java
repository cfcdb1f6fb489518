/*
 * Sends the like request for one topic. The constructor puts topicId into the query parameters,
 * and the base task calls the support endpoint and parses the reply as SupportNumVO.
 */
package app.synolor;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.module.synolor.videoimggallery.task.SupportNumVO;

/**
 * 点赞请求
 *
 */
public class SupportNumRequest extends BaseWzpCommonRequestTask {

    public SupportNumRequest(String topicId) {
        mQueryParamsMap.put("topicId", topicId);
    }

    @Override
    public String getApi() {
        return "/xhr/find/support.json";
    }

    @Override
    public Class getModelClass() {
        return SupportNumVO.class;
    }
}
