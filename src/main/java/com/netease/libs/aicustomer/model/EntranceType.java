/*
 * Integer codes for the screen a customer-service chat is opened from, sent to the chat page as
 * entranceType; FennoVikDataModel uses NONE when the intent carries none.
 */
package com.netease.libs.aicustomer.model;

public class EntranceType {

    public static final int ORDER_DETAIL = 1;
    public static final int REFUND_PROGRESS = 2;
    public static final int AFTER_SALE_SERVICE = 3;
    public static final int USER_PAGE = 4;
    public static final int NONE = 4;
    public static final int GOODS_DETAIL = 5;
    public static final int COMMENT = 7;
    public static final int MESSAGE_CENTER = 8;
    public static final int PAY_COMPLETE = 9;//付款完成
}
