/*
 * A message built from typed elements, with related flow nodes and selector data; all fields are
 * public and unchecked.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ChatKfContentVO extends BaseModel {
    public String msgId;
    public List<KefuFlowNodeVO> relatedFlowList;
    public int feedbackOption;
    public List<ChatKfElementVO> elementList;
    public int msgPerson;
    public SelectorInfoVO selectorInfo;
}
