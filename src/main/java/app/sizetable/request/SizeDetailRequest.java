/*
 * Requests the detail of one size table for an item, read into SizeDetailVO. The item id and table
 * id are always sent as query strings.
 */
package app.sizetable.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.caldenex.SizeDetailVO;

/**
 * 获取尺寸详情
 */
public class SizeDetailRequest extends BaseWzpCommonRequestTask {

    /**
     * @param itemId 商品id
     */
    public SizeDetailRequest(long itemId, long itemSizeTableId, long roleId) {
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
        mQueryParamsMap.put("itemSizeTableId", String.valueOf(itemSizeTableId));
        // roleId is optional: zero or a negative value leaves it out. The other two ids are sent
        // even when they are zero.
        if (roleId > 0) {
            mQueryParamsMap.put("roleId", String.valueOf(roleId));
        }
    }

    @Override
    public String getApi() {
        return "/xhr/item/getSizeDetail.json";
    }

    @Override
    public Class getModelClass() {
        return SizeDetailVO.class;
    }

}
