/*
 * Settles a sent message when the server answers its send request. The request is looked up from
 * the response, and the message uuid it carried (property 11) finds the stored message. That
 * message gets its server id, time and final status, then is saved and announced. The waiting send
 * call is answered whenever the request was found, even if the message is no longer in the
 * database.
 */
package com.qiyukf.nimlib.biz.handler.talk;

import com.qiyukf.nimlib.biz.handler.UIResponseHandler;
import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.biz.request.talk.TalkRequest;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.talk.TalkResponse;
import com.qiyukf.nimlib.biz.response.ysf.YsfTalkResponse;
import com.qiyukf.nimlib.invocation.NotificationCenter;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.session.IMMessageImpl;
import com.qiyukf.nimlib.session.MessageManager;
import com.qiyukf.nimlib.session.MsgDBHelper;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;

/**
 * The server stored (or refused) a message the user sent: its status, server id and time are
 * updated, the observers told, and the send call answered.
 */
public class TalkResponseHandler extends UIResponseHandler {

    @Override
    public void processResponse(Response response) {
        // retrieveRequest gives the request this response answers. Anything but a TalkRequest,
        // including null when none is found, ends here without a reply.
        Request request = retrieveRequest(response);
        if (!(request instanceof TalkRequest)) {
            return;
        }
        // Property 11 is the uuid that MsgServiceRemote.sendTalk put in the request.
        String uuid = ((TalkRequest) request).getMsg().get(11);
        // afterSend pairs with the beforeSend in MsgServiceRemote.sendMessage and runs before the
        // lookup, so it happens even when the message is not found.
        MessageManager.getInstance().afterSend(uuid);
        IMMessageImpl message = MsgDBHelper.queryMessageByUuid(uuid);
        if (message != null) {
            // Either answer type carries the message properties as the server stored them.
            Property stored = response instanceof TalkResponse ? ((TalkResponse) response).getMsg()
                    : response instanceof YsfTalkResponse ? ((YsfTalkResponse) response).getMsg() : null;
            // Server id (property 12) and time (property 7) are taken only from a successful
            // answer with a body.
            if (response.isSuccess() && stored != null) {
                message.setServerId(stored.getLong(12));
                // A server time of zero or less keeps the local time set when sending.
                if (stored.getLong(7) > 0) {
                    message.setTime(stored.getLong(7));
                }
            }
            // The status is set even when no body came, so a failed answer always marks the
            // message failed.
            message.setStatus(response.isSuccess() ? MsgStatusEnum.success : MsgStatusEnum.fail);
            MsgDBHelper.saveMessage(message);
            NotificationCenter.notifyMsgStatus(message);
        }
        // Answers the waiting call with no result, for success and failure alike.
        reply(response, null);
    }
}
