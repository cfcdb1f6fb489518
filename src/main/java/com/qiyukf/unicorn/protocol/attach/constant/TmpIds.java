/*
 * Holds the template id strings that the TmpId annotation attaches to template classes.
 * QIYU_TEMPLATE_FORM and QIYU_TEMPLATE_MIXREPLY are the ids used by the two bot request templates.
 */
package com.qiyukf.unicorn.protocol.attach.constant;

public interface TmpIds {

    // 订单列表
    String ORDER_LIST = "order_list";

    // 物流信息
    String ORDER_LOGISTIC = "order_logistic";

    // 物流信息
    String ORDER_STATUS = "order_status";

    // 订单详情
    String ORDER_DETAIL = "order_detail";

    // 退款详情
    String REFUND_DETAIL = "refund_detail";

    String QIYU_TEMPLATE_TEXT = "qiyu_template_text";
    String QIYU_TEMPLATE_GOODS = "qiyu_template_goods";

    // error_msg
    String ERROR_MSG = "error_msg";

    // 活动快捷入口
    String ACTIVITY_PAGE = "active_page";

    // 自定义快捷入口
    String CUSTOM_ACTION = "custom";

    // robot 组合reply
    String QIYU_TEMPLATE_MIXREPLY = "qiyu_template_mixReply";

    // 卡片信息
    String CARD = "card_layout";

    // 卡片弹出
    String CARD_POPUP = "pair";
    String CARD_DETAIL = "detail_view";

    // action_list
    String ACTION_LIST = "action_list";

    // FAQ组合
    String FAQ_BOT_QUESTION = "mix_reply";

    String BOT_FORM = "bot_form";
    String BOT_MIX = "static_union";

    String QIYU_TEMPLATE_FORM = "qiyu_template_botForm";

}
