/*
 * Update-check response carrying version, download URL, description, update type, package size,
 * checksum and welcome data.
 */
package com.netease.yanxuan.httptask.update;

import com.netease.libs.neimodel.BaseModel;

/**
 * Only show_type has an explicit start value of 0; the rest keep Java defaults until filled, and
 * apk_size is an int.
 */
public class CheckUpdateModel extends BaseModel {
    public String os_type;
    /**
     * 当前客户端版本号
     */
    public String cur_app_ver;
    /**
     * 是否有增量包
     */
    public boolean inc_option;
    /**
     * 升级对话框显示样式
     */
    public int show_type = 0;
    /**
     * 下载app的url
     */
    public String dl_url;
    /**
     * 更新内容描述
     */
    public String desc_cn;
    /**
     * 更新类型
     */
    public int update_type;
    /**
     * 安装包的大小
     */
    public int apk_size;
    /**
     * 欢迎页数据
     */
    public WelDataEntity wel_data;
    /**
     * 增量包md5值
     */
    public String md5;

    /**
     * app首次发布时的logo url封面
     */
    public String firstPublishLogoUrl;

}
