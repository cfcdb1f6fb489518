/*
 * Marks the answer to a statistics report (service 6, command 10); unpackBody reads nothing from
 * its body.
 */
package com.qiyukf.nimlib.biz.response.misc;

import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.ResponseID;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

/**
 * The server's answer to a statistics report.
 */
@ResponseID(service = 6, command = "10")
public class StatReportResponse extends Response {

    @Override
    public Unpack unpackBody(Unpack data) throws Exception {
        // The body is left unread.
        return null;
    }
}
