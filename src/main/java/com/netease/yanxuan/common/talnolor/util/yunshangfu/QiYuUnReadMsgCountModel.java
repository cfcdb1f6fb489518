package com.netease.yanxuan.common.talnolor.util.yunshangfu;

import com.netease.libs.neimodel.BaseModel;

/**
 * Wraps one int result, which is zero when the field is absent.
 */
public class QiYuUnReadMsgCountModel extends BaseModel {
    public int result;
}
