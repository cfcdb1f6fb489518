package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

/**
 * 通用配置返回实体对象
 */
public class CommonConfigResponseVO extends BaseModel {

    // 是否加密
    public boolean decrypt;
    // 下载地址
    public String updateUrl;
    // 加密文件MD5
    public String md5;
    // help文件加密的解密密钥
    public String password;
    // 是否需要更新配置文件
    public boolean update;
    // 配置文件名称
    public String configName;
    // 配置文件版本
    public String configVersion;
}
