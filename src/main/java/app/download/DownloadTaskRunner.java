/*
 * Runs a DownloadTask on one shared background HandlerThread, holding it back until the network is
 * allowed. startIfNetworkReady either posts the task or marks it pending. A later network change
 * reaches execute, which retries only pending tasks. When it runs, the task downloads with
 * FileDownloader, stops listening for network changes and reports the result to the callback on
 * the handler thread.
 */
package app.download;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.libs.yxcommonbase.net.NetworkUtil;

import java.io.File;

/**
 * 可执行的下载任务
 */

public class DownloadTaskRunner extends DownloadTask implements Runnable {

    public static HandlerThread handlerThread;
    public static Handler handler;//所有的下载任务都交由同一个handler执行

    public boolean pending = false;//标识状态，表示下次网络状态符合条件时可执行
    public boolean forUrlContent;
    public int priority;

    public DownloadTaskRunner(@NonNull String url, @NonNull String path, int id, int allowedNetworks, boolean forUrlContent, int priority, @Nullable DownloadCallback listener) {
        super(url, path, id, allowedNetworks, listener);
        this.forUrlContent = forUrlContent;
        this.priority = priority;
        // The first runner creates the thread with its own priority; later runners share that
        // thread.
        if (handler == null) {
            handlerThread = new HandlerThread("download", priority);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
    }

    @Override
    public void execute() {
        // Tasks that are not pending ignore network changes, so a task already posted or finished
        // is not posted again.
        if (pending) {
            startIfNetworkReady();
        }
    }

    public boolean startIfNetworkReady() {
        if ((allowedNetworks & currentNetwork) == 0) {// 当前网络情况不符合
            pending = true;
            return false;
        }

        pending = false;
        handler.post(this);// 开始
        return true;
    }

    /**
     * 执行下载
     */
    public final void doDownload(String url, String filePath, int id, @Nullable DownloadCallback callback, boolean forUrlContent) {
        FileDownloader fd = new FileDownloader(url, filePath, forUrlContent);
        boolean downloaded = fd.download();
        // Unregistered after success and failure alike, so later network changes are no longer
        // delivered to this task.
        NetworkUtil.removeListener(this);// 下载结束，可以将本任务从监听器列表中删除了
        if (callback != null) {
            if (downloaded) {
                callback.onDownloaded(id, new File(filePath));
            } else {
                callback.onFailed(id, "download failed", fd.getException());
            }
        }
    }

    @Override
    public void run() {
        // The thread is shared, so its priority stays at the last run task's value.
        handlerThread.setPriority(priority);
        doDownload(url, path, id, listener, forUrlContent);
    }
}
