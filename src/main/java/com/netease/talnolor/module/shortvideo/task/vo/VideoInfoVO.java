/*
 * Describes one video: its id, title and description, thumbnail videos and cover images in square
 * and 3:4 forms, playback and share URLs, and nested specs and anchor data.
 */
package com.netease.talnolor.module.shortvideo.task.vo;

import com.netease.libs.neimodel.BaseModel;

public class VideoInfoVO extends BaseModel {

    public long id;
    public String title;// 视频标题
    public String desc;// 视频描述
    public String listVideoSquare;// 列表1:1缩略图视频
    public String listVideoRectangle;// 列表3:4缩略图视频
    public String videoImgUrl;//封面图
    public String coverPicSquare;// 封面图1:1
    public String coverPicRectangle;//封面图3：4
    public String videoUrl;
    public String shareUrl; // 分享地址
    public VideoSpecsVO videoSpeces;
    public AnchorInfoVO anchorInfo;
}
