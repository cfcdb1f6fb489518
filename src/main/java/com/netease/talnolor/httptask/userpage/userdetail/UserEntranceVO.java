package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 用户页入口
 */

public class UserEntranceVO extends BaseModel {
    /**
     * 跳转链接
     */
    public String url;

    /**
     * 提示文字
     */
    public String desc;
}
