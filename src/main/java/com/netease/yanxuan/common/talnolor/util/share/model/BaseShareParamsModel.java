/*
 * Base share parameters: a task id stamped at launch and a direct-share channel, where -1 means
 * none.
 */
package com.netease.yanxuan.common.talnolor.util.share.model;

import com.netease.libs.neimodel.BaseModel;

/**
 *
 * 分享的参数基类
 */

public class BaseShareParamsModel extends BaseModel {
    /**
     * FragmentShareActivity treats any channel value other than this as a direct share and skips
     * its background fade.
     */
    public static final int SNS_TYPE_NO = -1;
    public int shareTaskId;//分享的任务id
    public int directShareSnsType = SNS_TYPE_NO;//直接分享的渠道

}
