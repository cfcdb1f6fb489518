/*
 * Deletes one comment, sending its id as the commentId query parameter to the comment delete
 * endpoint; getModelClass returns null.
 */
package app.http.order;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class DeleteCommentRequest extends BaseWzpCommonRequestTask {

    public DeleteCommentRequest(long commentId) {
        mQueryParamsMap.put("commentId", String.valueOf((commentId)));
    }

    @Override
    public String getApi() {
        return "/xhr/comment/delete.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
