/*
 * An id and description for one down-vote feedback reason.
 */
package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class FeedbackDownVoteReasonVO extends BaseModel {
    public String reasonId;
    public String reasonDesc;
}
