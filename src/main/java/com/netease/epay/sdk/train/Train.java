/*
 * Train.get asks the ticket for its Train, so a ticket can supply a subclass of its own. The
 * request body is the common JsonBuilder body plus the ticket's keys, and the answer is parsed
 * into the ticket's responseClass. A success runs handlePreResult, which subclasses may override.
 * A server failure is first offered to the receiver and otherwise shown as a toast of its retdesc.
 */
package com.netease.epay.sdk.train;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.NetCallback;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.ToastUtil;
import com.netease.epay.sdk.model.JsonBuilder;

import org.json.JSONObject;

/**
 * Sends a ticket's request from a page and hands the parsed result to a receiver:
 * Train.get(ticket).of(activity).exe(receiver).
 */
public class Train {
    protected final BaseTicket ticket;
    protected FragmentActivity activity;
    protected IReceiver receiver;
    /**
     * Set by the first go, so any later go or exe on this Train sends nothing, although exe still
     * replaces the receiver that the pending callbacks read.
     */
    private boolean sent;

    public Train(BaseTicket ticket) {
        this.ticket = ticket;
    }

    public static Train get(BaseTicket ticket) {
        return ticket.getTargetTrain();
    }

    public Train of(FragmentActivity activity) {
        this.activity = activity;
        return this;
    }

    public void exe(IReceiver receiver) {
        this.receiver = receiver;
        go();
    }

    /**
     * Sends the ticket's request, once.
     */
    public void go() {
        if (sent) {
            return;
        }
        sent = true;
        JSONObject body = new JsonBuilder().build(ticket.buildJson());
        HttpClient.startRequest(ticket.url(), body, false, activity, new NetCallback<Object>() {
            @Override
            public void success(FragmentActivity activity, Object result) {
                handlePreResult(ticket, result);
            }

            @Override
            public boolean parseFailureBySelf(NewBaseResponse response) {
                if (receiver != null && receiver.fall(response, IReceiver.OtherCase.SERVER_FAIL)) {
                    return true;
                }
                // Reached when there is no receiver or its fall returned false; true is returned
                // in both cases.
                ToastUtil.show(activity, response.retdesc);
                return true;
            }

            @Override
            public Class targetResponseClass() {
                return ticket.responseClass;
            }
        });
    }

    /**
     * The ticket's result arrived: it goes to the receiver.
     */
    public void handlePreResult(BaseTicket ticket, Object result) {
        if (receiver != null) {
            receiver.success(result);
        }
    }
}
