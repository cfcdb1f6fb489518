/*
 * Common share fields shared by the share param types; directShareSnsType starts at -1, the same
 * value as SNS_TYPE_NO.
 */
package com.netease.talnolor.share.model;

import com.netease.libs.neimodel.BaseModel;

public class BaseShareParamsModel extends BaseModel {
    public static final int SNS_TYPE_NO = -1;
    public int directShareSnsType = -1;
    public int shareTaskId;
}
