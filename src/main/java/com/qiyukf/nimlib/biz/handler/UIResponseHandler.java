/*
 * Serves as a base for UI-side handlers that complete the call waiting on a response.
 */
package com.qiyukf.nimlib.biz.handler;

import com.qiyukf.nimlib.biz.UICore;
import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.invocation.InvocationManager;
import com.qiyukf.nimlib.invocation.Transaction;

import java.io.Serializable;

public abstract class UIResponseHandler extends BaseResponseHandler {

    public Request retrieveRequest(Response response) {
        return UICore.sharedInstance().retrieveRequest(response);
    }

    /**
     * Does nothing unless the matching request exists and its attachment is a Transaction.
     */
    public void reply(Response response, Serializable extra) {
        Request request = retrieveRequest(response);
        if (request != null && request.getAttachment() != null
                && request.getAttachment() instanceof Transaction) {
            Transaction transaction = (Transaction) request.getAttachment();
            // The result code and extra value are both set before InvocationManager.reply, so the
            // waiting caller receives both together.
            transaction.setResult(response.getResCode());
            transaction.setReply(extra);
            InvocationManager.reply(transaction);
        }
    }

}
