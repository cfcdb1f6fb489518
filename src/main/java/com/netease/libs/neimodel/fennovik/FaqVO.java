package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class FaqVO extends BaseModel {
    public String faqId; //知识库问题ID
    public String faqDesc; //知识库问题描述
    /**
     * type is an int here but a String in KefuFaqVO.
     */
    public int type; //会话类型：0=触发工作流 1=开放式问答 2=自由咨询
}
