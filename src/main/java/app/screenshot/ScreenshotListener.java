/*
 * Callback that receives the path and capture time of each detected screenshot.
 */
package app.screenshot;

/**
 * 截屏监听接口
 */
public interface ScreenshotListener {

    void onNewScreenshot(String path, long dateTaken);
}
