/*
 * Picks the file that journal records should be written to, rotating through a fixed number of
 * indexed files in one directory. Builder resolves the directory, suffix and limits once.
 * selectFile then reuses the last chosen file while it stays under the size cap, otherwise takes
 * the first indexed slot that is absent or small enough, and when all are full deletes the oldest
 * one and reuses its path.
 */
package app.metrics.cache;

import android.text.TextUtils;

import apm.core.ApmAgent;

import java.io.File;

/**
 * journal 日志缓存配置
 *
 * @see Builder
 */
public class JournalFile {

    private String directory; // files dir ...
    private String suffix = ".journal";
    /**
     * Number of indexed slots scanned, 0 to maxFiles-1; zero or less means the slot scan finds
     * nothing.
     */
    private int maxFiles = 3;

    /**
     * Size cap in bytes; an existing file is usable only while its length is strictly below it.
     */
    private long maxSize = 1048448L;
    /**
     * Path of the last file handed out by selectFile, returned again on later calls until it
     * reaches maxSize.
     */
    private String currentFile;

    private JournalFile() {
    }

    /**
     * 获取journal缓存文件路径
     */
    public String getDirectory() {
        return directory;
    }

    private void setDirectory(String directory) {
        this.directory = directory;
    }

    private void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    private void setMaxFiles(int maxFiles) {
        this.maxFiles = maxFiles;
    }

    private void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * 准备当前可用缓存文件
     */
    public File selectFile() {
        if (directory == null) return null;

        File dir = new File(directory);
        // Needed because Builder only names the default directory and does not create it.
        if (!dir.exists()) dir.mkdirs();

        if (!TextUtils.isEmpty(currentFile)) {
            File f = new File(currentFile);
            if (isUsable(f)) {
                return f;
            }
        }

        File f;
        long lastModifyTime = System.currentTimeMillis();
        int currentIndex;

        File earliest = null;
        // Slots are scanned in index order and the oldest existing file is noted before the
        // usability test, so only slots up to the first usable one are compared.
        for (currentIndex = 0; currentIndex < maxFiles; currentIndex++) {
            String path = indexedPath(currentIndex);
            f = new File(path);
            if (f.exists()) {
                long m = f.lastModified();
                // Only modification times strictly before now count, so if every file is stamped
                // at or after now no earliest is found and the method returns null.
                if (m < lastModifyTime) {
                    lastModifyTime = m;
                    earliest = f;
                }
            }

            if (isUsable(f)) {
                currentFile = path;
                return f;
            }
        }

        // 删除最早修改的journal文件并复用其路径
        if (earliest != null) {
            // Example: three full slots modified at 100, 50 and 200 make slot 1 the one deleted
            // and its now-absent path returned.
            currentFile = earliest.getPath();
            earliest.delete();
            return new File(currentFile);
        }

        return null; // 获取journal缓存文件失败
    }

    public final String indexedPath(int index) {
        if (directory == null) return null;
        // No separator is inserted, so this relies on Builder's trailing slash: directory
        // /x/journal/ with suffix .journal gives /x/journal/.journal0.
        return directory + suffix + index;
    }

    public final boolean isUsable(File f) {
        // A missing file counts as usable since writing will create it; null never does.
        return f != null && (!f.exists() || f.length() < maxSize);
    }

    /**
     * {@link JournalFile} Builder
     */
    public final static class Builder {

        /**
         * getConfig returns this same instance, so with* calls made after fetching it still change
         * the fetched config.
         */
        public JournalFile config;

        /**
         * @param directory 缓存目录路径
         * @param suffix    文件后缀
         */
        public Builder(String directory, String suffix) {
            config = new JournalFile();
            /**
             * 使用自定义缓存路径
             */
            if (!TextUtils.isEmpty(directory)) {
                File f = new File(directory);
                if (!f.exists()) f.mkdirs();
                if (f.exists()) {
                    config.setDirectory(f.getAbsolutePath());
                }
            }
            // Reached when the custom path is empty or could not be created.
            if (config.getDirectory() == null) { // 自定义目录不存在，使用默认路径
                File fd = ApmAgent.getInstance().getContext().getFilesDir();
                if (fd != null) {
                    config.setDirectory(fd.getAbsolutePath() + "/journal/");
                }
            }
            // Guarantees the separator indexedPath depends on.
            if (config.getDirectory() != null && !config.getDirectory().endsWith("/")) {
                config.setDirectory(config.getDirectory() + "/");
            }
            if (!TextUtils.isEmpty(suffix)) {
                config.setSuffix(suffix);
            }
        }

        public JournalFile getConfig() {
            return config;
        }

        public Builder withMaxFiles(int maxFiles) {
            if (config != null) {
                config.setMaxFiles(maxFiles);
            }
            return this;
        }

        public Builder withMaxSize(long maxSize) {
            // Non-positive sizes are ignored and the default cap stays.
            if (config != null && maxSize > 0) {
                config.setMaxSize(maxSize);
            }
            return this;
        }
    }
}
