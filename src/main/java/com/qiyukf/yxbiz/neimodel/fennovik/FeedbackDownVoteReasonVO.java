/*
 * An id and description pair for one down-vote reason, both strings.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class FeedbackDownVoteReasonVO extends BaseModel {
    public String reasonId;
    public String reasonDesc;
}
