package com.netease.epay.sdk.train.common;

import com.netease.epay.sdk.train.BaseTicket;
import com.netease.epay.sdk.train.Train;

/**
 * Train whose pre-result step always ends by calling go(), after the base handling has run.
 */
public class CommonNoteTrain extends Train {

    public CommonNoteTrain(BaseTicket ticket) {
        super(ticket);
    }

    @Override
    public void handlePreResult(BaseTicket ticket, Object result) {
        super.handlePreResult(ticket, result);
        // continue with the next step once the pre-result is handled
        go();
    }
}
