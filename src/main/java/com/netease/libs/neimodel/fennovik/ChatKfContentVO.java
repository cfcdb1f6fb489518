/*
 * One customer-service chat message: id, speaker role, body elements, optional selector data, a
 * 0/1 feedback switch and related workflow nodes.
 */
package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ChatKfContentVO extends BaseModel{
    public String msgId; // 消息ID
    public int msgPerson; // 消息角色：1=系统人设 2=用户人设 3=客服人设
    public List<ChatKfElementVO> elementList; // 消息元素列表
    public SelectorInfoVO selectorInfo; // 选择项信息
    public int feedbackOption; // 反馈选项开关，0=关闭，1=开启
    public List<KefuFlowNodeVO> relatedFlowList; // 工作流列表
}
