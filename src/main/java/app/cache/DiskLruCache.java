/*
 * open checks the limits, makes the directory and deletes leftover temporary files; after that
 * get, edit and remove find an entry's files by name alone, with no journal or index held in
 * memory. get stamps each value file with the current time, and trimToSize, run after every commit
 * and on flush, deletes the files with the oldest stamps first. The only state besides the
 * directory is the closed flag, and the cache's own lock guards reads, removals, commits and
 * trims.
 */
package app.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/**
 * A cache of files in one directory, bounded in bytes: entry key's value i is the file "key.i".
 * An edit writes "key.i.tmp" and commit renames it into place, so a reader never sees a half
 * written value. When the directory outgrows maxSize, the least recently used entries go first
 * (reading an entry marks it used).
 */
public final class DiskLruCache {
    private static final String TMP = ".tmp";

    private final File directory;
    private final int valueCount;
    private final long maxSize;
    /**
     * Set by close; get, edit, remove and flush then throw IllegalStateException, while keySet,
     * size and editors already handed out keep working.
     */
    private boolean closed;

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /** The appVersion is kept by the directory the caller picks; values of an older layout are not read. */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        // The limits are checked before the disk is touched, so a bad argument never creates the
        // directory.
        if (maxSize <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize and valueCount must be positive");
        }
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        DiskLruCache cache = new DiskLruCache(directory, valueCount, maxSize);
        // Temporary files from edits that were never committed or aborted, for example when the
        // process died, are deleted here so only committed values remain.
        cache.deleteTempFiles();
        return cache;
    }

    public File getDirectory() {
        return directory;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    /** null while the key has no complete value. */
    public synchronized DiskLruCacheSnapshot get(String key) throws IOException {
        checkNotClosed();
        // An Entry only names files, so one is built for any key, whether cached or not.
        Entry entry = new Entry(key);
        InputStream[] streams = new InputStream[valueCount];
        try {
            // Every one of the valueCount files must open: with valueCount 2 and key "a", a
            // missing a.1 makes get return null after closing the stream already opened on a.0.
            for (int i = 0; i < valueCount; i++) {
                streams[i] = new FileInputStream(entry.getFile(i));
            }
        } catch (FileNotFoundException e) {
            for (InputStream stream : streams) {
                StreamUtils.closeQuietly(stream);
            }
            return null;
        }
        // This stamp is what marks the entry as recently used, since trimToSize deletes files in
        // order of their last-modified time.
        long now = System.currentTimeMillis();
        for (int i = 0; i < valueCount; i++) {
            entry.getFile(i).setLastModified(now);
        }
        // The streams stay open; the caller owns them and must close the snapshot.
        return new DiskLruCacheSnapshot(entry, streams);
    }

    public synchronized DiskLruCacheEditor edit(String key) throws IOException {
        checkNotClosed();
        // The editor writes only to temporary files, so nothing it writes is visible until commit.
        return new DiskLruCacheEditor(new Entry(key));
    }

    public synchronized boolean remove(String key) throws IOException {
        checkNotClosed();
        Entry entry = new Entry(key);
        boolean removed = false;
        // Deletes whichever value files exist and answers true when at least one was there; a
        // failed delete throws, and files deleted before it stay deleted.
        for (int i = 0; i < valueCount; i++) {
            File file = entry.getFile(i);
            if (file.exists()) {
                if (!file.delete()) {
                    throw new IOException("cannot delete " + file);
                }
                removed = true;
            }
        }
        return removed;
    }

    /** Keys that have a value on disk. */
    public synchronized Set<String> keySet() {
        Set<String> keys = new HashSet<>();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                // The key is the name up to its last dot, so "img.png.0" gives "img.png"; names
                // with no dot or only a leading dot are skipped, as are temporary files. Each file
                // of a key adds the same key, so a key appears once even when only some of its
                // values remain.
                int dot = name.lastIndexOf('.');
                if (!name.endsWith(TMP) && dot > 0) {
                    keys.add(name.substring(0, dot));
                }
            }
        }
        return keys;
    }

    /** Bytes the values take on disk. */
    public synchronized long size() {
        // Counts every non-temporary file in the directory, whatever wrote it.
        long size = 0;
        for (File file : valueFiles()) {
            size += file.length();
        }
        return size;
    }

    /** Values are written through at commit; this only trims the cache to its size. */
    public synchronized void flush() throws IOException {
        checkNotClosed();
        trimToSize();
    }

    /**
     * Not synchronized itself; flush takes the lock.
     */
    public void flushAll() throws IOException {
        flush();
    }

    public synchronized void close() throws IOException {
        // Only the flag changes: no files or snapshot streams are closed here.
        closed = true;
    }

    private void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("cache is closed");
        }
    }

    private File[] valueFiles() {
        // listFiles gives null when the directory is missing or unreadable, and that reads as an
        // empty cache.
        File[] files = directory.listFiles();
        if (files == null) {
            return new File[0];
        }
        int count = 0;
        // Moves the kept files to the front of the same array, then copies just that prefix.
        for (File file : files) {
            if (!file.getName().endsWith(TMP)) {
                files[count++] = file;
            }
        }
        return Arrays.copyOf(files, count);
    }

    private void trimToSize() {
        File[] files = valueFiles();
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        // Under the limit, nothing is sorted or deleted.
        if (size <= maxSize) {
            return;
        }
        // Oldest last-modified time first, that is, least recently read or written.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        // Deletes file by file until the total fits: with maxSize 100 and files of 60 (older) and
        // 50 bytes the total is 110, so the 60-byte file goes and 50 remain. A failed delete
        // leaves the total unchanged and moves on. The files of one entry can be split this way,
        // and get then returns null for that key.
        for (File file : files) {
            if (size <= maxSize) {
                break;
            }
            long length = file.length();
            if (file.delete()) {
                size -= length;
            }
        }
    }

    private void deleteTempFiles() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                // Failed deletes are ignored here.
                if (file.getName().endsWith(TMP)) {
                    file.delete();
                }
            }
        }
    }

    /** The files of one key. */
    public final class Entry {
        private final String key;

        Entry(String key) {
            this.key = key;
        }

        public File getFile(int index) {
            // The key goes straight into the file name, so it must be a legal file name with no
            // path separator.
            return new File(directory, key + "." + index);
        }

        File getTmpFile(int index) {
            // The temporary name is the value's name plus .tmp, a suffix that keySet, valueFiles
            // and open's cleanup all check for.
            return new File(directory, key + "." + index + TMP);
        }
    }

    /** The values of an entry as they were when it was read. */
    public final class DiskLruCacheSnapshot {
        private final Entry entry;
        private final InputStream[] streams;

        DiskLruCacheSnapshot(Entry entry, InputStream[] streams) {
            this.entry = entry;
            this.streams = streams;
        }

        public InputStream getInputStream(int index) {
            // index runs from 0 to valueCount - 1; a larger one throws
            // ArrayIndexOutOfBoundsException.
            return streams[index];
        }

        public Entry getEntry() {
            return entry;
        }

        public void close() {
            for (InputStream stream : streams) {
                StreamUtils.closeQuietly(stream);
            }
        }
    }

    /** Writes new values of an entry; commit puts them in place, abort drops them. */
    public final class DiskLruCacheEditor {
        private final Entry entry;

        DiskLruCacheEditor(Entry entry) {
            this.entry = entry;
        }

        public OutputStream newOutputStream(int index) throws FileNotFoundException {
            // FileOutputStream truncates an existing temporary file, so writing one index twice
            // keeps only the second write.
            return new FileOutputStream(entry.getTmpFile(index));
        }

        public void commit() throws IOException {
            // Holds the cache's lock so the renames and the trim don't interleave with get, remove
            // or another commit.
            synchronized (DiskLruCache.this) {
                for (int i = 0; i < valueCount; i++) {
                    File tmp = entry.getTmpFile(i);
                    File target = entry.getFile(i);
                    // An index that was not written keeps its old value, so an edit may replace
                    // only some of an entry's values.
                    if (!tmp.exists()) {
                        continue;
                    }
                    // The old file is deleted first because File.renameTo may fail onto an
                    // existing file; if a later index then fails, the earlier ones stay replaced.
                    if (target.exists() && !target.delete()) {
                        throw new IOException("cannot replace " + target);
                    }
                    if (!tmp.renameTo(target)) {
                        throw new IOException("cannot commit " + target);
                    }
                }
                // Trims after each commit; the new files were just written, so their times put
                // them among the last to be deleted.
                trimToSize();
            }
        }

        public void abort() throws IOException {
            // Deletes only the temporary files, so committed values stay; it takes no lock and
            // does not check closed.
            for (int i = 0; i < valueCount; i++) {
                File tmp = entry.getTmpFile(i);
                if (tmp.exists() && !tmp.delete()) {
                    throw new IOException("cannot abort " + tmp);
                }
            }
        }
    }
}
