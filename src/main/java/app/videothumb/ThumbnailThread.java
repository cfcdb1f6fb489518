/*
 * Worker thread that runs FrameExtractor.extractFrames with the file, output folder, time span and
 * frame count given to it. Results reach the caller through the handler.
 */
package app.videothumb;

import android.os.Handler;

public class ThumbnailThread extends Thread {
    public FrameExtractor extractor;
    public String path;
    public long startTime;
    public long endTime;
    public int frameCount;
    public String outputDir;

    public ThumbnailThread(int width, int height, Handler handler, String path, String outputDir, long startTime, long endTime, int frameCount) {
        this.path = path;
        this.outputDir = outputDir;
        this.startTime = startTime;
        this.endTime = endTime;
        this.frameCount = frameCount;
        extractor = new FrameExtractor(width, height, handler);
    }

    /**
     * Only sets the extractor's flag; the loop stops before its next frame, not in the middle of
     * one.
     */
    public void cancel() {
        if (extractor != null) {
            extractor.cancel();
        }
    }

    @Override
    public void run() {
        super.run();
        extractor.extractFrames(path, outputDir, startTime, endTime, frameCount);
    }
}
