/*
 * Base class for remotely updated config resources. Each one is identified by a config name, a
 * bundled asset and a bundled version, and its local version is kept in ConfigStore. buildRequest
 * reports a version through resolveVersion, which first restores the bundled copy when the local
 * and bundled versions differ. onConfigResponse then restores the bundled copy (version "0"),
 * ignores the reply, or starts a zip download with this object as callback. onDownloaded checks
 * the MD5, unzips with the password and copies the result into the directory of getLocalFile.
 * readConfigContent serves that file and falls back to the asset.
 */
package app.userconfig.cache;

import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.talnolor.httptask.config.CommonConfigRequestVO;
import com.netease.talnolor.httptask.config.CommonConfigResponseVO;

import com.netease.yanxuan.application.AppContext;
import app.feedback.log.ConfigLogUtil;
import app.feedback.log.FeedbackUtil;
import app.util3.LogUtils2;
import app.download.DownloadCallback;
import app.download.DownloadUtil;
import app.textutil.StringUtils2;
import app.file.zip.ZipUtils;
import app.userconfig.ConfigStore;
import app.userconfig.VersionComparator;
import picker.storage.ImagePickerFiles;
import app.file.FileUtils;
import app.cache.StreamUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Downloader for config resources
 */
public abstract class ConfigResourceDownloader implements DownloadCallback {
    /**
     * Set by onConfigResponse and read by onDownloaded when the download finishes. A later response
     * overwrites them.
     */
    public String md5;
    public String password;
    /**
     * Subclasses pass this to saveVersion after onDownloaded succeeds; the base class never saves
     * it.
     */
    public String remoteVersion;

    @Override
    public boolean onDownloaded(long requestId, File file) {
        // A missing file fails without logging.
        if(file == null || !file.exists()){
            return false;
        }

        //验证md5
        String calcMd5 = CryptoUtil.getInstance().getFileMd5(file);
        // The comparison ignores case; a null computed or expected hash fails the check.
        boolean checkResult = calcMd5 != null && md5 != null && TextUtils.equals(calcMd5.toLowerCase(), md5.toLowerCase());
        if(!checkResult){
            FeedbackUtil.logAndSave(getConfigName() + ": Config check failed: md5 wrong. md5 = " + calcMd5 + "; wantedMd5 = " + md5);
            return false;
        }

        //解压
        boolean result = ZipUtils.unzip(file, file.getParent(), password);
        // The archive is extracted into the zip's own temp directory with the password from the
        // last response; on failure the temp files stay in place.
        if(!result){
            FeedbackUtil.logAndSave(getConfigName() + ": Config unzip failed: unzip wrong");
            return false;
        }

        //拷贝
        File localFileDir = getLocalFile().getParentFile();
        // The existing contents of the local directory are removed before copying, so no stale
        // files survive. If the directory is missing it is created with mkdir.
        if(localFileDir.exists()){
            File[] datas = localFileDir.listFiles();
            for(File each : datas){
                FileUtils.deleteRecursive(each);
            }
        } else {
            localFileDir.mkdir();
        }
        // Copies everything in the temp directory, the zip included, into the local directory.
        result = FileUtils.copyRecursive(file.getParent(), localFileDir.getAbsolutePath(), true);
        if(!result){
            LogUtils2.reportException(new Exception(getConfigName() + ": Config copy from sdcard to internal failed: copy wrong"));
            return false;
        }
        // The temp directory is removed only after a successful copy.
        FileUtils.deleteRecursive(file.getParentFile());

        return true;
    }

    @Override
    public void onFailed(long requestId, String url, Exception e) {
        LogUtils2.info("ConfigDownloader", getConfigName() + e.toString());
    }

    public final boolean isValidResponse(CommonConfigResponseVO responseVO) {
        if (responseVO == null) {
            return false;
        }
        try {
            // configVersion must parse as an int: "12" passes, while "1.2" or null throws
            // NumberFormatException and is rejected.
            Integer.valueOf(responseVO.configVersion);
        } catch (NumberFormatException ne) {
            FeedbackUtil.logAndSave(getConfigName() + " configVersion error: " + responseVO.configVersion);
            return false;
        }
        return true;
    }

    /**
     * 确保本地文件内容是最新的
     * @return 是否最新
     */
    public boolean ensureLocalCopy() {
        // When outdated, the bundled asset is written and false is returned, telling the caller
        // the local copy was just reset.
        if (isLocalOutdated()) {
            copyBundledAsset();
            return false;
        }
        return true;
    }

    public final String resolveVersion() {
        String local = getLocalVersion();
        String built = getBundledVersion();
        boolean update = false;
        String use = local;
        // A result of 1 or -1 makes the bundled version the one reported and triggers
        // restoreBundled; any other result keeps the local version.
        int result = VersionComparator.compareVersion(built, local);
        if(result == 1 ||result == -1){
            use = built;
            update = true;
        }

        if(update){
            // Subclasses override this with reload hooks or with nothing at all; either way the
            // bundled version is still what gets reported.
            restoreBundled();
        }
        return use;
    }

    /**
     * 获取本地Assets文件的内容
     */
    public String readConfigContent() {
        File file = getLocalFile();
        // A missing or empty local file falls back to the bundled asset; if reading that fails,
        // the error is reported and null is returned.
        String result = (file == null || !file.exists()) ? null : StringUtils2.readFileUtf8(file);
        if(TextUtils.isEmpty(result)) {
            InputStream inputStream = null;
            try {
                AssetManager assetManager = AppContext.getApplication().getAssets();
                inputStream = assetManager.open(getAssetName());
                result = StringUtils2.readStreamUtf8(inputStream);
            } catch (IOException e) {
                LogUtils2.reportException(e);
            } finally {
                StreamUtils.closeQuietly(inputStream);
            }
        }
        return result;
    }

    public File getLocalFile(){
        // Builds "<files dir>/.<safe config name>/<asset name>"; for example, locationDistrict
        // with location.json ends in "/location.json" inside that hidden directory.
        String localFileName = AppContext.getApplication().getFilesDir().getPath()
                + File.separator
                + "."
                + FileUtils.toSafeName(getConfigName())
                + File.separator
                + getAssetName();
        return new File(localFileName);
    }

    public CommonConfigRequestVO buildRequest(){
        CommonConfigRequestVO param = new CommonConfigRequestVO();
        param.configName = getConfigName();
        // resolveVersion may rewrite the local file as a side effect before the request is built.
        param.configVersion = resolveVersion();
        return param;
    }

    /**
     * 在收到回复后进行触发下载过程
     */
    public void onConfigResponse(CommonConfigResponseVO responseVO) {
        boolean isVersionError = !isValidResponse(responseVO);
        if (isVersionError) {
            return;
        }

        // Version "0", after trimming, means revert to the bundled copy rather than download.
        if(TextUtils.equals(responseVO.configVersion.trim(), "0")){
            restoreBundled();
            return;
        }

        // A valid reply with update false leaves local files and version untouched.
        if(!responseVO.update){
            return;
        }

        this.remoteVersion = responseVO.configVersion;

        File toFilePath = null;
        // The zip path is "<temp dir><name>_<version>/<name>.zip"; for example, crmPopwindowConfig
        // version 12 gives ".../crmPopwindowConfig_12/crmPopwindowConfig.zip". If there is no temp
        // directory, no download starts.
        String zipFileDir = ImagePickerFiles.getStorageDir(StorageType.TYPE_TEMP);
        if(!TextUtils.isEmpty(zipFileDir)){
            StringBuilder builder = new StringBuilder(128);
            String zipfileName = builder.append(zipFileDir).append(responseVO.configName + "_" + responseVO.configVersion).append(File.separator).append(responseVO.configName + ".zip").toString();
            toFilePath = new File(zipfileName);
        }

        // Any zip left from an earlier attempt at the same path is deleted first.
        if(toFilePath != null && toFilePath.exists()){
            toFilePath.delete();
        }

        if(toFilePath != null) {
            // This object is the DownloadCallback, so onDownloaded or onFailed receives the
            // outcome.
            DownloadUtil.downloadFile(responseVO.updateUrl, toFilePath.getAbsolutePath(), 0, 3, this, false);
        }

        this.md5 = responseVO.md5;
        this.password = responseVO.password;
    }

    /**
     * 检查本地文件是否过旧
     */
    public final boolean isLocalOutdated() {
        // Same comparison as resolveVersion, but without restoring anything.
        String local = getLocalVersion();
        String built = getBundledVersion();
        int result = VersionComparator.compareVersion(built, local);
        return result == 1 || result == -1;
    }

    public void restoreBundled() {
        copyBundledAsset();
    }

    public final void copyBundledAsset() {
        // Skips when the stored version already equals the bundled one; otherwise the local file
        // is replaced by the asset.
        if (TextUtils.equals(getLocalVersion(), getBundledVersion())) {
            return;
        }

        File file = getLocalFile();
        if(file.exists()){
            FileUtils.deleteRecursive(file);
        } else {
            file.getParentFile().mkdir();
        }
        InputStream inputStream = null;
        try {
            AssetManager assetManager = AppContext.getApplication().getAssets();
            inputStream = assetManager.open(getAssetName());
            FileUtils.writeStreamToFile(inputStream, file);
        } catch (IOException e) {
            LogUtils2.reportException(e);
        } finally {
            StreamUtils.closeQuietly(inputStream);
        }
        // The bundled version is saved even when opening or writing the asset failed.
        saveVersion(getBundledVersion());
    }

    @NonNull
    abstract public String getBundledVersion();

    @NonNull
    abstract public String getAssetName();

    @NonNull
    abstract public String getConfigName();

    public String getLocalVersion() {
        return ConfigStore.getConfig(getConfigName());
    }

    public void saveVersion(String version) {
        ConfigStore.setConfig(getConfigName(), version);
        ConfigLogUtil.logConfigUpdate(getConfigName(), version);
    }
}
