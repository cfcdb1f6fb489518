/*
 * Prepares a buy-now pre-check for one SKU, sending count, purchase type and fastjson-serialized
 * custom info as query parameters to the order before-init path. The reply is mapped to
 * BuyNowPromotionModel.
 */
package request.goods;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.goods.BuyNowPromotionModel;
import com.netease.talnolor.httptask.goods.custom.CustomInfoInputVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.SelectExtraServiceInputVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class BuyNowBeforeInitRequest extends BaseWzpRequestTask {
    public BuyNowBeforeInitRequest(long skuId, int count, CustomInfoInputVO customInfo, SelectExtraServiceInputVO extraServiceInfo, int purchaseType, @Nullable Integer scene) {
        queryParams.put("skuId", String.valueOf(skuId));
        queryParams.put("count", String.valueOf(count));
        // customInfo is always put, with no null check. extraServiceInfo below is only added when
        // non-null.
        queryParams.put("customInfo", JSON.toJSONString(customInfo));
        if (extraServiceInfo != null) {
            queryParams.put("extraServiceInfos", JSON.toJSONString(extraServiceInfo));
        }
        queryParams.put("purchaseType", String.valueOf(purchaseType));
        // scene is boxed so a caller can pass null to omit it; any other value, 0 included, is
        // sent.
        if(scene!=null){
            queryParams.put("scene", String.valueOf(scene));
        }
    }

    @Override
    public Class getModelClass() {
        return BuyNowPromotionModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/order/beforeinit.json";
    }
}
