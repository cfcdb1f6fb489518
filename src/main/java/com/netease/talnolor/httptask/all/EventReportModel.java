package com.netease.talnolor.httptask.all;

import com.netease.libs.neimodel.BaseModel;

/**
 * The server's answer to an event report: what kind of data it carries (1: the user's status) and
 * that data as JSON.
 */
public class EventReportModel extends BaseModel {
    public int type;
    public String data;

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
