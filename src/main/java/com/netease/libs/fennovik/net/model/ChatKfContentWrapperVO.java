/*
 * Wraps one content object with a dialog parameter model and two UI flags, which start as
 * STATUS_INVALID and false.
 */
package com.netease.libs.fennovik.net.model;

import com.netease.libs.fennovik.model.FeedBackType;
import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.fennovik.ChatKfContentVO;

public class ChatKfContentWrapperVO extends BaseModel {
    public ChatKfContentVO chatKfContentVO;
    public StartDialogParamModel param;
    public boolean isNeedShowRechoose = false;
    public int feedbackType = FeedBackType.STATUS_INVALID;
}
