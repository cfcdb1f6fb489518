package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;

/**
 * Request-side counterpart of CommentMediaVO that adds type 3 for h265 video.
 */
public class CommentUpsertMediaVO extends BaseModel{
    
    /**
     *  必填，媒体的类型；
     *  1:图片 2:视频
     *  3:h265编码视频
     */
    public int type;

    /*
    必填，媒体的资源url
    */
    public String url;

    /*
    图片：目前无效
    视频：视频封面Url
     */
    public String videoFramePicUrl;
}
