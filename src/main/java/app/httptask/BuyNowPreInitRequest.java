/*
 * Prepares a buy-now order before it is initialised. Headers carry an optional business scene code
 * plus a device time and device number pair, which RandK computes from the current time, the
 * device hash and the user id. Query parameters carry the sku, count, custom info and purchase
 * type, plus optional extra services, session and scene. The reply parses into
 * BuyNowPromotionModel.
 */
package app.httptask;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.netease.mtsc.RandK;
import com.netease.yanxuan.config.ConfigManager;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.BuyNowPromotionModel;
import com.netease.talnolor.httptask.goods.custom.CustomInfoInputVO;
import com.netease.yanxuan.module.goods.view.specpanel.service.vo.SelectExtraServiceInputVO;

import app.account.UserSession;

public class BuyNowPreInitRequest extends BaseWzpCommonRequestTask {

    public BuyNowPreInitRequest(long skuId, int count, CustomInfoInputVO customInfoVO, SelectExtraServiceInputVO extraServiceInfos, int purchaseType, @Nullable String sessionId, String businessSceneCode, @Nullable Integer scene) {
        if (!TextUtils.isEmpty(businessSceneCode)) {
            mHeaderMap.put("businessSceneCode", businessSceneCode);
        }
        // The pair is computed once, in the constructor, so a request built some time before it is
        // sent carries the time of construction.
        Pair<String, String> pair = new RandK().generate("" + System.currentTimeMillis(), ConfigManager.getDeviceHash(), UserSession.getUserId());
        mHeaderMap.put("deviceTime", pair.first);
        mHeaderMap.put("deviceNum", pair.second);
        mQueryParamsMap.put("skuId", String.valueOf(skuId));
        mQueryParamsMap.put("count", String.valueOf(count));
        // customInfo is written with no null check, unlike extraServiceInfos below, which is left
        // out when null.
        mQueryParamsMap.put("customInfo", JSON.toJSONString(customInfoVO));
        if (extraServiceInfos != null) {
            mQueryParamsMap.put("extraServiceInfos", JSON.toJSONString(extraServiceInfos));
        }
        mQueryParamsMap.put("purchaseType", String.valueOf(purchaseType));
        // sessionId and scene are nullable; a null leaves the key out instead of sending a value.
        if (sessionId != null) {
            mQueryParamsMap.put("sessionId", sessionId);
        }
        if (scene != null) {
            mQueryParamsMap.put("scene", String.valueOf(scene));
        }
    }

    @Override
    public String getApi() {
        return "/xhr/order/beforeinit.json";
    }

    @Override
    public Class getModelClass() {
        return BuyNowPromotionModel.class;
    }
}
