/*
 * Collects the string keys used for fields in protocol attachment JSON, grouped by feature area.
 * Interface fields are implicitly public static final compile-time constants, which is why they
 * can be used inside annotations such as AttachTag(Tags.TYPE). Such constants are inlined into the
 * classes that use them, so changing a value takes effect only after those classes are recompiled.
 * Each value must match the wire key exactly, including its case.
 */
package com.qiyukf.unicorn.protocol.attach.constant;

public interface Tags {

    // 基本
    String STATUS = "status";
    String CODE = "code";
    String TIME = "time";
    String LEVEL = "level";

    /**
     * Also serves as the key under which both request templates write their template id.
     */
    String ID = "id";

    String NAME = "name";
    /**
     * Also used as the per-item key in the form request and as the AttachTag of the mixed-reply
     * type field.
     */
    String TYPE = "type";

    String CONTENT = "content";

    String BOT = "bot";
    String LOGO = "logo";

    // 转人工上报
    String KFINFO = "kefu";
    /**
     * Staff keys are all lowercase, while REAL_STAFF_ID below uses camelCase, so the two styles
     * cannot be derived from each other.
     */
    String STAFF_ID = "staffid";
    String STAFF_TYPE = "stafftype";
    String STAFF_NAME = "staffname";
    String STAFF_ICON = "iconurl";
    String GROUP_ID = "groupid";
    String GROUP_NAME = "groupname";
    String REAL_STAFF_ID = "realStaffid";

    // bot
    String BEFORE = "before";
    String AUTH_TOKEN = "authToken";
    String AUDIT_RESULT = "auditResult";
    String VERSION = "version";

    String EVALUATE = "evaluate";
    String EXCHANGE = "exchange";

    // 评价
    String OPERATOR_ENABLE = "operator_enable";
    String OPERATOR_HINT_DESC = "operator_hint_desc";
    String ENABLE_EVALUATION_MUTTIMES = "enable_evaluation_muttimes";
    String EVALUATION_SETTING = "evaluation_setting";
    String EVALUATION_SUCCESS = "evaluation_success";
    String EVALUATION_TIMEOUT = "evaluation_timeout";
    String EVALUATION = "evaluation";
    String SETTING = "setting";

    // 会话转移
    String QTYPE = "qtype";
    String QUESTION_ID = "questionid";
    String SESSION_ID = "sessionid";

    String ANSWER = "answer";
    String ANSWER_TYPE = "answer_type";
    String ANSWER_CNT = "answer_cnt";
    String ANSWER_LIST = "answer_list";
    String QUESTION = "question";
    String QUESTION_TYPE = "question_type";
    String MATCHED_QUESTION = "matched_question";
    String ORIGINAL_QUESTION = "original_question";
    String ANSWER_LABEL = "answer_label";
    String ANSWER_FLAG = "answer_flag";

    // Push Token
    String PUSH_TOKEN = "push_token";

    // entry
    String ENTRY_ID = "entryid";

    // 用户自定义
    String USER_INFO = "userinfo";
    String YX_ID = "yxId";

    // 收发消息
    String MSG_ID = "msgId";
    String MSG_ID_CLIENT = "msgIdClient";
    String MSG_SESSION_ID = "msgSessionId";
    String FROM_SUB_TYPE = "fromSubType";

    // 客户端识别
    String FROM_CUSTOM = "fromCustom";
    String USER = "user";
    String FROM_PAGE = "fromPage";
    String FROM_TITLE = "fromTitle";
    String FROM_USER = "fromUser";
    String FROM_IP = "fromIp";
    String FROM_TYPE = "fromType";
    String SHOP = "shop";

    // bot行为
    String ENTRIES = "entries";
    String EXT = "ext";
    String FOREIGN_ID = "foreignid";
    String IMID = "imid";
    String USER_ID = "userid";
    String SESSION_OPEN_SWITCH = "session_open_switch";
    String SESSION_END_SWITCH = "session_end_switch";
    String SESSION_TIMEOUT_SWITCH = "session_timeout_switch";
    String ROBOT_SHUNT_SWITCH = "robotShuntSwitch";
    String INPUTSWITCH = "inputSwitch";
    String STAFFREADSWITCH = "staffReadSwitch";
    String SENDINGRATE = "sendingRate";
    String TRASH_WORDS = "trashWords";
    String SHOW_NUM = "showNum";

    // session_transfer
    String MESSAGE = "message";
    String IS_OPEN = "is_open";
    String DEVICE_ID = "deviceid";
    String SESSIONTRANSFERSWITCH = "session_transfer_switch";
    String REMARKS = "remarks";

    //cmd
    String CMD = "cmd";
    /**
     * Distinct from SESSION_ID ("sessionid"), which is the key for the current session.
     */
    String OLD_SESSIONID = "old_sessionid";

    String RESULT = "result";
    String IN_QUEUE_NOTIFY = "inqueueNotify";

    // 商品卡片模板
    String PORDUCT_ORDER_ID = "orderId";
    String PORDUCT_ORDERSKU = "orderSku";
    String PRODUCT_PRICE = "price";
    String PORDUCT_ORDER_STATUS = "orderStatus";
    String PORDUCT_ACTIVITY = "activity";
    String PORDUCT_ACTIVITY_HREF = "activityHref";
    String PORDUCT_ORDER_TIME = "orderTime";
    String PORDUCT_ORDER_COUNT = "orderCount";
    String PORDUCT_PAY_MONEY = "payMoney";
    String PRODUCT_IMAGETAG = "pictureLink";
    String PRODUCT_ID = "bundleid";
    String PRODUCT_SHOW = "show";
    String PRODUCT_TEMPLATE = "template";
    String PRODUCT_TITLE = "title";
    String PRODUCT_DESC = "desc";
    /**
     * A separate key from PRODUCT_IMAGETAG's "pictureLink", so both may appear in one payload.
     */
    String PRODUCT_PICTURE = "picture";
    String PRODUCT_NOTE = "note";
    String PRODUCT_URL = "url";
    String PRODUCT_ACTION_TEXT = "actionText";
    String PRODUCT_ACTION_TEXT_COLOR = "actionTextColor";
    String PRODUCT_ACTION_SEND_USER = "sendByUser";

}
