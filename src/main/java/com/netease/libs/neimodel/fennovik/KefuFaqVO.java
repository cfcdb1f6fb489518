package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class KefuFaqVO extends BaseModel{
    public String faqId; //知识库问题ID
    public String faqDesc; //知识库问题描述
    /**
     * Carries the same codes as FaqVO.type, but as a String.
     */
    public String type; //会话类型：0=触发工作流 1=开放式问答 2=自由咨询
}
