/*
 * Downloader for "webViewResource" with bundled version "0". A successful download or a bundled
 * restore calls refreshWebViewCache, which loads PreloadManifest and preloads its resources on
 * BackgroundExecutor. getLocalFile builds the same path as the base class.
 */
package app.userconfig.cache;

import androidx.annotation.NonNull;

import com.netease.yanxuan.application.AppContext;
import app.webcache.preload.PreloadManifest;
import app.webcache.preload.ResourcePreloader;
import app.task.BackgroundExecutor;
import app.file.FileUtils;

import java.io.File;

public class WebViewResourceConfigDownloader extends ConfigResourceDownloader {
    public static WebViewResourceConfigDownloader instance;

    public static WebViewResourceConfigDownloader getInstance() {
        if (instance == null) {
            synchronized (WebViewResourceConfigDownloader.class) {
                if (instance == null) {
                    instance = new WebViewResourceConfigDownloader();
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public String getBundledVersion() {
        return "0";
    }

    @NonNull
    @Override
    public String getAssetName() {
        return "webViewResource.json";
    }

    @NonNull
    @Override
    public String getConfigName() {
        return "webViewResource";
    }

    @Override
    public boolean onDownloaded(long requestId, File file) {
        boolean result = super.onDownloaded(requestId, file);
        if (result) {
            // The refresh is only queued here, so the version is saved without waiting for
            // preloading to finish.
            refreshWebViewCache();
            saveVersion(remoteVersion);
        }
        return result;
    }

    @Override
    public File getLocalFile() {
        String localFileName = AppContext.getApplication().getFilesDir().getPath()
                + File.separator
                + "."
                + FileUtils.toSafeName(getConfigName())
                + File.separator
                + getAssetName();
        return new File(localFileName);
    }

    @Override
    public void restoreBundled() {
        super.restoreBundled();
        refreshWebViewCache();
    }

    /**
     * Running on BackgroundExecutor keeps manifest loading and preloading off the calling thread.
     */
    public final void refreshWebViewCache() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File localFile = getLocalFile();
                if (localFile != null) {
                    // The manifest singleton is loaded first and then passed to the preloader,
                    // which works from that loaded state.
                    PreloadManifest.getInstance().load();
                    new ResourcePreloader().preloadManifest(AppContext.getApplication(), PreloadManifest.getInstance());
                }
            }
        });
    }
}
