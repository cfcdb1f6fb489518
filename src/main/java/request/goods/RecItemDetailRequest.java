/*
 * Requests recommendation detail for one item from the rcmd itemDetail path. It sends only itemId
 * and maps the reply to RecItemDetailVO.
 */
package request.goods;

import com.netease.talnolor.httptask.goods.RecItemDetailVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class RecItemDetailRequest extends BaseWzpRequestTask {

    public RecItemDetailRequest(long itemId) {
        queryParams.put("itemId", Long.toString(itemId));
    }

    @Override
    public Class getModelClass() {
        return RecItemDetailVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/rcmd/itemDetail.json";
    }
}
