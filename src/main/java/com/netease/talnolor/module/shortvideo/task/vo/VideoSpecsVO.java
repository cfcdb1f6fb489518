package com.netease.talnolor.module.shortvideo.task.vo;

import com.netease.libs.neimodel.BaseModel;

/**
 * Technical specs of a video file: size, duration, width and height.
 */
public class VideoSpecsVO extends BaseModel {

    public long size;
    public int duration;
    public int width;
    public int height;
}
