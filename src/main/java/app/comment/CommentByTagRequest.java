/*
 * Builds a comment-by-tag request: each constructor argument becomes a string entry in
 * queryParams, and GoodsCommentModel is named as the model class.
 */
package app.comment;

import android.text.TextUtils;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.comment.GoodsCommentModel;

public class CommentByTagRequest extends BaseWzpRequestTask {

    public CommentByTagRequest(long itemId, int page, int size, String label, String type,
                               boolean oldItemFlag, boolean needTag) {
        queryParams.put("itemId", String.valueOf(itemId));
        queryParams.put("page", String.valueOf(page));
        queryParams.put("size", String.valueOf(size));
        queryParams.put("label", label);
        // type is the only optional entry. Null or "" leaves its key out, while label is always
        // put, even when it is null.
        if (!TextUtils.isEmpty(type)) {
            queryParams.put("type", type);
        }
        queryParams.put("oldItemFlag", String.valueOf(oldItemFlag));
        queryParams.put("needTag", String.valueOf(needTag));
    }

    @Override
    public Class getModelClass() {
        return GoodsCommentModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/item/commentByTag.json";
    }
}
