/*
 * Request task that activates a red packet by id, with ActiveRedPacketResultModel as its model
 * class.
 */
package app.coupon;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.coupon.ActiveRedPacketResultModel;

public class RedPacketActivateRequest extends BaseWzpCommonRequestTask {

    public RedPacketActivateRequest(String redPac) {
        // Sends only redPacketId: this form adds no scene key at all, rather than a default value.
        mQueryParamsMap.put("redPacketId", redPac);
    }

    public RedPacketActivateRequest(String redPac, int scene) {
        mQueryParamsMap.put("redPacketId", redPac);
        // The two-argument form also sends the scene as a decimal string.
        mQueryParamsMap.put("scene", String.valueOf(scene));
    }

    @Override
    public String getApi() {
        return "/xhr/redPacket/activeById.json";
    }

    @Override
    public Class getModelClass() {
        return ActiveRedPacketResultModel.class;
    }
}
