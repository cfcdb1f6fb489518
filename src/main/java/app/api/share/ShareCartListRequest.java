/*
 * Gives its request base the share cart list query path and ShareCartListVO as model class; it
 * adds no header or body entries.
 */
package app.api.share;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.shoppingcart.share.ShareCartListVO;

public class ShareCartListRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/user/customShare/queryCartList.json";
    }

    @Override
    public Class getModelClass() {
        return ShareCartListVO.class;
    }
}
