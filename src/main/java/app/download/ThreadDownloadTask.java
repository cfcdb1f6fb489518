/*
 * Runs small-file downloads on one shared background HandlerThread, gated by a network-type
 * bitmask. startIfReady checks networkMask against networkState: with no bit in common the task is
 * only marked pending, otherwise it is posted to the shared handler, whose thread calls run and
 * then download. resume retries a pending task once conditions change. download fetches with
 * FileFetcher, stops listening for network changes, then reports the file or the error to the
 * callback.
 */
package app.download;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.libs.yxcommonbase.net.NetworkUtil;

import java.io.File;

/**
 * 下载内容小文件的下载器
 */
public class ThreadDownloadTask extends DownloadTask implements Runnable {
    public static HandlerThread handlerThread;
    public static Handler handler;
    public boolean pending = false;
    public boolean secure = false;
    public int priority = 0;

    public ThreadDownloadTask(@NonNull String url, @NonNull String destinationPath, int type, int networkMask, boolean needVerify, int priority, @Nullable DownloadCallback listener) {
        super(url, destinationPath, type, networkMask, listener);
        this.secure = needVerify;
        this.priority = priority;
        // The first task creates the static thread and handler, so the thread starts with that
        // task's priority; later tasks reuse it.
        if (handler == null) {
            handlerThread = new HandlerThread("download", priority);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
    }

    @Override
    public void run() {
        // The thread is shared, so each task sets its own priority just before it runs.
        handlerThread.setPriority(priority);
        download(url, destPath, type, callback, secure);
    }

    /**
     * 网络条件满足后，恢复处于延缓状态的下载.
     */
    @Override
    public void resume() {
        if (pending) {
            startIfReady();
        }
    }

    /**
     * true: 网络条件已经准备好， 进入执行中状态
     * false: 网络条件未准备好，进入延缓状态
     */
    public boolean startIfReady() {
        // Example: mask 0b01 with state 0b10 gives 0, so the task waits; with state 0b11 it gives
        // 0b01 and the task is posted.
        if ((networkMask & networkState) == 0) {
            pending = true;
            return false;
        } else {
            pending = false;
            handler.post(this);
            return true;
        }
    }

    public final void download(String url, String destinationPath, int type, @Nullable DownloadCallback listener, boolean needVerify) {
        FileFetcher fetcher = new FileFetcher(url, destinationPath, needVerify);
        boolean success = fetcher.fetchToFile();
        // Done before the callback, whether or not the fetch succeeded.
        NetworkUtil.removeNetworkListener(this);
        if (listener != null) {
            if (success) {
                listener.onComplete(type, new File(destinationPath));
            } else {
                listener.onError(type, "download failed", fetcher.getError());
            }
        }
    }
}
