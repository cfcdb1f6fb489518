/*
 * Skin config downloader for "appSkinAndroid", using asset "yxskin" and bundled version "0". A
 * download that passes the base checks records the remote version, and a failed one has its temp
 * directory deleted. restoreBundled resets the local file and saves version "0", but it copies the
 * asset only when ServerEnvironment.isDebug() is true, unlike the base class, which always copies.
 */
package app.userconfig.cache;

import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.yanxuan.application.AppContext;
import app.util3.LogUtils2;
import app.userconfig.ServerEnvironment;
import app.file.FileUtils;
import app.cache.StreamUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AppSkinConfigDownloader extends ConfigResourceDownloader {
    public static AppSkinConfigDownloader instance;

    public static AppSkinConfigDownloader getInstance(){
        if(instance == null) {
            synchronized (AppSkinConfigDownloader.class) {
                if(instance == null){
                    instance = new AppSkinConfigDownloader();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onDownloaded(long requestId, File file) {
        // On success the base class has already copied the files; saving remoteVersion makes later
        // requests report the new version.
        boolean ret = super.onDownloaded(requestId, file);
        if(ret){
            saveVersion(remoteVersion);
        }else {
            try {
                // Removes the temp download directory after a failure; an error while deleting is
                // only logged.
                FileUtils.deleteRecursive(file.getParentFile());
            }catch (Exception e){
                LogUtils2.verbose("onDownloadComplete","faild");
            }
        }
        return ret;
    }


    @Override
    public void restoreBundled() {
        // Nothing happens when the stored version already equals the bundled "0".
        if (TextUtils.equals(getLocalVersion(), getBundledVersion())) {
            return;
        }

        File file = getLocalFile();
        // Any existing local file is deleted; otherwise its parent directory is created so the
        // copy below has somewhere to go.
        if(file.exists()){
            FileUtils.deleteRecursive(file);
        } else {
            file.getParentFile().mkdir();
        }
        if (ServerEnvironment.isDebug()){
            InputStream inputStream = null;
            try {
                AssetManager assetManager = AppContext.getApplication().getAssets();
                inputStream = assetManager.open(getAssetName());
                FileUtils.writeStreamToFile(inputStream, file);
            } catch (IOException e) {
            } finally {
                StreamUtils.closeQuietly(inputStream);
            }
        }
        // The version is saved even when no asset was copied or the copy threw, so the stored
        // version becomes "0" either way.
        saveVersion(getBundledVersion());
    }

    @Override
    @NonNull
    public String getBundledVersion() {
        return "0";
    }

    @Override
    public String getAssetName() {
        return "yxskin";
    }

    @NonNull
    @Override
    public String getConfigName() {
        return "appSkinAndroid";
    }
}
