/*
 * A parameterless request for the message center index endpoint whose result class is
 * MessageCenterListVO; it adds nothing to the parameter map.
 */
package app.messages;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.messages.MessageCenterListVO;

/**
 * 获取消息中心所有类型消息
 */
public class MessageCenterRequest extends BaseWzpCommonRequestTask {

    @Override
    public String getApi() {
        return "/xhr/messageCenter/index.json";
    }

    @Override
    public Class getModelClass() {
        return MessageCenterListVO.class;
    }
}
