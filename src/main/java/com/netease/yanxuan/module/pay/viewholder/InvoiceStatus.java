/*
 * Lists the display states of the invoice section, from not being able to invoice to an invoice
 * being chosen, with or without a tip.
 */
package com.netease.yanxuan.module.pay.viewholder;

public enum InvoiceStatus {
    DEFAULT,                // 初始状态
    INVOICE_DISABLE,        //不可开发票，无背景
    INVOICE_DISABLE_WITH_TIP, //不可开发票，背景和文字
    NO_INVOICE,             //不开发票
    HAD_INVOICE_NO_CHOSEN,          //开发票，但未选择发票
    HAD_INVOICE_CHOSEN,             //开发票，选择了发票
    HAD_INVOICE_CHOSEN_WITH_TIP,    //默认开发票，选择了发票背景和文字
}
