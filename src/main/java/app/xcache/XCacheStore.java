/*
 * Persists one XCacheResModel as JSON in a single file under the cache directory from
 * CacheFileUtils, named by the MD5 of the directory name. loadCache reads and parses the file on
 * BackgroundExecutor and reports through LoadCallback. saveCache writes synchronously, and
 * saveCacheAsync posts it to the same executor.
 */
package app.xcache;

import android.text.TextUtils;

import com.netease.yanxuan.xcache.http.XCacheResModel;

import java.io.File;
import java.io.IOException;

import app.context.AppContextHolder;
import app.file.FileUtils;
import app.task.BackgroundExecutor;

public class XCacheStore {
    private static final String X_CACHE_DIR = "x_cache_file";

    public static void loadCache(final LoadCallback callback) {
        final String cacheDirPath = CacheFileUtils.getCacheDirPath(AppContextHolder.getContext(), X_CACHE_DIR);
        // When there is no cache path or the directory is missing, onLoaded(null) runs at once on
        // the calling thread; otherwise the callback runs later on the background thread.
        if (TextUtils.isEmpty(cacheDirPath)) {
            callback.onLoaded(null);
            return;
        }

        File dir = new File(cacheDirPath);
        if (!dir.exists()) {
            callback.onLoaded(null);
            return;
        }

        // saveCache derives the same file name, so loading finds what was saved.
        final String filePath = dir.getAbsolutePath() + File.separator + Md5Utils2.md5String(X_CACHE_DIR);
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    String content = CacheFileUtils.readFileToString(filePath, -1, null);
                    // fromJson returns null for an empty file or unparsable content, which reaches
                    // the callback as null.
                    XCacheResModel model = JsonUtils.fromJson(content, XCacheResModel.class);
                    if (model != null) {
                        callback.onLoaded(model);
                    } else {
                        callback.onLoaded(null);
                    }
                } catch (Exception e) {
                    // If reading throws, the stack trace is printed and the callback is not
                    // called.
                    e.printStackTrace();
                }
            }
        });

    }

    public static void saveCache(XCacheResModel model) {
        String cacheDirPath = CacheFileUtils.getCacheDirPath(AppContextHolder.getContext(), X_CACHE_DIR);
        if (TextUtils.isEmpty(cacheDirPath)) {
            return;
        }

        File dir = new File(cacheDirPath);
        if (!dir.exists()) {
            dir.mkdir();
        }

        String filePath = dir.getAbsolutePath() + File.separator + Md5Utils2.md5String(X_CACHE_DIR);
        String content = JsonUtils.toJson(model, true);
        try {
            FileUtils.writeText(filePath, content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void saveCacheAsync(final XCacheResModel model) {
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                saveCache(model);
            }
        });
    }

    public interface LoadCallback {
        void onLoaded(XCacheResModel response);
    }
}
