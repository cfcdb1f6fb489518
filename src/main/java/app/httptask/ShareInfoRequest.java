/*
 * Fetches share information for one item. It sends the item id as a query parameter and parses the
 * reply into ItemShareInfoVO.
 */
package app.httptask;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.share.model.ItemShareInfoVO;

/**
 * 获取分享信息
 */

public class ShareInfoRequest extends BaseWzpCommonRequestTask {

    public ShareInfoRequest(long itemId) {
        mQueryParamsMap.put("itemId", Long.toString(itemId));
    }

    @Override
    public String getApi() {
        return "/xhr/item/queryShareInfo.json";
    }

    @Override
    public Class<ItemShareInfoVO> getModelClass() {
        return ItemShareInfoVO.class;
    }

}
