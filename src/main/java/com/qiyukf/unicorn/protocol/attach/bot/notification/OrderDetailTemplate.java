/*
 * Holds an order_detail bot notification as flat string fields (label, url, order number, status,
 * address and user name) plus a list of date strings. Getters return the fields unchanged; none is
 * parsed or checked here.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.unicorn.api2.msg.attachment.bot.notification.BotNotifyTemplateBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

@TmpId("order_detail")
public class OrderDetailTemplate extends BotNotifyTemplateBase {

    @AttachTag("label")
    public String label;

    @AttachTag("url")
    public String url;

    /**
     * Kept as raw strings. The list may be null and is returned by reference, so changes made
     * through getDateList affect this object.
     */
    @AttachTag("date")
    public List<String> dateList;

    @AttachTag("orderNo")
    public String orderNo;

    @AttachTag("status")
    public String status;

    @AttachTag("address")
    public String address;

    @AttachTag("user_name")
    public String user_name;

    public String getAddress() {
        return address;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public String getLabel() {
        return label;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_name() {
        return user_name;
    }
}
