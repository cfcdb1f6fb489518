/*
 * A Runnable that copies a skin package from sourcePath into the skin manager's resource path and
 * then loads it. When clearOnly is set, or the source file does not exist, it instead deletes that
 * copy and returns the loader to the host's own resources. The paths and the resource loader all
 * come from the SkinManager singleton, so run does nothing until they are set. After a successful
 * load it triggers a skin refresh so views pick up the new resources.
 */
package skin.loader;

import android.text.TextUtils;

import app.logging.LogFacade;
import app.skin.SkinManager;
import app.cache.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Copies the skin package to the local skin path and loads it
 */
public class SkinCopyTask implements Runnable {
    /** 日志标识 */
    public static final String TAG = SkinCopyTask.class.getSimpleName();

    public String sourcePath;

    public boolean clearOnly;

    public SkinCopyTask(String sourcePath, boolean clearOnly) {
        this.sourcePath = sourcePath;
        this.clearOnly = clearOnly;
    }

    public static void copyFile(File sourceFile, File targetFile) throws IOException {
        FileChannel inFc = null;
        FileChannel outFc = null;
        try {
            inFc = new FileInputStream(sourceFile).getChannel();
            outFc = new FileOutputStream(targetFile).getChannel();
            // Makes a single transferFrom call for the source's full size, starting at position 0;
            // opening the output stream truncates any existing target.
            outFc.transferFrom(inFc, 0, inFc.size());
        } finally {
            StreamUtils.closeQuietly(inFc);
            StreamUtils.closeQuietly(outFc);
        }
    }

    /**
     * @Description 重置换肤
     */
    public final void resetSkin() {
        File localSkin = new File(SkinManager.getInstance().getResourceDir());
        if (localSkin.exists()) {
            localSkin.delete();
        }

        // If host resources are already in use nothing visible would change, so the reset and the
        // refresh are skipped.
        if (SkinManager.getInstance().getResources().isUseHostResources()) {
            return;
        }
        SkinManager.getInstance().getResources().reset();
        SkinManager.getInstance().refreshSkin();
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(SkinManager.getInstance().getSkinDir()) || TextUtils
            .isEmpty(SkinManager.getInstance().getResourceDir()) || SkinManager.getInstance().getResources() == null) {
            return;
        }

        if (clearOnly) {
            resetSkin();
            return;
        }

        // 检查sourcePath是否存在
        if (TextUtils.isEmpty(sourcePath)) {
            return;
        }

        File source = new File(sourcePath);
        if (!source.exists()) {
            // A missing source file is treated as a request to clear the current skin.
            resetSkin();
            return;
        }

        File skinDir = new File(SkinManager.getInstance().getSkinDir());
        if (!skinDir.exists()) {
            skinDir.mkdirs();
        }

        // The old copy is deleted first so the copy writes a fresh file.
        File skin = new File(SkinManager.getInstance().getResourceDir());
        if (skin.exists()) {
            skin.delete();
        }

        try {
            copyFile(new File(sourcePath), skin);
        } catch (IOException e) {
            LogFacade.exception(TAG, e);
            return;
        }

        // An empty file is not loaded. Refresh runs when skin resources are active after loadSkin,
        // or when a previously active skin was replaced by host resources.
        if (skin.exists() && skin.length() > 0) {
            // Read before loadSkin, because loadSkin resets the loader and overwrites this flag.
            boolean wasUsingHost = SkinManager.getInstance().getResources().isUseHostResources();
            SkinManager.getInstance().getResources().loadSkin(skin.getPath());
            if (!SkinManager.getInstance().getResources().isUseHostResources() || !wasUsingHost) {
                SkinManager.getInstance().refreshSkin();
            }
        }
    }

}
