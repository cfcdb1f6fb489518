/*
 * Requests the initial glasses customization data for an item, sending the item id and the SKU
 * spec description as specValueList; the reply maps to GlassInitCustomInfoVO.
 */
package glass.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.glass.GlassInitCustomInfoVO;

public class GlassInitRequest extends BaseWzpCommonRequestTask {

    public GlassInitRequest(long itemId, String skuSpecDesc) {
        // The long item id is turned into a string for the query map.
        mQueryParamsMap.put("itemId", String.valueOf(itemId));
        mQueryParamsMap.put("specValueList", skuSpecDesc);
    }


    @Override
    public String getApi() {
        return "/xhr/glass/init.json";
    }

    @Override
    public Class getModelClass() {
        return GlassInitCustomInfoVO.class;
    }
}
