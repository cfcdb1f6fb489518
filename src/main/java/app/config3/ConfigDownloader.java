/*
 * Shared base for downloadable configurations: each subclass names its config, its bundled asset
 * file and the asset version, and this class keeps a local copy under the app's files directory in
 * step with the server. createRequest sends the version in use, first resetting to the bundled
 * asset when the stored version differs. handleResponse then validates the reply, resets on
 * version "0", or starts a zip download with this object as the callback. onDownloaded checks the
 * MD5, unzips with the reply's password and replaces the config directory's contents; the base
 * download path never records the version, leaving that to subclasses.
 */
package app.config3;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.download.DownloadCallback;
import app.config.ConfigStore;
import app.config.VersionComparator;
import app.file.FileUtils;
import app.cache.StreamUtils;
import com.netease.libs.yxstorage.storage.StorageUtils;
import app.zip.ZipUtils;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.ConfigLog;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.httptask.config.CommonConfigRequestVO;
import com.netease.talnolor.httptask.config.CommonConfigResponseVO;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.download.DownloadUtil;

public abstract class ConfigDownloader implements DownloadCallback {
    /**
     * Set by handleResponse from the server reply and read by onDownloaded; a null value fails the
     * check.
     */
    public String expectedMd5;
    /**
     * Password from the same reply, handed to the unzip step.
     */
    public String password;
    /** 需要从服务器更新版本 */
    public String pendingVersion;

    @Override
    public boolean onDownloaded(long taskId, File file) {
        // A missing file fails at once, before any hashing.
        if (file == null || !file.exists()) {
            return false;
        }
        String fileMD5 = CryptoUtil.getInstance().md5File(file);
        // Compared case-insensitively, so an upper-case hex digest from the server matches a
        // lower-case one computed here; if either side is null the check fails.
        boolean check = fileMD5 != null && expectedMd5 != null && TextUtils.equals(fileMD5.toLowerCase(), expectedMd5.toLowerCase());
        if (!check) {
            FeedbackLog.reportCrash(getConfigName() + ": Config check failed: md5 wrong. md5 = " + fileMD5 + "; wantedMd5 = " + expectedMd5);
            return false;
        } else {
            // Unzips next to the archive, into the per-version temporary directory built by
            // handleResponse.
            boolean result = ZipUtils.unzip(file, file.getParent(), password);
            if (!result) {
                FeedbackLog.reportCrash(getConfigName() + ": Config unzip failed: unzip wrong");
                return false;
            }
            File configFile = getConfigFile();
            File configDir = configFile.getParentFile();

            // The directory's children are removed rather than the directory itself, so stale
            // files from an older version don't survive the copy.
            if (configDir.exists()) {
                File[] files = configDir.listFiles();
                for (File f : files) {
                    FileUtils.deleteRecursive(f);
                }
            } else {
                configDir.mkdir();
            }
            // Everything under the temporary directory is copied into the config directory; on
            // failure the temporary files are left in place.
            result = FileUtils.copyRecursive(file.getParent(), configDir.getAbsolutePath(), true);
            if (!result) {
                LogUtil.reportException(new Exception(getConfigName() + ": Config copy from sdcard to internal failed: copy wrong"));
                return false;
            }
            // The temporary directory is removed only after a successful copy.
            FileUtils.deleteRecursive(file.getParentFile());
            return true;
        }
    }


    /**
     * doorkeeper，校验合法输入
     */
    public final boolean isValidResponse(CommonConfigResponseVO data) {
        // Only replies whose configVersion parses as a Java int pass: "12" passes, while "1.2" or
        // a value beyond int range is reported and rejected.
        if (data == null) {
            return false;
        }
        try {
            Integer.valueOf(data.configVersion);
        } catch (NumberFormatException e) {
            FeedbackLog.reportCrash(getConfigName() + " configVersion error: " + data.configVersion);
            return false;
        }
        return true;
    }

    /**
     *
     * @return false，表示version有改变
     */
    public boolean verifyLocalConfig() {
        // A changed version means the bundled asset is copied over the local config and its
        // version recorded before returning.
        if (isVersionChanged()) {
            copyAssetToFile();
            return false;
        }
        return true;
    }


    /**
     * 比较内置版本和已记录版本，不同时以内置版本为准
     *
     * @return 比较后使用的版本
     */
    public final String getLatestVersion() {
        boolean shouldUpdate = false;
        String latestVersion = getStoredVersion();
        String assetVersion = getAssetVersion();
        // A difference in either direction counts: when compareNumeric reports 1 or -1, for
        // instance stored "25" against asset "22", the method returns "22" and resets to the
        // asset.
        int ret = VersionComparator.compareNumeric(assetVersion, latestVersion);
        if (ret == 1 || ret == -1) {
            shouldUpdate = true;
            latestVersion = assetVersion;
        }
        if (shouldUpdate) {
            // restoreDefault is overridable, so each subclass decides what a reset writes; this
            // runs inside createRequest, before the request goes out.
            restoreDefault();
        }
        return latestVersion;
    }

    // <filesDir>/.<配置名>/<内置文件名>
    public File getConfigFile() {
        // For config name "crmPopwindowConfig" and asset "crmPopwindowConfig.json" this gives
        // <filesDir>/.crmPopwindowConfig/crmPopwindowConfig.json; its parent directory is what
        // onDownloaded clears and fills.
        String path = AppContext.getContext().getFilesDir().getPath()
                + File.separator + '.' + FileUtils.stripExtension(getConfigName())
                + File.separator + getAssetFileName();
        return new File(path);
    }

    /**
     * 创建QUERY接口请求
     * 把当前使用的版本发给服务器
     *
     * @return 请求对象
     */
    public CommonConfigRequestVO createRequest() {
        CommonConfigRequestVO requestVO = new CommonConfigRequestVO();
        requestVO.configName = getConfigName();
        // getLatestVersion may reset local files as a side effect of building the request.
        requestVO.configVersion = getLatestVersion();
        return requestVO;
    }

    /**
     * 处理QUERY接口的返回数据
     * 如果需要更新，则记录版本号，并发起下载请求
     *
     * @param data 返回数据
     */
    public void handleResponse(CommonConfigResponseVO data) {
        if (!isValidResponse(data)) {
            return;
        }
        // Checked before the update flag, so a reply of "0" resets to the bundled config whatever
        // update says.
        if (TextUtils.equals(data.configVersion.trim(), "0")) {
            // 接口明确返回了0，回退到默认的配置
            restoreDefault();
            return;
        }
        if (!data.update) {
            // 不需要更新
            return;
        }
        // Subclasses record this value once their onDownloaded succeeds.
        pendingVersion = data.configVersion;

        String savePath = StorageUtils.getDirPath(StorageType.TYPE_TEMP);
        File saveFile = null;
        if (!TextUtils.isEmpty(savePath)) {
            StringBuilder builder = new StringBuilder(128);
            // For config "locationDistrict" at version "23" the path is <temp
            // dir>locationDistrict_23/locationDistrict.zip; that per-version directory is what
            // onDownloaded unzips into and later deletes.
            builder.append(savePath)
                    .append(data.configName + "_" + data.configVersion)
                    .append(File.separator)
                    .append(data.configName + ".zip");
            saveFile = new File(builder.toString());
        }
        // A leftover zip from an earlier attempt at the same version is removed before downloading
        // again.
        if (saveFile != null && saveFile.exists()) {
            saveFile.delete();
        }
        // With no temp directory available no download starts, though pendingVersion has already
        // been set.
        if (saveFile != null) {
            DownloadUtil.downloadFile(data.updateUrl, saveFile.getAbsolutePath(), 0,
                    3, this, false);
        }
        // onDownloaded reads these two fields when the download completes.
        expectedMd5 = data.md5;
        password = data.password;
    }

    /**
     * 对比当前assets版本和当前使用版本，判断需不需要更新
     * 也就是判断包内是否有版本更新，需要以新版本为准更新
     */
    public final boolean isVersionChanged() {
        String storedVersion = getStoredVersion();
        String assetVersion = getAssetVersion();
        int ret = VersionComparator.compareNumeric(assetVersion, storedVersion);
        // Same rule as getLatestVersion but without side effects: a result of 1 or -1 means asset
        // and stored versions differ.
        return ret == 1 || ret == -1;
    }

    /**
     * 把assets目录中的内置配置拷贝到存放目录
     */
    public final void copyAssetToFile() {
        String storedVersion = getStoredVersion();
        String assetVersion = getAssetVersion();
        // Unlike isVersionChanged, this guard uses exact string equality.
        if (TextUtils.equals(storedVersion, assetVersion)) {
            // 之前记录过相同版本
            return;
        }
        InputStream is = null;
        File target = getConfigFile();
        // An existing target is deleted first; a missing one gets its parent directory created so
        // the asset can be written.
        if (target.exists()) {
            FileUtils.deleteRecursive(target);
        } else {
            target.getParentFile().mkdir();
        }
        try {
            is = AppContext.getContext().getAssets().open(getAssetFileName());
            FileUtils.writeStreamToFile(is, target);
        } catch (IOException e) {
            // A failed asset copy is reported, yet the asset version below is still recorded.
            LogUtil.reportException(e);
        } finally {
            StreamUtils.closeQuietly(is);
        }
        recordVersion(getAssetVersion());
    }


    /**
     * 记录当前使用的配置版本
     *
     * @param value 版本号
     */
    public void recordVersion(String value) {
        // The key is the config name, the same key getStoredVersion reads.
        ConfigStore.putValue(getConfigName(), value);
        ConfigLog.logConfigUpdate(getConfigName(), value);
    }


    @Override
    public void onFailed(long taskId, String url, Exception e) {
        // Download failures are only logged; pendingVersion stays set and nothing is recorded.
        LogUtil.logInfoChunked("ConfigDownloader", getConfigName() + e.toString());
    }

    /**
     * 内置配置的版本号
     */
    @NonNull
    public abstract String getAssetVersion();

    /**
     * assets中的内置配置文件名
     */
    @NonNull
    public abstract String getAssetFileName();

    /**
     * 配置名
     */
    @NonNull
    public abstract String getConfigName();


    public String getStoredVersion() {
        return ConfigStore.getValue(getConfigName());
    }

    /**
     * 去获取内置配置
     */
    public void restoreDefault() {
        copyAssetToFile();
    }

}
