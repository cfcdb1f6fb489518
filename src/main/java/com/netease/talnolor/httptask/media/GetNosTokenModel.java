package com.netease.talnolor.httptask.media;

import com.netease.libs.neimodel.BaseModel;

/**
 * 获取nos token
 */
public class GetNosTokenModel extends BaseModel {

    /**
     * 线路的名字
     */
    public String bucket;

    /**
     * media文件名
     */
    public String object;

    /**
     * nos鉴权token
     */
    public String token;

    /**
     * nos鉴权url
     */
    public String url;
}
