package com.netease.yanxuan.module.image.video.edittool;

/**
 * One extracted frame of the edited video: its image file and its time in the video.
 */
public class VideoEditInfo {
    public String path;
    public long time;
}
