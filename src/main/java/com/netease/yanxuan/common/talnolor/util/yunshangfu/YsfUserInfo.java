/*
 * Data model carrying a user's numeric id and display name, extending BaseModel.
 */
package com.netease.yanxuan.common.talnolor.util.yunshangfu;

import com.netease.libs.neimodel.BaseModel;

public class YsfUserInfo extends BaseModel {
    public long userId;
    public String userName;
}
