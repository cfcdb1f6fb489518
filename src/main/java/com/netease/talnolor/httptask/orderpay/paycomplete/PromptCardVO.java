/*
 * Describes a prompt card whose int type and status are compared with the constants here, plus its
 * content text, button label and link.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.talnolor.statistics.BaseStatisticsModel;

public class PromptCardVO extends BaseStatisticsModel {
    public static final int TYPE_MOUTAI = 1;

    public static final int STATUS_WAIT = 0;
    public static final int STATUS_OPENED = 1;

    public int type;
    public int status;
    public String content;
    public String btnDesc;
    public String schemeUrl;
}
