/*
 * Keeps a fixed set of rotating journal files in one folder, each named folder plus suffix plus
 * index, e.g. journal/.journal0 to .journal2 with the defaults. Builder resolves the folder,
 * falling back to the app files dir, and sets the suffix, count and size limit. getWritableFile
 * keeps returning the current file until it fills, then moves to the first file still under the
 * limit. When every file is full, it deletes the least recently modified one and reuses its path.
 * listExistingFiles returns the non-empty files in index order.
 */
package app.file;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.context.AppContextProvider;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class JournalFiles {

    @Nullable
    private String directory = null;

    private String suffix = ".journal";

    private int fileCount = 3;

    /**
     * 1 MiB minus 128 bytes, i.e. 1048448; a file at or above this length is full.
     */
    private long maxFileSize = 1024*1024 - 128;

    @Nullable
    private String currentPath = null;

    private JournalFiles(){}

    public List<File> listExistingFiles() {
        List<File> rets = new LinkedList<>();
        for (int i = 0; i < fileCount; ++i) {
            String path = getFilePath(i);
            if (path != null) {
                File file = new File(path);
                if (file.exists() && file.length() > 0) {
                    rets.add(file);
                }
            }
        }
        return rets;
    }

    @Nullable
    public File getWritableFile() {
        if (null == directory) {
            return null;
        }

        File directoryFile = new File(directory);
        if (!directoryFile.exists()) {
            directoryFile.mkdirs();
        }

        if (!TextUtils.isEmpty(currentPath)) {
            File file = new File(currentPath);
            if (isWritable(file)) {
                return file;
            }
        }
        File oldestFile = null;
        // Starting at the current time means only files last modified before now can be picked as
        // oldest.
        long oldestFileTime = System.currentTimeMillis();
        for (int i = 0; i < fileCount; ++i) {
            String path = getFilePath(i);
            if (null != path) {
                File file = new File(path);
                if (file.exists()) {
                    long lastModified = file.lastModified();
                    if (lastModified < oldestFileTime) {
                        oldestFileTime = lastModified;
                        oldestFile = file;
                    }
                }
                if (isWritable(file)) {
                    currentPath = path;
                    return file;
                }
            }
        }

        if (null != oldestFile) {
            // 所有文件都不可写，强制改写最旧的
            currentPath = oldestFile.getPath();
            // Deleting first leaves the path empty, so it passes isWritable on later calls.
            oldestFile.delete();
            return new File(currentPath);
        }
        return null;
    }

    @Nullable
    private String getFilePath(int fileIndex) {
        if (null == directory) {
            return null;
        }
        return directory + suffix + fileIndex;
    }

    private boolean isWritable(File file) {
        return file != null && (!file.exists() || file.length() < maxFileSize);
    }

    public static final class Builder {

        private JournalFiles config = new JournalFiles();

        public Builder(String directory, String journalFileSuffix) {
            if (!TextUtils.isEmpty(directory)) {
                File directoryFile = new File(directory);
                if (!directoryFile.exists()) {
                    directoryFile.mkdirs();
                }
                if (directoryFile.exists()) {
                    config.directory = directoryFile.getAbsolutePath();
                }
            }
            // If the given folder is empty or cannot be created, the app's filesDir/journal/ is
            // used; getWritableFile creates it later.
            if (null == config.directory) {
                File filesDir = AppContextProvider.getAppContext().getFilesDir();
                if (null != filesDir) {
                    config.directory = filesDir.getAbsolutePath() + "/journal/";
                }
            }
            if (config.directory != null && !config.directory.endsWith("/")) {
                config.directory = config.directory + "/";
            }
            if (!TextUtils.isEmpty(journalFileSuffix)) {
                config.suffix = journalFileSuffix;
            }
        }

        public Builder setFileCount(int count) {
            if (config != null) {
                // The count is not checked: zero or less gives no indexes, so getWritableFile
                // returns null.
                config.fileCount = count;
            }
            return this;
        }

        public Builder setMaxFileSize(long size) {
            if (config != null && size > 0) {
                config.maxFileSize = size;
            }
            return this;
        }

        @Nullable
        public JournalFiles build() {
            // Returns the same instance every time; setters called after build still change it.
            return config;
        }
    }
}
