/*
 * Builds a request to the pelbeVia add path for a SKU and count, with the reply mapped to
 * MiniCartVO. The short constructor sends only skuId and cnt. The long one also adds promotion,
 * custom info, SKU list and extra services, each only when present. Object inputs are serialized
 * to JSON strings with fastjson.
 */
package request.goods;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.goods.MiniCartVO;
import com.netease.talnolor.httptask.goods.custom.CustomInfoInputVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.SelectExtraServiceInputVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class AddPelbeViaRequest extends BaseWzpRequestTask {
    public AddPelbeViaRequest(long skuId, int count) {
        queryParams.put("skuId", String.valueOf(skuId));
        queryParams.put("cnt", String.valueOf(count));
    }

    /**
     * Optional values are dropped rather than sent empty: a promId of 0 or less, a null customInfo
     * or extraServiceInfo, and a null or empty skuList each leave their key out.
     */
    public AddPelbeViaRequest(long skuId, int count, long promId, CustomInfoInputVO customInfo, String skuList, SelectExtraServiceInputVO extraServiceInfo) {
        queryParams.put("skuId", String.valueOf(skuId));
        queryParams.put("cnt", String.valueOf(count));
        if (promId > 0) {
            queryParams.put("promId", String.valueOf(promId));
        }
        if (customInfo != null) {
            queryParams.put("customInfo", JSON.toJSONString(customInfo));
        }
        if (!TextUtils.isEmpty(skuList)) {
            queryParams.put("skuList", skuList);
        }
        if (extraServiceInfo != null) {
            // The key is the plural extraServiceInfos, though a single object is serialized into
            // it.
            queryParams.put("extraServiceInfos", JSON.toJSONString(extraServiceInfo));
        }
    }

    @Override
    public Class getModelClass() {
        return MiniCartVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/pelbeVia/add.json";
    }
}
