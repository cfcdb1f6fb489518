/*
 * Request for the WeChat bind endpoint. It adds no parameters of its own and parses the reply into
 * BindWeChatModel.
 */
package share.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.share.http.BindWeChatModel;

public class BindWeChatRequest extends BaseWzpCommonRequestTask {

    public BindWeChatRequest() {

    }

    @Override
    public String getApi() {
        return "/xhr/weChat/bindWeChat";
    }

    @Override
    public Class getModelClass() {
        return BindWeChatModel.class;
    }
}
