/*
 * Passes the message properties of an incoming message push to MessageReceiver.receive and hands
 * the resulting message to the receive observers as a one-element list. The push may be of the
 * plain kind or the customer-service kind. Any other response type, or a push with no message
 * body, ends the call without effect.
 */
package com.qiyukf.nimlib.biz.handler.talk;

import com.qiyukf.nimlib.biz.handler.BaseResponseHandler;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.talk.TalkNotify;
import com.qiyukf.nimlib.biz.response.ysf.YsfTalkNotify;
import com.qiyukf.nimlib.invocation.NotificationCenter;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.session.IMMessageImpl;
import com.qiyukf.nimlib.session.MessageReceiver;

import java.util.ArrayList;

/**
 * A message arrived: it is stored and shown.
 */
public class TalkNotifyHandler extends BaseResponseHandler {

    @Override
    public void processResponse(Response response) {
        // The message properties come from whichever of the two push types this is; any other
        // response type gives null.
        Property msg = response instanceof TalkNotify ? ((TalkNotify) response).getMsg()
                : response instanceof YsfTalkNotify ? ((YsfTalkNotify) response).getMsg() : null;
        if (msg == null) {
            return;
        }
        // When receive returns null, the observers are told nothing.
        IMMessageImpl message = MessageReceiver.receive(msg);
        if (message != null) {
            // The observers take a list, so the single message is wrapped in one.
            ArrayList<IMMessageImpl> messages = new ArrayList<>();
            messages.add(message);
            NotificationCenter.notifyReceiveMessage(messages);
        }
    }
}
