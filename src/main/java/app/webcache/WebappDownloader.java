/*
 * Applies one server model to the local cache. Status -1 deletes the project folder. Otherwise the
 * zip is downloaded, checked against its MD5, unpacked into a temp folder and moved into the
 * project folder. During the replacement the project's in-process flag is set so WebCacheManager
 * skips it, and the finally block clears the flag.
 */
package app.webcache;

import android.text.TextUtils;

import app.feedback.log.FeedbackUtil;
import app.download.FileFetcher;
import app.file.zip.ZipUtils;
import app.prefs.ValueHolder;
import app.file.FileUtils;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.talnolor.httptask.config.WebappCheckConfigModel;

import java.io.File;
import java.util.Locale;

public class WebappDownloader implements Runnable {
    public WebappCheckConfigModel model;
    /**
     * These three paths are resolved lazily and cached after the first successful lookup.
     */
    public String projectPath;
    public String tmpPath;
    public String zipPath;
    public boolean success = false;

    public WebappDownloader(WebappCheckConfigModel model) {
        this.model = model;
    }

    /**
     * Returns cacheDir/name, or null when the cache folder cannot be resolved.
     */
    public final String resolvePath(String name) {
        String cacheDir = WebCacheManager.getCacheDir();
        if (cacheDir != null) {
            return String.format(Locale.CHINA, "%s%s%s", cacheDir, File.separator, name);
        }
        return null;
    }

    public final String getProjectPath() {
        if (projectPath == null) projectPath = resolvePath(model.project);
        return projectPath;
    }

    public final String getTmpPath() {
        if (tmpPath == null) tmpPath = resolvePath(String.format(Locale.CHINA, "%s_tmp", model.project));
        return tmpPath;
    }

    public final String getZipPath() {
        if (zipPath == null) zipPath = resolvePath(String.format(Locale.CHINA, "%s.zip", model.project));
        return zipPath;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public void run() {
        try {// 这里需要注意：以后任何地方的重构或代码改动要要谨慎，因为经过了多个return，所以保证flag必须更新。
            if (model == null) return;

            // For a removed project, the deletion result alone decides success and nothing is
            // downloaded.
            if (model.status == -1) {
                success = FileUtils.deleteByPath(getProjectPath());
                return;
            }

            if (TextUtils.isEmpty(model.url)) return;

            String zipPath = getZipPath();
            if (TextUtils.isEmpty(zipPath)) {
                FeedbackUtil.logAndSave(String.format(Locale.CHINA, "%s zipPath null", model.project));
                return;
            }

            File zipFile = new File(zipPath);

            // A leftover zip from an earlier run is removed so the fetch writes a fresh file; if
            // removal fails, the download is abandoned.
            if (zipFile.exists() && !FileUtils.deleteRecursive(new File(zipPath))) {
                FeedbackUtil.logAndSave(String.format(Locale.CHINA, "zipPath %s delete error", zipPath));
                return;
            }

            if (!new FileFetcher(model.url, zipPath, false).fetchToFile()) return;

            String md5 = CryptoUtil.getInstance().getFileMd5(zipFile);
            // A checksum mismatch stops before the project folder is touched, leaving success
            // false and the old files in use.
            if (!TextUtils.equals(model.md5, md5)) return;

            ValueHolder<Boolean> inProcessFlag = WebCacheManager.getInstance().inProcessFlag(model.project);
            // Set only after the download is verified, so requests keep using the old files while
            // the zip downloads.
            inProcessFlag.set(true);

            // Each && step runs only if every earlier one succeeded: the temp folder is cleared,
            // the zip is unpacked into it, and then it is moved.
            boolean result = getTmpPath() != null && FileUtils.deleteByPath(getTmpPath());

            result = result && ZipUtils.unzip(zipFile, getTmpPath(), null);

            // Only status 1 deletes the old project folder before the move; for other statuses the
            // move goes onto the existing folder with its last argument set to true.
            if (model.status == 1)
                result = result && getProjectPath() != null && FileUtils.deleteByPath(getProjectPath());

            result = result && FileUtils.move(getTmpPath(), getProjectPath(), true);

            success = result;

            // The temp folder and the zip are removed whatever the result.
            FileUtils.deleteByPath(getTmpPath());

            FileUtils.deleteByPath(getZipPath());
        } finally {
            // 这里保证flag最后一定更新
            if (model != null) {
                ValueHolder<Boolean> inProcessFlag = WebCacheManager.getInstance().inProcessFlag(model.project);
                inProcessFlag.set(false);
            }
        }
    }
}
