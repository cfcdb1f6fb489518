/*
 * Describes one benefit entry in the user center: type code, sort order, picture, two jump urls,
 * description and toast text.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.talnolor.statistics.BaseStatisticsModel;

public class UserCenterBenefitVO extends BaseStatisticsModel {
    public int type;  // 类型
    public int sequen;  // 排序
    public String picUrl;  // 图片url
    public String schemeUrl; // 跳转页面
    public String schemeUrl2; // 跳转页面(用于免邮服务入口的拆分）
    public String desc; // 权益描述
    public String toast; // toast
}
