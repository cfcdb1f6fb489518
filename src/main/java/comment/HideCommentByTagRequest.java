/*
 * Builds a paged, label-filtered comment query for an item against the hideCommentByTag endpoint
 * and parses the reply as GoodsCommentModel.
 */
package comment;

import android.text.TextUtils;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.comment.GoodsCommentModel;

public class HideCommentByTagRequest extends BaseWzpCommonRequestTask {
    public HideCommentByTagRequest(long itemId, int page, int size, String label, String type, boolean oldItemFlag, boolean needTag, int styleType) {
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
        mQueryParamsMap.put("page", String.valueOf(page));
        mQueryParamsMap.put("size", String.valueOf(size));
        // label goes in as given, possibly null, while type at the next step is skipped when null
        // or empty.
        mQueryParamsMap.put("label", label);
        if (!TextUtils.isEmpty(type)) {
            mQueryParamsMap.put("type", type);
        }
        mQueryParamsMap.put("oldItemFlag", String.valueOf(oldItemFlag));
        mQueryParamsMap.put("needTag", String.valueOf(needTag));
        // No commentBaseType parameter is added here, unlike the commentByTag request.
        mQueryParamsMap.put("styleType", String.valueOf(styleType));
    }

    @Override
    public String getApi() {
        return "/xhr/item/hideCommentByTag.json";
    }

    @Override
    public Class getModelClass() {
        return GoodsCommentModel.class;
    }
}
