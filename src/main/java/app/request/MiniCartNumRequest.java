/*
 * Request for the mini-cart count with no query parameters; the reply is parsed into MiniCartVO.
 */
package app.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.MiniCartVO;

public class MiniCartNumRequest extends BaseWzpCommonRequestTask {
    @Override
    public String getApi() {
        return "/xhr/front/trade/cart/getMiniCartNum";
    }

    @Override
    public Class getModelClass() {
        return MiniCartVO.class;
    }
}
