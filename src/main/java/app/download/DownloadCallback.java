/*
 * Callbacks for a download's result: success with the saved file, or failure with a message and an
 * exception.
 */
package app.download;

import java.io.File;

public interface DownloadCallback {
    /**
     * 当下载完成时调用
     */
    boolean onDownloaded(long id, File file);

    /**
     * 当下载失败时调用
     */
    void onFailed(long id, String msg, Exception throwable);
}
