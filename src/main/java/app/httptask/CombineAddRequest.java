/*
 * Adds several skus to the cart in one call. It puts the list unchanged into a JSON body under
 * combineCartSku and parses the reply into MiniCartVO, the same model as a single add to cart.
 */
package app.httptask;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.CombineSku;
import com.netease.talnolor.httptask.goods.MiniCartVO;

import java.util.List;

/**
 * 组合加购
 */

public class CombineAddRequest extends BaseWzpCommonRequestTask {

    public CombineAddRequest(List<CombineSku> combineCartSku) {
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put("combineCartSku", combineCartSku);
    }

    @Override
    public String getApi() {
        return "/xhr/pelbeVia/combineAdd.json";
    }

    @Override
    public Class<MiniCartVO> getModelClass() {
        return MiniCartVO.class;
    }
}
