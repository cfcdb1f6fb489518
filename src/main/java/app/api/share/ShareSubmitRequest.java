/*
 * Submits custom share items. The constructor fills the inherited header and body maps, and the
 * overrides supply the endpoint path and ShareListResultVO as the model class.
 */
package app.api.share;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.share.ShareListResultVO;
import com.netease.yanxuan.module.shoppingcart.share.viewmodel.CustomShareSubmitItemVO;

import java.util.List;

public class ShareSubmitRequest extends BaseWzpCommonRequestTask {

    public ShareSubmitRequest(List<CustomShareSubmitItemVO> itemList) {
        // Sets a JSON content type; the list object itself is put under "itemList" and is not
        // converted here.
        mHeaderMap.put("Content-Type", "application/json;");
        mBodyMap.put( "itemList", itemList);
    }

    @Override
    public String getApi() {
        return "/xhr/user/customShare/submit.json";
    }

    @Override
    public Class getModelClass() {
        return ShareListResultVO.class;
    }
}
