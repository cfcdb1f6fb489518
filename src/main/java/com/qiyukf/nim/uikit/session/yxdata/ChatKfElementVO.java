/*
 * One entry of ChatKfContentVO.elementList, pairing a content string with an integer type code.
 */
package com.qiyukf.nim.uikit.session.yxdata;

public class ChatKfElementVO extends YXBaseModel {

    public String content;

    /**
     * {@link com.qiyukf.nim.uikit.session.constant.ChatKfElementTypeEnum}
     */
    public int type;
}
