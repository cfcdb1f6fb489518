/*
 * Turns the low-level download callbacks for a url into calls on each HttpDownloadListener
 * registered for that url in HttpDownloadManager. Every event copies the current request list,
 * then posts one loop to the shared UI handler that skips canceled requests and those with no
 * listener. On success, saveFile places the temp file at every save path on the calling thread
 * before onOK is posted, so listeners only see it once the file is in place. Progress events are
 * throttled and also update the manager's HttpDownloadState on the UI thread.
 */
package com.qiyukf.basesdk.net.http.download;

import android.os.Handler;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.basesdk.net.http.util.AttachmentStore;
import com.qiyukf.basesdk.utils.Handlers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DownloadListenerWrapper implements DownloadListener {

    /**
     * One UI handler shared by every instance; all listener callbacks and state updates run on it.
     */
    public static final Handler handler = Handlers.sharedUiHandler();

    public String url;

    /**
     * Source file for saveFile's copies and final move.
     */
    public String tmpPath;

    /**
     * Time of the last posted progress event; written on the callback thread only when an event is
     * actually posted.
     */
    public long lastNotifyProgressTime = 0L;


    public DownloadListenerWrapper(String url, String tmpPath) {
        this.url = url;
        this.tmpPath = tmpPath;
    }

    @Override
    public void onStart(String url) {
        onDownloadStart(url);
    }

    @Override
    public void onFail(String url, String msg) {
        onDownloadFail(url, msg);
    }

    @Override
    public void onFault(String url, Throwable e) {
        // Only the throwable's message reaches listeners, and it may be null.
        onDownloadFail(url, e.getMessage());
    }

    @Override
    public void onOK(String url) {
        onDownloadOK(url);
    }

    @Override
    public void onGetContentLength(String url, long contentLength) {
        onDownloadGetLength(url, contentLength);
    }

    @Override
    public void onStatus(String url, long progress) {
        onDownloadProgress(url, progress);
    }

    private void onDownloadStart(String url) {
        final List<HttpDownloadInfo> list = getDownloadInfoList(url);
        // Null means no request is registered for this url, so the event is dropped.
        if (list == null) {
            return;
        }
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (HttpDownloadInfo info : list) {
                    if (info.canceled()) {
                        continue;
                    }
                    if (info.getListener() != null) {
                        info.getListener().onStart(info);
                    }
                }
            }
        });
    }

    private void onDownloadFail(String url, final String error) {
        final List<HttpDownloadInfo> list = getDownloadInfoList(url);
        if (list == null) {
            return;
        }
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (HttpDownloadInfo info : list) {
                    if (info.canceled()) {
                        continue;
                    }
                    if (info.getListener() != null) {
                        info.getListener().onFail(info, error);
                    }
                }
            }
        });
    }

    private void onDownloadProgress(final String url, final long downloaded) {
        long current = System.currentTimeMillis();
        // throttle progress notifications to one per 200 ms
        if ((current - lastNotifyProgressTime) < 200) {
            return;
        }
        final List<HttpDownloadInfo> list = getDownloadInfoList(url);
        if (list == null) {
            return;
        }
        // Set only after a list is found, so an event for an unregistered url doesn't hold back
        // the next one.
        lastNotifyProgressTime = current;
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (HttpDownloadInfo info : list) {
                    if (info.canceled()) {
                        continue;
                    }
                    if (info.getListener() != null) {
                        info.getListener().onProgress(info, downloaded);
                    }
                }
                HttpDownloadState state = HttpDownloadManager.getInstance().getState(url);
                if (state != null) {
                    state.updateProgress(downloaded);
                }
            }
        });
    }

    private void onDownloadOK(String url) {
        final List<HttpDownloadInfo> list = getDownloadInfoList(url);
        if (list == null) {
            return;
        }
        // Runs before the post and ignores the canceled flag, so canceled requests' paths get the
        // file too; an empty list writes nothing.
        saveFile(url, list);
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (HttpDownloadInfo info : list) {
                    if (info.canceled()) {
                        continue;
                    }
                    if (info.getListener() != null) {
                        info.getListener().onOK(info);
                    }
                }
            }
        });

    }

    private void onDownloadGetLength(String url, final long length) {
        final List<HttpDownloadInfo> list = getDownloadInfoList(url);
        if (list == null) {
            return;
        }
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (HttpDownloadInfo info : list) {
                    if (info.canceled()) {
                        continue;
                    }
                    if (info.getListener() != null) {
                        info.getListener().onGetLength(info, length);
                    }
                }
            }
        });
    }

    private List<HttpDownloadInfo> getDownloadInfoList(String url) {
        List<HttpDownloadInfo> list = HttpDownloadManager.getInstance().getDownloadInfoList(url);
        // Copying means later changes to the manager's list can't disturb the loop that runs later
        // on the UI thread.
        return list == null ? null : new ArrayList<>(list);
    }

    private void runOnUIThread(final Runnable r) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A throwing listener is logged at info under "RES" and ends that loop, so
                // listeners after it in the list miss this event.
                try {
                    r.run();
                } catch (Throwable e) {
                    NimLog.i("RES", "download listener exception: " + e.getMessage());
                }
            }
        });
    }

    // copies the temp file to every distinct save path, moving it to the last one
    private synchronized void saveFile(String url, List<HttpDownloadInfo> list) {
        // The set drops duplicate paths, e.g. A, B, A gives {A, B}; its iteration order is
        // unspecified, so which path receives the move is arbitrary.
        Set<String> pathSet = new HashSet<>();
        for (int i = 0; i < list.size(); ++i) {
            pathSet.add(list.get(i).getSavePath());
        }
        int count = 0;
        for (String path : pathSet) {
            ++count;
            // The temp file is the source of every copy, so the move is kept for the final path.
            if (count == pathSet.size()) {
                AttachmentStore.move(tmpPath, path);
            } else {
                AttachmentStore.copy(tmpPath, path);
            }
        }
    }
}
