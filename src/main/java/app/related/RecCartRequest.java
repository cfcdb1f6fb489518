/*
 * Builds the cart recommendation call as JSON, with size fixed at "16". The other two values
 * become strings by concatenation with "", so a null itemIds is sent as the text "null".
 */
package app.related;

import com.netease.talnolor.httptask.related.RecGoodsListVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class RecCartRequest extends BaseWzpRequestTask {

    public RecCartRequest(long lastItemId, String itemIds) {
        headers.put("Content-Type", "application/json;");
        bodyParams.put("size", "16");
        bodyParams.put("lastItemId", "" + lastItemId);
        bodyParams.put("itemIds", "" + itemIds);
    }


    @Override
    public Class<RecGoodsListVO> getModelClass() {
        return RecGoodsListVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/rcmd/cart.json";
    }

}
