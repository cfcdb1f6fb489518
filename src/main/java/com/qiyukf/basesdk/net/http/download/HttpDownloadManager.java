/*
 * Shares one HTTPDownload per URL among all its callers: the first request for a URL starts a
 * transfer on a three-thread pool, later requests for the same URL join its list, and the URL's
 * entry is dropped when that transfer ends or cancelAll runs. Both maps are read and changed only
 * under the instance lock.
 */
package com.qiyukf.basesdk.net.http.download;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the downloads: one transfer per URL, however many callers asked for it; each caller's
 * file is written when it is done.
 */
public class HttpDownloadManager {

    private static final HttpDownloadManager instance = new HttpDownloadManager();

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * URL to the callers waiting on it; a URL is a key here exactly while its transfer is
     * registered in states.
     */
    private final Map<String, List<HttpDownloadInfo>> infos = new HashMap<>();
    private final Map<String, HttpDownloadState> states = new HashMap<>();

    public static HttpDownloadManager getInstance() {
        return instance;
    }

    public void download(HttpDownloadInfo info) {
        final String url = info.getUrl();
        synchronized (this) {
            List<HttpDownloadInfo> list = infos.get(url);
            // A transfer for this URL is already running, so this caller only joins it.
            if (list != null) {
                list.add(info);
                return;
            }
            list = new ArrayList<>();
            list.add(info);
            infos.put(url, list);
            // Kept so that the end of this transfer clears only its own entry.
            final List<HttpDownloadInfo> owner = list;
            HTTPDownload download = new HTTPDownload(url, info.getTempPath(),
                    new DownloadListenerWrapper(url, info.getTempPath()) {
                        @Override
                        public void onOK(String u) {
                            super.onOK(u);
                            finish(u, owner);
                        }

                        @Override
                        public void onFail(String u, String msg) {
                            super.onFail(u, msg);
                            finish(u, owner);
                        }

                        @Override
                        public void onFault(String u, Throwable e) {
                            super.onFault(u, e);
                            finish(u, owner);
                        }
                    });
            states.put(url, new HttpDownloadState(download));
            executor.execute(download);
        }
    }

    private synchronized void finish(String url) {
        infos.remove(url);
        states.remove(url);
    }

    private synchronized void finish(String url, List<HttpDownloadInfo> owner) {
        // Compared by identity: if cancelAll cleared the maps and a new download of the same URL
        // has since started, the old transfer's end leaves the new entry alone.
        if (infos.get(url) == owner) {
            finish(url);
        }
    }

    public synchronized HttpDownloadState getState(String url) {
        return states.get(url);
    }

    public synchronized List<HttpDownloadInfo> getDownloadInfoList(String url) {
        return infos.get(url);
    }

    /**
     * Stops every running transfer, calls cancel on each waiting caller's info, and forgets all
     * URLs.
     */
    public synchronized void cancelAll() {
        for (HttpDownloadState state : states.values()) {
            state.downloader.stop();
        }
        for (List<HttpDownloadInfo> list : infos.values()) {
            for (HttpDownloadInfo info : list) {
                info.cancel();
            }
        }
        infos.clear();
        states.clear();
    }
}
