/*
 * Groups one customer-service chat message: its elementList parts, the related flow nodes, and a
 * selector card described by SelectorInfoVO.
 */
package com.qiyukf.nim.uikit.session.yxdata;

import java.util.List;

public class ChatKfContentVO extends YXBaseModel {

    public List<ChatKfElementVO> elementList;

    public int feedbackOption;

    public String msgId;

    /**
     * {@link com.qiyukf.nim.uikit.session.constant.MsgPersonEnum}
     */
    public int msgPerson;

    public List<KefuFlowNodeVO> relatedFlowList;

    public SelectorInfoVO selectorInfo;
}
