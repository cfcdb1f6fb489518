/*
 * Defines the integer command codes carried in protocol messages. The codes are grouped by
 * feature, not by numeric order. Each value shown is distinct, which must stay true so that a code
 * maps to one command only. As compile-time constants they can be used as switch case labels.
 */
package com.qiyukf.unicorn.protocol.attach.constant;

public interface YsfCmd {
    // 分配及切换相关
    public static final int REQUEST_STAFF = 1;
    public static final int ASSIGN_STAFF = 2;
    public static final int ASSIGN_STAFF_NOTIFY = 3;
    public static final int FOREIGN_LOGIN = 4; // 登录
    public static final int LEAVE_SESSION = 5;
    public static final int SESSION_CLOSE = 6;
    public static final int SESSION_CONFIG = 23;

    /**
     * These codes sit numerically between the session codes above and 23, so the numbering within
     * a group is not contiguous.
     */
    public static final int QUEUE_STATUS = 15; // 服务激活通知（排队状态通知）
    public static final int QUERY_QUEUE = 16; // 查询排队

    // bot相关
    public static final int ROBOT_ANSWER = 60; // bot的返回
    public static final int ROBOT_FEEDBACK = 61; // bot答案是否满意
    public static final int ROBOT_QUESTION = 63; // bot的提问
    public static final int ROBOT_EVALUATE = 64; // bot满意度评价
    public static final int FAQ_REQUEST = 24;
    public static final int FAQ_RESPONSE = 25;

    // 消息已读回执
    public static final int RECEVIER_MESSAGE_STATE = 9;


    // 撤回
    public static final int REQUEST_MSG_WITHDRAWAL = 27;
    public static final int NOTIFY_MSG_WITHDRAWAL = 28;

    // 关闭会话
    public static final int CLOSE_SESSION = 26;

    // 会话超时
    public static final int SESSION_TIMEOUT = 70;

    // 输入状态
    public static final int TYPING = 58;
    public static final int TYPING_CONFIG = 57;

    public static final int PRODUCT = 121; // 商品卡片

    // 拉取历史记录
    public static final int PULL_MSG = 133;

    // 消息未读条数统计
    public static final int MSG_STATISTICS = 135;

    public static final int REPORT_PUSH_TOKEN = 110; // 推送token
    public static final int TOGGLE_PUSH = 113; // toggle推送

    // 满意度评价相关
    public static final int STAFF_GROUP = 90;
    public static final int EVALUATION_INVITATION = 50;
    public static final int EVALUATION = 51;
    public static final int CRM_REPORT = 52;
    //消息控件
    public static final int RICH_TEXT = 65; // bot富文本
    public static final int ROBOT_EVALUATE_CONTENT = 66; // 机器人评价检测内容点评

    public static final int EVALUATION_CALLBACK = 55; // 服务器评价回调
    public static final int UPLOAD_USER = 208; // 上传用户信息(新移动APP)

    /**
     * 202 and 203 form a request/notify pair, and 204 and 205 below form a second pair for forms.
     */
    public static final int BOT_REQUEST = 202;//bot能力请求包
    public static final int BOT_NOTIFY = 203;//bot能力消息包
    /**
     * 501 requests the session status and 502 receives it, even though they are declared out of
     * numeric order.
     */
    public static final int SEND_MESSAGE_STATE = 500;
    public static final int RECEIVE_SESSION_STATUS = 502;
    public static final int REQUEST_SESSION_STATUS = 501;
    public static final int BOT_REQUEST_NOTIFICATION = 204;//bot表单请求包
    public static final int BOT_NOTIFY_NOTIFICATION = 205;//bot表单响应包

    //赋权
    public static final int AUTH_TOKEN_RESULT = 41;//赋权结果
    //发垃圾信息
    public static final int TRASH_WORDS = 42;//触发垃圾词
    public static final int TRASH_MSG = 43;//发垃圾信息
    public static final int SERVICE_PROPHET = 211; // 新版不回自动化下发
    public static final int SPLIT_MESSAGE = 405; // 拆分消息下发

    // 上传日志
    public static final int INVITE_UPLOAD_LOG = 163;

    // 埋点统计
    public static final int BURIED_POINT = 0x0FA0;

    // 未读消息回执
    public static final int UNRRAD_MESSAGE_GET_TOKEN = 700;
    public static final int UNREAD_MESSAGE_RESPONSE = 701;
}
