/*
 * Callback reporting the first and last adapter positions of visible video rows.
 */
package app.comment.callback;

/**
 * 视频播放位置变化的监听
 */
public interface VideoPositionListener {
    void onVideoPositionChanged(int firstAdapterPosition, int lastAdapterPosition);
}
