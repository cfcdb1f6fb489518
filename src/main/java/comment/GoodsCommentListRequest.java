/*
 * Builds a paged, label-filtered request for one item's comments from the constructor arguments
 * and parses the reply as GoodsCommentModel.
 */
package comment;

import android.text.TextUtils;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.comment.GoodsCommentModel;

/**
 * 商品评论分页拉取
 */
public class GoodsCommentListRequest extends BaseWzpCommonRequestTask {

    /**
     * @param itemId              商品ID
     * @param page                评论页数
     * @param size                每页评论数
     * @param type                评论类型
     * @param oldItemFlag         是否对老版本商品可见
     * @param needTag             是否需要返回标签
     */
    public GoodsCommentListRequest(long itemId, int page, int size, String label, String type, boolean oldItemFlag, boolean needTag, int styleType) {
        // Numbers and flags are sent as strings, e.g. page 2 and needTag true become "2" and
        // "true".
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
        mQueryParamsMap.put("page", String.valueOf(page));
        mQueryParamsMap.put("size", String.valueOf(size));
        // label is put as given, even when null or empty, whereas type below is left out when null
        // or empty.
        mQueryParamsMap.put("label", label);
        if (!TextUtils.isEmpty(type)) {
            mQueryParamsMap.put("type", type);
        }
        mQueryParamsMap.put("oldItemFlag", String.valueOf(oldItemFlag));
        mQueryParamsMap.put("needTag", String.valueOf(needTag));
        mQueryParamsMap.put("styleType", String.valueOf(styleType));
        // commentBaseType is fixed at "0" and does not come from the caller.
        mQueryParamsMap.put("commentBaseType", String.valueOf(0));
    }

    @Override
    public String getApi() {
        return "/xhr/item/commentByTag.json";
    }

    @Override
    public Class getModelClass() {
        return GoodsCommentModel.class;
    }
}
