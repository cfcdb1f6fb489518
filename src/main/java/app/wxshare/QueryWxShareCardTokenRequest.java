/*
 * Builds a request to the share-card token query endpoint. It sends the constructor's long id as
 * the activityId query parameter and decodes the reply into QueryWXShareFirstCardResponseModel.
 */
package app.wxshare;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.orderpay.sharefirst.QueryWXShareFirstCardResponseModel;

/**
 * Wx初次分享给朋友券卡的请求
 */
public class QueryWxShareCardTokenRequest extends BaseWzpCommonRequestTask {

    public QueryWxShareCardTokenRequest(long orderId) {
        // The constructor's orderId argument is sent under the key activityId.
        mQueryParamsMap.put("activityId", String.valueOf(orderId));
    }

    @Override
    public String getApi() {
        return "/xhr/weChat/shareCard/token/query.json";
    }

    @Override
    public Class<QueryWXShareFirstCardResponseModel> getModelClass() {
        return QueryWXShareFirstCardResponseModel.class;
    }
}
