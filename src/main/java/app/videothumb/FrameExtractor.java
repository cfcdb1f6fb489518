/*
 * Saves JPEG thumbnails from a video file. extractFrames opens the file once with
 * MediaMetadataRetriever and picks frameCount evenly spaced times between startTime and endTime,
 * all in milliseconds. For each time, captureFrame grabs the nearest sync frame, scales it to the
 * target width, saves it and recycles it. sendResult then posts a VideoEditInfo with the path and
 * time to the handler as message 0. cancel sets a volatile flag, which is checked before each
 * frame, so another thread can stop the loop.
 */
package app.videothumb;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Handler;

import com.netease.yanxuan.module.image.video.edittool.VideoEditInfo;

import java.io.IOException;

/**
 * @description 视频截图类,可以从任意时间点截取单张截图.
 */
public class FrameExtractor {
    public Handler handler;
    public volatile boolean cancelled;
    public int width;
    public int height;

    public FrameExtractor(int width, int height, Handler handler) {
        this.handler = handler;
        this.width = width;
        this.height = height;
    }

    public final String captureFrame(MediaMetadataRetriever mmr, long frameTime, String targetDir) {
        // The time is given in milliseconds and the retriever expects microseconds, hence the
        // factor of 1000. The result is null when no frame is found and "" when the save fails.
        Bitmap b = mmr.getFrameAtTime(frameTime * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        String path = null;
        if (b != null) {
            b = scaleBitmap(b);
            path = VideoThumbnailUtils.saveBitmap(b, targetDir, System.currentTimeMillis() + "_" + frameTime + ".jpeg");
            if (b != null && !b.isRecycled()) {
                b.recycle();
            }
        }
        return path;
    }

    public void extractFrames(String fromFile, String targetDir, long startTime, long endTime, int frameCount) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(fromFile);
        } catch (RuntimeException e) {
            try {
                mmr.release();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
            throw e;
        }
        String path = null;
        // With start 0, end 10000 and 6 frames, the interval is 2000 and frames are taken at 0,
        // 2000, 4000, 6000 and 8000, then at the end.
        long interval = (endTime - startTime) / (frameCount - 1);
        for (int j = 0; j < frameCount; j++) {
            if (cancelled) {
                try {
                    mmr.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            long currentTime = j * interval + startTime;
            if (j == frameCount - 1) {
                // When the interval is over one second, the last frame is taken 800 ms before
                // endTime (9200 in the example above); otherwise it is taken at endTime itself.
                if (interval > 1000) {
                    currentTime = endTime - 800;
                    path = captureFrame(mmr, currentTime, targetDir);
                    sendResult(path, currentTime);
                } else {
                    path = captureFrame(mmr, endTime, targetDir);
                    sendResult(path, endTime);
                }
            } else {
                path = captureFrame(mmr, currentTime, targetDir);
                sendResult(path, currentTime);
            }
        }
        try {
            mmr.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按目标宽度等比缩放图片
     */
    public final Bitmap scaleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap newBitmap;
        int middleWidth = bitmap.getWidth(); //bitmap的宽度
        int middleHeight = bitmap.getHeight(); //bitmap的高度
        // The scale is uniform and set by width alone, so the aspect ratio is kept: a 1280x720
        // frame with width 160 becomes 160x90.
        float scaleWidth = width * 1.0f / middleWidth; //图片宽度缩放比
        Matrix matrix = new Matrix(); //矩阵
        matrix.postScale(scaleWidth, scaleWidth);
        //缩放后的bitmap
        newBitmap = Bitmap.createBitmap(bitmap, 0, 0, middleWidth, middleHeight, matrix, true);
        // createBitmap can hand back the same instance, so the source is recycled only when a new
        // bitmap was made.
        if (newBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    public final void sendResult(String path, long time) {
        VideoEditInfo info = new VideoEditInfo();
        info.path = path;
        info.time = time;
        android.os.Message msg = handler.obtainMessage(0);
        msg.obj = info;
        handler.sendMessage(msg);
    }

    public void cancel() {
        cancelled = true;
    }
}
