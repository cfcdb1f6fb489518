/*
 * Describes one resource sent by the server: encoding type, checksum, download link and version.
 */
package com.netease.yanxuan.xcache.http;

import com.netease.libs.neimodel.BaseModel;

/**
 * 对应服务端下发的资源配置
 */
public class XCacheModel extends BaseModel {
    public String ctype; /*ctype 表示文件内容编码类型；md5 表示文件校验md5；download 表示文件的下载链接*/
    public String md5;
    public String download;
    public String version;
}
