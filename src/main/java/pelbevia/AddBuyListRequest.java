/*
 * Fetches the add-buy step list for one promotion, sending the promotion id as a query parameter.
 */
package pelbevia;

import app.charles.intercept.wzp.BaseWzpRequestTask;

import com.netease.talnolor.httptask.shoppingcart.addbuy.AddBuyStepListVO;

public class AddBuyListRequest extends BaseWzpRequestTask {
    public AddBuyListRequest(long promId) {
        // The numeric id is sent as its decimal string.
        queryParams.put("promId", String.valueOf(promId));
    }

    @Override
    public Class getModelClass() {
        return AddBuyStepListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/getAddBuyList.json";
    }
}
