/*
 * Detects new screenshots by watching the internal and external image tables of the media store,
 * then tells registered listeners. A change on either table makes onChange read the newest row on
 * a shared background thread. handleImage drops the row unless the app has a started activity, its
 * capture time is within five seconds of now, its path holds a screenshot keyword, the file
 * decodes within about half a second, its size matches the screen in either orientation, and it
 * differs from the last path reported. Listeners live in a static list guarded by the class lock,
 * and addListener registers the observers when they do not exist yet.
 */
package app.screenshot;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.lifecycle.ActivityTrackers;

import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;

import app.util.ScreenUtils2;

import app.image5.BitmapDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 截屏监听
 */
public class ScreenshotObserver extends ContentObserver {

    /**
     * Each is created by register, one per table, and both use one handler thread; addListener
     * checks them to decide whether to register.
     */
    public static ScreenshotObserver internalObserver = null;
    public static ScreenshotObserver externalObserver = null;

    /**
     * Matched as substrings of the lowercased full path, so a file in a folder named Screenshots
     * matches through "screenshot".
     */
    public static final String[] SCREENSHOT_KEYWORDS = {
            "screenshot",
            "screen_shot",
            "screen-shot",
            "screen shot",
            "screencapture",
            "screen_capture",
            "screen-capture",
            "screen capture",
            "screencap",
            "screen_cap",
            "screen-cap",
            "screen cap",
    };

    /**
     * Columns read from the newest row: the file path and the capture time, which isRecent
     * compares with the current time in milliseconds.
     */
    public static final String[] PROJECTION = new String[]{
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN
    };

    public Uri uri;

    public static HandlerThread observerThread = null;

    /**
     * Shared by both observers, so when both tables report the same file, only the first report
     * reaches listeners.
     */
    private static String lastNotifiedPath = null;

    /**
     * 注册的所有监听者
     */
    public static List<ScreenshotListener> listeners = new ArrayList<>();

    public ScreenshotObserver(Uri uri, Handler handler) {
        super(handler);
        this.uri = uri;
    }

    /**
     * 创建监听线程，并为内部和外部存储的图片注册观察者
     */
    public static synchronized void register() {
        // A repeated register quits the earlier handler thread before starting a new one.
        if (observerThread != null) {
            observerThread.quit();
        }
        observerThread = new HandlerThread("Screenshot_Observer");
        observerThread.start();
        Handler handler = new Handler(observerThread.getLooper());
        internalObserver = new ScreenshotObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler);
        externalObserver = new ScreenshotObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler);
        // The true flag makes changes to single image rows under the table also trigger onChange.
        AppContext.getContext().getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        AppContext.getContext().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    /**
     * 关闭监听，注意移除本对象的所有监听，否则会内存泄露
     */
    public static void removeListener(ScreenshotListener listener) {
        synchronized (ScreenshotObserver.class) {
            listeners.remove(listener);
        }
    }

    /**
     * 注册，添加监听，注意随时移除不需要的监听。否则会检测到无用的截屏事件并通知到监听器
     */
    public static synchronized void addListener(ScreenshotListener listener) {
        if (internalObserver == null || externalObserver == null) {
            register();
        }
        // Adding the same listener twice keeps one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }


    public final boolean isScreenshotName(String name) {
        // A null or empty path is never treated as a screenshot.
        if (TextUtils.isEmpty(name)) return false;
        String filename = name.toLowerCase();
        for (String screenshot : SCREENSHOT_KEYWORDS) {
            if (filename.contains(screenshot)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isSameSize(int outWidth, int outHeight) {
        // Sorting each pair makes orientation irrelevant: a 2340x1080 image gives min 1080 and max
        // 2340, the same as a 1080x2340 screen, so it matches.
        int realMinWidth = Math.min(outWidth, outHeight);
        int realMaxWidth = Math.max(outWidth, outHeight);
        int widthPixels = ScreenUtils2.getScreenWidth();
        int heightPixels = ScreenUtils2.getScreenHeight();
        int minWidth = Math.min(widthPixels, heightPixels);
        int maxWidth = Math.max(widthPixels, heightPixels);
        return realMinWidth == minWidth && realMaxWidth == maxWidth;
    }

    public final void queryLatestImage(Uri uri) {
        Cursor cursor = null;
        try {
            // Only the most recently added row is read, so a burst of changes still checks just
            // the newest image. Android 11 and later refuse a limit in the sort order, so there it
            // goes in the query arguments.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Bundle queryArgs = new Bundle();
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, MediaStore.Images.Media.DATE_ADDED + " desc");
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                cursor = AppContext.getContext().getContentResolver().query(uri, PROJECTION, queryArgs, null);
            } else {
                cursor = AppContext.getContext().getContentResolver().query(uri, PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED + " desc limit 1");
            }
            // A null cursor or an empty table ends the check with no event.
            if (cursor == null) return;
            if (cursor.moveToFirst()) {
                int dataIdx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int dateIdx = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
                String screenPath = cursor.getString(dataIdx);
                long time = cursor.getLong(dateIdx);
                handleImage(screenPath, time);
            }
        } catch (Exception e) {
            // Any failure in the query or read is printed and this change is dropped; the finally
            // block still closes the cursor.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    public final void handleImage(String path, long time) {
        // Screenshots are ignored while no activity is started.
        if (!ActivityTrackers.hasStartedActivity()) {
            LogUtil.logDebugNoThrowable("ScreenshotObserver", "App in background. screenshot event ignore");
            return;
        }

        /*
         * 判断图片时间，避免添加了监听之前的照片
         * 判断照片高和宽是否与屏幕分辨率一致
         * 判断命名规则
         */
        if (!isRecent(time)) {
            LogUtil.logDebugNoThrowable("ScreenshotObserver", "Screen Shot File is overdue");
            return;
        }
        if (!isScreenshotName(path)) {
            LogUtil.logDebugNoThrowable("ScreenshotObserver", "Not screenshot event");
            return;
        }
        // Polls every 100 ms while the file cannot be decoded: duration goes 100, 200, up to 500,
        // so there are at most five sleeps before one final check.
        int maxTimeout = 500;
        long duration = 0;
        while (!isImageReady(path) && duration < maxTimeout) {
            duration += 100;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (!isImageReady(path)) {
            return;
        }
        int[] size = BitmapDecoder.getSize(path);
        // The order of the two values does not matter, since isSameSize sorts them.
        if (!isSameSize(size[0], size[1])) {
            return;
        }
        // Both observers post to one thread, so this check and the write below run one at a time.
        if (path.equals(lastNotifiedPath)) {
            return;
        }
        lastNotifiedPath = path;
        notifyListeners(path, time);
    }

    public final boolean isImageReady(String path) {
        int[] size = BitmapDecoder.getSize(path);
        // A file counts as ready once its decoded width is positive.
        return size[0] > 0;
    }

    public final boolean isRecent(long testTime) {
        // The difference is absolute, so a time slightly ahead of the clock also passes; taken
        // 3000 ms ago passes, 6000 ms ago fails.
        return Math.abs(System.currentTimeMillis() - testTime) <= 5 * 1000;
    }

    public final void notifyListeners(String path, long time) {
        List<ScreenshotListener> snapshot;
        synchronized (ScreenshotObserver.class) {
            // Copies under the lock so listeners can add or remove themselves during callbacks
            // without changing the list being walked.
            snapshot = new ArrayList<>(listeners);
        }
        for (ScreenshotListener listener : snapshot) {
            // Callbacks run on the observer thread, not the main thread.
            listener.onNewScreenshot(path, time);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        LogUtil.logDebugNoThrowable("ScreenshotObserver", uri.toString());
        // Each observer queries only its own table.
        queryLatestImage(uri);
    }
}
