/*
 * Single callback reporting the video player's new width and height.
 */
package app.video.listener;

public interface VideoSizeListener {

    //视频播放器尺寸变化
    void onSizeChanged(int w, int h);
}
