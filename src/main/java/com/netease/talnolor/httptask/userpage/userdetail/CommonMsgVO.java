package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 用户公告信息
 */

public class CommonMsgVO extends BaseModel {

    // 标题
    public String title;
    // 公告内容
    public String text;
    // 跳转连接
    public String schemeUrl;

}
