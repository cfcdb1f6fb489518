package com.netease.talnolor.httptask.media;

import com.netease.libs.neimodel.BaseModel;

/**
 * nos上传返回的图片url
 */
public class NosMediaUploadModel extends BaseModel {


    /**
     * 上传成功后的 nos 下载地址
     */
    public String url;
}
