/*
 * Skin configuration on the base download flow. A successful download records the server version
 * held in pendingVersion, while a failed one removes its temporary download directory. A reset
 * clears the stored skin file but writes the bundled skin only in force-debug mode, so outside
 * that mode a reset leaves no skin file behind.
 */
package app.config3;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.config.AppEnvironment;
import app.file.FileUtils;
import app.cache.StreamUtils;

import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AppSkinConfig extends ConfigDownloader {

    public static volatile AppSkinConfig instance;

    public static AppSkinConfig getInstance() {
        if (instance == null) {
            synchronized (AppSkinConfig.class) {
                if (instance == null) {
                    instance = new AppSkinConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onDownloaded(long taskId, File file) {
        // The base call checks the MD5, unzips and copies into the config directory; only a true
        // result makes the pending server version the stored one.
        boolean result = super.onDownloaded(taskId, file);
        if (result) {
            recordVersion(pendingVersion);
        } else {
            try {
                // Each download sits in its own per-version temporary directory, so deleting the
                // parent removes the zip and anything unzipped beside it.
                FileUtils.deleteRecursive(file.getParentFile());
            } catch (Exception e) {
                LogUtil.logVerbose("onDownloadComplete", "faild");
            }
        }
        return result;
    }

    @Override
    public void restoreDefault() {
        String storedVersion = getStoredVersion();
        String assetVersion = getAssetVersion();
        // Plain string equality: stored "0" against asset "0" returns at once and keeps the
        // current skin files.
        if (TextUtils.equals(storedVersion, assetVersion)) {
            // 之前记录过相同版本
            return;
        }
        File target = getConfigFile();
        if (target.exists()) {
            FileUtils.deleteRecursive(target);
        } else {
            target.getParentFile().mkdir();
        }
        if (AppEnvironment.isForceDebug()) {
            //调试模式内置皮肤
            InputStream is = null;
            try {
                is = AppContext.getContext().getAssets().open(getAssetFileName());
                FileUtils.writeStreamToFile(is, target);
            } catch (IOException e) {
                LogUtil.logVerbose("restoreDefault", "faild");
                // Returning here skips recordVersion, so the stored version still differs and the
                // next reset tries the write again.
                return;
            } finally {
                StreamUtils.closeQuietly(is);
            }
        }
        // Unless the built-in skin failed to write, the asset version is recorded in both modes, so
        // the next mismatch check sees no change.
        recordVersion(getAssetVersion());
    }

    @NonNull
    @Override
    public String getAssetVersion() {
        return "0";
    }

    @NonNull
    @Override
    public String getAssetFileName() {
        return "yxskin";
    }

    @NonNull
    @Override
    public String getConfigName() {
        return "appSkinAndroid";
    }


}
