/*
 * Asks for the like status of one topic. The constructor puts topicId into the query parameters,
 * and the base task calls the getSupportStatus endpoint and parses the reply into
 * QueryLookFavorVO.
 */
package app.synolor;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.yanxuan.module.synolor.videoimggallery.task.QueryLookFavorVO;

/**
 * 点赞状态请求
 *
 */
public class SupportStatusRequest extends BaseWzpCommonRequestTask {

    public SupportStatusRequest(String topicId) {
        mQueryParamsMap.put("topicId", topicId);
    }

    @Override
    public String getApi() {
        return "/xhr/find/getSupportStatus.json";
    }

    @Override
    public Class getModelClass() {
        return QueryLookFavorVO.class;
    }
}
