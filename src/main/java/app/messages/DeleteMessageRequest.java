/*
 * A request for the message delete endpoint that identifies one message by its id and its primary
 * and sub types, with no model class.
 */
package app.messages;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

/**
 * 删除用户消息
 */
public class DeleteMessageRequest extends BaseWzpCommonRequestTask{

    public DeleteMessageRequest(String id, int primaryType, int subType){
        mQueryParamsMap.put("id",id);
        // The type ints are converted to decimal text, so 3 becomes "3".
        mQueryParamsMap.put("primaryType",String.valueOf(primaryType));
        mQueryParamsMap.put("subType",String.valueOf(subType));
    }

    @Override
    public String getApi() {
        return "/xhr/messageCenter/delete.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
