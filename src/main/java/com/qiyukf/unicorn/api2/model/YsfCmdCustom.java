package com.qiyukf.unicorn.api2.model;

/**
 * 云信自定义消息
 */
public interface YsfCmdCustom {

    // 自助服务
    int SELF_CARD = 800;

    // 转人工卡片消息
    int BUTTON_MESSAGE = 801;

    // 通用卡片
    int COMMON_CARD = 802;
}
