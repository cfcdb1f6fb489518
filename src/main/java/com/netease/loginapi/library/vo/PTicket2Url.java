/*
 * Request parameters for turning a web ticket into a login URL. The ticket is not given to the
 * constructor; it is filled in from the result of an earlier ticket-acquiring task through
 * applyTaskResult.
 */
package com.netease.loginapi.library.vo;

import com.netease.loginapi.CardConfig;
import com.netease.loginapi.QueryParam;
import com.netease.loginapi.SerializeHook;
import com.netease.loginapi.expose.Reserved;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.httpexecutor.utils.parameter.library.Parameterizable;

import java.util.List;

public class PTicket2Url implements Parameterizable, CardConfig, SerializeHook, Reserved {
    /**
     * Null until applyTaskResult sees an AQUIRE_WEB_TICKET result.
     */
    public String ticket;
    public String url;
    public String url2;
    public String domain;
    public String product;

    public PTicket2Url(String url, String url2, String domain, String product) {
        this.url = url;
        this.url2 = url2;
        this.domain = domain;
        this.product = product;
    }

    @Override
    public boolean addNullValue() {
        return false;
    }

    @Override
    public void applyTaskResult(URSAPI api, Object data) {
        // Only the AQUIRE_WEB_TICKET result is used, and its data must be an RToken2Ticket or the
        // cast throws; results of any other API are ignored.
        if (api == URSAPI.AQUIRE_WEB_TICKET) {
            RToken2Ticket token2Ticket = (RToken2Ticket) data;
            ticket = token2Ticket.ticket;
        }
    }

    @Override
    public void onPreSerialize() {
        // do nothing
    }

    @Override
    public List<QueryParam> onSerialized(List<QueryParam> params) {
        return null;
    }
}
