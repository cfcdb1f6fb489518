/*
 * Activates a red packet by id. The two constructors differ only in whether a scene entry is added
 * to queryParams.
 */
package app.coupon;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.coupon.ActiveRedPacketResultModel;

public class ActiveRedPacketRequest extends BaseWzpRequestTask {

    /**
     * Unlike ActivateCouponRequest, this constructor does not default scene to 0; the scene key is
     * simply absent.
     */
    public ActiveRedPacketRequest(String redPacketId) {
        queryParams.put("redPacketId", redPacketId);
    }

    @Override
    public Class getModelClass() {
        return ActiveRedPacketResultModel.class;
    }

    /**
     * @param redPacketId 红包id
     * @param scene       场景
     */
    public ActiveRedPacketRequest(String redPacketId, int scene) {
        queryParams.put("redPacketId", redPacketId);
        queryParams.put("scene", String.valueOf(scene));
    }

    @Override
    public String buildUrl() {
        return "/xhr/redPacket/activeById.json";
    }
}
