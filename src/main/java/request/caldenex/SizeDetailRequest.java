/*
 * Builds a query-string request for one size table of an item: the constructor fills queryParams,
 * buildUrl gives the relative path, and getModelClass names SizeDetailVO as the reply type.
 */
package request.caldenex;

import com.netease.talnolor.httptask.goods.caldenex.SizeDetailVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class SizeDetailRequest extends BaseWzpRequestTask {

    /**
     * @param itemId          商品ID
     * @param itemSizeTableId 尺码表ID
     * @param roleId          角色ID，大于0时才传
     */
    public SizeDetailRequest(long itemId, long itemSizeTableId, long roleId) {
        queryParams.put("itemId", String.valueOf(itemId));
        queryParams.put("itemSizeTableId", String.valueOf(itemSizeTableId));
        // A roleId of zero or less leaves the key out, so roleId 0 sends only itemId and
        // itemSizeTableId.
        if (roleId > 0) {
            queryParams.put("roleId", String.valueOf(roleId));
        }
    }

    @Override
    public Class getModelClass() {
        return SizeDetailVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/item/getSizeDetail.json";
    }
}
