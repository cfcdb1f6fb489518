/*
 * Dispatcher step that downloads the file at url into local storage under fileName and passes the
 * result to the callback. Any existing local copy is deleted first, so a failed download leaves no
 * old copy behind. Failures are only logged, and the callback is not called then.
 */
package app.debug.mock;

import android.content.Context;

import com.netease.libs.yxstorage.storage.StorageType;

import apkupdate.StoragePaths;
import app.share.base.ShareDispatcher;
import app.download.DownloadCallback;
import app.download.DownloadUtil;
import app.util3.LogUtils2;

import java.io.File;
import java.lang.ref.SoftReference;

//下载配置文件
public class SyncMockConfigTester extends ShareDispatcher implements DownloadCallback {
    public String url;
    public String fileName;
    public MockLoadCallback callback;

    /**
     * callback must be non-null, because onDownloaded calls it without a check.
     */
    public SyncMockConfigTester(String url, String fileName, MockLoadCallback callback) {
        this.url = url;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void onDispatch(SoftReference<Context> contextRef, Object... params) {
        //删除已存在的本地文件
        File file = StoragePaths.getStorageFile(fileName, StorageType.TYPE_FILE);
        if (null != file && file.exists()) {
            file.delete();
        }

        // The path is looked up again after the delete, and the download is skipped when storage
        // gives no file.
        File destFile = StoragePaths.getStorageFile(fileName, StorageType.TYPE_FILE);
        if(null != destFile){
            DownloadUtil.downloadFile(url, destFile.getAbsolutePath(), 0, 3, this, true);
        }
    }

    @Override
    public boolean onDownloaded(long id, File result) {
        callback.onLoaded(result);
        return true;
    }

    @Override
    public void onFailed(long id, String error, Exception ex) {
        LogUtils2.info("SyncMockConfigTester", ex.toString());
    }
}
