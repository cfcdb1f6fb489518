package com.netease.talnolor.httptask.userpage.member;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 学生认证相关
 */

public class StudentSimpleVO extends BaseModel {
    /**
     * 学生等级卡URL
     */
    public String schemeUrl;
    /**
     * 0 未认证 1 审核中 2 已认证 3 审核失败
     */
    public int status;
    /**
     * 认证状态描述
     */
    public String statusDesc;
    /**
     * 认证状态前方的小logo图
     */
    public String iconUrl;
}
