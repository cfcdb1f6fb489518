/*
 * Runs as a task that installs or clears a skin package. It copies a source file to the path
 * SkinManager reports as its resource file, asks the skin resources to load that copy, and calls
 * SkinManager.reload when the active skin changed. When clearOnly is set, or the source file is
 * missing, the stored resource file is deleted and any active skin is reset to defaults. Nothing
 * happens unless SkinManager already has a skin directory, a resource path and skin resources.
 */
package garvibex;

import android.text.TextUtils;
import android.util.Log;

import app.cache.StreamUtils;

import app.skin.SkinManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * 复制皮肤包文件并加载皮肤资源
 */
public class SkinFileCopyTask implements Runnable {

    public static final String TAG = "a";

    public String filePath;
    /**
     * When true, run only clears the installed skin and ignores filePath.
     */
    public boolean clearOnly;

    public SkinFileCopyTask(String filePath, boolean clearOnly) {
        this.filePath = filePath;
        this.clearOnly = clearOnly;
    }

    /**
     * Overwrites dst with the contents of src through a single channel transfer. Both channels are
     * closed quietly even when the copy throws.
     */
    public static void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            StreamUtils.closeQuietly(inChannel);
            StreamUtils.closeQuietly(outChannel);
        }
    }

    /**
     * Deletes the installed package file. Only when a skin is active does it reset the resources
     * to defaults and call reload, so clearing while defaults are already in use triggers no
     * reload.
     */
    public final void clearSkinCache() {
        File resources = new File(SkinManager.getInstance().getResourceDir());
        if (resources.exists()) {
            resources.delete();
        }
        if (!SkinManager.getInstance().getSkinResources().isUsingDefault()) {
            SkinManager.getInstance().getSkinResources().reset();
            SkinManager.getInstance().reload();
        }
    }

    @Override
    public void run() {
        // All three SkinManager values must be present before any file work, because the later
        // steps build Files from these paths and use the skin resources.
        if (TextUtils.isEmpty(SkinManager.getInstance().getSkinDir())
                || TextUtils.isEmpty(SkinManager.getInstance().getResourceDir()) ||
                SkinManager.getInstance().getSkinResources() == null) {
            return;
        }

        if (clearOnly) {
            clearSkinCache();
            return;
        }
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File skinSrcFile = new File(filePath);
        // A source file that no longer exists is treated as a request to drop the current skin.
        if (!skinSrcFile.exists()) {
            clearSkinCache();
            return;
        }
        File skinDir = new File(SkinManager.getInstance().getSkinDir());
        if (!skinDir.exists()) {
            skinDir.mkdirs();
        }
        // The resource path names the destination file itself, and the old copy is removed before
        // the new one is written.
        File skinFile = new File(SkinManager.getInstance().getResourceDir());
        if (skinFile.exists()) {
            skinFile.delete();
        }
        try {
            copyFile(new File(filePath), skinFile);
        } catch (IOException e) {
            Log.e(TAG, String.valueOf(e));
            // A failed copy skips loading and reload, so the skin resources already in memory stay
            // as they were.
            return;
        }
        // Only a non-empty copy is loaded. Reload runs when loadSkin switched away from the
        // defaults, or when a previously active skin was replaced by the defaults.
        if (skinFile.exists() && skinFile.length() > 0) {
            boolean wasUsingDefault = SkinManager.getInstance().getSkinResources().isUsingDefault();
            SkinManager.getInstance().getSkinResources().loadSkin(skinFile.getPath());
            if (!SkinManager.getInstance().getSkinResources().isUsingDefault() || !wasUsingDefault) {
                SkinManager.getInstance().reload();
            }
        }
    }
}
