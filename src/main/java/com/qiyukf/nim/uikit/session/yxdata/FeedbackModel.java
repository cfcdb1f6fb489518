/*
 * Holds a chat session id and its list of ChatKfContentVO entries, extending YXBaseModel.
 */
package com.qiyukf.nim.uikit.session.yxdata;

import com.qiyukf.yxbiz.neimodel.fennovik.ChatKfContentVO;

import java.util.List;

public class FeedbackModel extends YXBaseModel {
    public String chatSessionId;

    public List<ChatKfContentVO> kfContent;
}
