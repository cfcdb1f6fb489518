/*
 * Appends text entries to a small ring of memory-mapped files and hands their contents back for
 * upload. Each file is mapped at maxFileSize + 4 bytes, and its first four bytes hold the count of
 * payload bytes after them; updateHeader refreshes that count, and readFile uses it to return only
 * the payload. write picks or rotates a file through prepareWrite, selectFile and hasRoom, and
 * when all files are full, the least recently modified one is deleted and reused. Asynchronous
 * writes, reads and deletes run as messages on a private handler thread, while lock serializes
 * writing with closing and deleting.
 */
package com.netease.talnolor.common.talnolor.util.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.context.AppContextProvider;
import app.util3.CollectionUtils;
import app.storage.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class JournalWriter implements Handler.Callback {
    private static final int MSG_WRITE = 1;
    private static final int MSG_CLOSE = 2;
    private static final int MSG_READ = 3;
    private static final int MSG_DELETE = 4;
    /**
     * Delay in milliseconds before the close that follows each asynchronous write.
     */
    private static final int DURATION_CLOSE = 10;
    @Nullable
    public String directory = null;
    public String fileSuffix = ".journal";
    public int maxFiles = 3;
    /**
     * Payload capacity of each file in bytes; the file is mapped four bytes larger to hold the
     * length header, and a single entry of this size or more never fits.
     */
    public int maxFileSize = 1048448;
    /**
     * Path that selectFile last chose; it is tried first at the next selection, so writes keep
     * filling one file until it lacks room.
     */
    @Nullable
    public String currentPath = null;
    /**
     * Generate the first page of journal to be written  before actual journal.
     */
    @Nullable
    public EntryProvider entryProvider = null;
    /**
     * Guards the mapped buffer and the open file, so synchronous write calls from other threads
     * don't interleave with writes, closes or deleteAll on the handler thread.
     */
    public final Object lock = new Object();
    @Nullable
    public RandomAccessFile randomAccessFile = null;
    @Nullable
    public MappedByteBuffer mappedBuffer = null;
    /**
     * Name of the file that prepareWrite last opened; it keys fileSizes and lets deleteByName
     * close the mapping before that file is deleted.
     */
    @Nullable
    public String currentFileName = null;
    /**
     * Cache of payload sizes by file name, filled by hasRoom, prepareWrite and updateHeader, so
     * the header of a full-size mapped file is read from disk only once.
     */
    public volatile Map<String, Integer> fileSizes = new HashMap<>();
    public Handler handler;

    /**
     * Starts one HandlerThread for each instance; the messages from writeAsync, readAsync and
     * enqueue are all handled on it in order.
     */
    public JournalWriter() {
        HandlerThread thread = new HandlerThread("journal");
        thread.start();
        handler = new Handler(thread.getLooper(), this);
    }

    /**
     * Forces mapped changes to disk, drops the mapping and closes the file, so the next write has
     * to open a file again through prepareWrite. Parts that are already null are skipped.
     */
    public final void closeFiles() {
        synchronized (lock) {
            if (mappedBuffer != null) {
                try {
                    mappedBuffer.force();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mappedBuffer.flip();
                mappedBuffer = null;
            }

            if (randomAccessFile != null) {
                FileUtils.closeQuietly(randomAccessFile);
                randomAccessFile = null;
            }
        }
    }

    /**
     * Queues deletion of the named file on the handler thread; urgent puts it at the front, so it
     * runs before pending writes. A null name is ignored.
     */
    public void enqueue(String fileName, boolean urgent) {
        if (fileName == null) {
            return;
        }
        Message msg = handler.obtainMessage(MSG_DELETE);
        msg.obj = fileName;
        if (urgent) {
            handler.sendMessageAtFrontOfQueue(msg);
        } else {
            handler.sendMessage(msg);
        }

    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_WRITE:
                if (message.obj instanceof List) {
                    //noinspection unchecked
                    write((List<String>) message.obj);
                }
                return true;
            case MSG_CLOSE:
                // Each writeAsync posts its own delayed close, so a close that arrives while
                // writes are still queued is skipped, and a later close runs after the last write.
                if (!handler.hasMessages(MSG_WRITE)) {
                    closeFiles();
                }
                return true;
            case MSG_READ:
                ReadCallback callback = (ReadCallback) message.obj;
                readAll(callback);
                return true;
            case MSG_DELETE:
                deleteByName((String) message.obj);
                return true;
            // The value 5 clears every journal file.
            case 5:
                deleteAll();
                return true;
            default:

                return false;
        }
    }

    /**
     * Closes the mapping first, then deletes only the files that listFiles reports, so empty files
     * remain.
     */
    public final void deleteAll() {
        synchronized (lock) {
            closeFiles();
            List<File> files = listFiles();
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Deletes the first listed file with a matching name; when it is the file being written, the
     * mapping is closed first, so later writes reopen through selectFile.
     */
    public final void deleteByName(String fileName) {
        if (fileName == null) {
            return;
        }
        List<File> files = listFiles();
        File file;
        for (File f : files) {
            if (TextUtils.equals(f.getName(), fileName)) {
                file = f;
                if (TextUtils.equals(fileName, currentFileName)) {
                    closeFiles();
                }
                file.delete();
                break;
            }
        }
    }

    @NonNull
    public final List<File> listFiles() {
        List<File> files = new LinkedList<>();
        final int length = maxFiles;
        String fileName;
        File f;
        for (int i = 0; i < length; ++i) {
            fileName = fileName(i);
            if (fileName != null) {
                f = new File(fileName);
                if (f.exists() && f.length() > 0) {
                    files.add(f);
                }
            }
        }
        return files;
    }

    @Nullable
    public final File selectFile(int length) {
        if (directory == null) {
            return null;
        }

        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // Fast path: the current file keeps being filled while it has room.
        if (!TextUtils.isEmpty(currentPath)) {
            File current = new File(currentPath);
            if (hasRoom(current, length)) {
                return current;
            }
        }

        // Tracks the least recently modified existing file as the one to reuse; because the search
        // starts from the current time, files stamped later are not chosen.
        File selected = null;
        long lastModified = System.currentTimeMillis();
        final int fileCount = maxFiles;
        for (int i = 0; i < fileCount; ++i) {
            final String fileName = fileName(i);
            if (fileName == null) {
                continue;
            }
            final File file = new File(fileName);
            if (file.exists()) {
                final long lastModify = file.lastModified();
                if (lastModify < lastModified) {
                    selected = file;
                    lastModified = lastModify;
                }
            }

            // hasRoom creates a missing file, so an unused slot is taken before any file is
            // reused. Example with maxFiles 3: if slots 0 and 1 are full and slot 2 is absent,
            // slot 2 is returned.
            if (hasRoom(file, length)) {
                currentPath = fileName;
                return file;
            }
        }

        // Every slot is full: the oldest file is deleted, its cached size is forgotten and a fresh
        // File for its path is returned, so prepareWrite treats it as new and writes a new first
        // page.
        if (selected != null) {
            currentPath = selected.getPath();
            selected.delete();
            fileSizes.remove(selected.getName());
            return new File(currentPath);
        }

        return null;
    }

    @Nullable
    public final String fileName(int i) {
        if (directory == null) {
            return null;
        }

        return new StringBuilder().append(directory)
                .append(fileSuffix)
                .append(i)
                .toString();
    }

    /**
     * Decides whether length more bytes fit after the payload already in the file, creating the
     * file when it is missing; an empty file has room whenever length is below maxFileSize.
     */
    public final boolean hasRoom(File file, int length) {
        if (file == null || length >= maxFileSize) {
            return false;
        }

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!file.exists()) {
            return false;
        }
        if (file.length() == 0) {
            return true;
        }

        Integer size = null;
        // A file of exactly maxFileSize + 4 bytes has been mapped, so its real payload size is the
        // header int rather than the file length; that int is read once and cached.
        if (file.length() == maxFileSize + 4) {
            size = fileSizes.get(file.getName());
            if (size == null) {
                RandomAccessFile raf = null;
                try {
                    raf = new RandomAccessFile(file, "r");
                    size = raf.readInt();
                    fileSizes.put(file.getName(), size);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    FileUtils.closeQuietly(raf);
                }
            }
        }

        if (size != null) {
            return (size + length < maxFileSize);
        }

        // Otherwise the file counts as a header followed by a payload that fills the rest.
        // Example: a 104-byte file holds 100 payload bytes, so a 50-byte entry fits while 150
        // stays below maxFileSize.
        size = (int) (file.length() - 4);
        fileSizes.put(file.getName(), size);
        return (size + length < maxFileSize);
    }

    /**
     * Makes sure the open mapping can take length more bytes; if it can't, this closes it and
     * opens the file that selectFile picks. Returns false when nothing can be opened or the entry
     * still doesn't fit.
     */
    public final boolean prepareWrite(int length) {
        if (mappedBuffer != null && randomAccessFile != null &&
                mappedBuffer.remaining() - 4 > length) {
            return true;
        }

        closeFiles();
        File file = selectFile(length);
        if (file == null) {
            return false;
        }

        try {
            if (!file.exists() && !file.createNewFile()) {
                return false;
            }

            boolean isNewFile = (file.length() == 0);
            currentFileName = file.getName();
            randomAccessFile = new RandomAccessFile(file, "rw");
            // Mapping past the end grows the file to maxFileSize + 4 bytes. A new file reads 0 as
            // its header, so writing starts at offset 4, while an existing file resumes right
            // after its stored payload.
            MappedByteBuffer mappedByteBuffer = randomAccessFile.getChannel().map(FileChannel.MapMode.READ_WRITE, 0, maxFileSize + 4);
            mappedBuffer = mappedByteBuffer;
            int start = mappedByteBuffer.getInt();
            mappedBuffer.position(start + 4);
            fileSizes.put(currentFileName, start);
            // Only a new file gets the provider's first page, which is written before the entry
            // that caused the open and recorded with updateHeader; null strings from the provider
            // are skipped.
            if (isNewFile && entryProvider != null) {
                List<String> header = entryProvider.get(maxFileSize);
                if (header != null) {
                    for (String str : header) {
                        if (str != null) {
                            mappedBuffer.put(str.getBytes());
                        }
                    }
                    updateHeader();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A failure above can leave the file or mapping half set up; it is closed so the next call
        // starts over.
        if (mappedBuffer == null || randomAccessFile == null) {
            closeFiles();
            return false;
        }

        int remaining = mappedBuffer.remaining();
        return !(remaining <= length);// 避免写入的journal过长，抛出BufferOverflowException
    }

    /**
     * Queues readAll on the handler thread, so it runs after the writes already queued; a null
     * callback is ignored.
     */
    public void readAsync(ReadCallback callback) {
        if (callback == null) {
            return;
        }

        Message msg = handler.obtainMessage(MSG_READ);
        msg.obj = callback;
        handler.sendMessage(msg);
    }

    /**
     * Reads the payload length from the first four bytes, clamps it to the file length and returns
     * that many bytes from after the header; returns null for a header of zero or less or for any
     * read error.
     */
    @Nullable
    public final byte[] readFile(File file) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            int bufferSize = (int) raf.length();
            MappedByteBuffer byteBuffer = raf.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, raf.length());
            int length = byteBuffer.getInt();
            length = Math.min(length, bufferSize);
            if (length <= 0) {
                return null;
            }

            byte[] data = new byte[length];
            byteBuffer.get(data, 0, length);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(raf);
        }

        return null;
    }

    /**
     * Closes the mapping first so pending writes are forced to disk, then passes each non-empty
     * file's payload and name to the callback.
     */
    public final void readAll(ReadCallback callback) {
        if (callback == null) {
            return;
        }
        closeFiles();
        List<File> files = listFiles();
        for (File file : files) {
            byte[] data = readFile(file);
            callback.onFileRead(data, file.getName());
        }
    }

    /**
     * Writes each non-empty line under lock and stops at the first line that prepareWrite rejects
     * or that fails to put, so later lines are dropped; returns whether all lines were written.
     */
    public boolean write(List<String> lines) {
        if (CollectionUtils.isEmpty(lines)) {
            return false;
        }
        boolean allWritten = true;
        synchronized (lock) {
            for (String line : lines) {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                byte[] data = line.getBytes();
                // Any line can cause a switch to another file, so one list of lines can be split
                // across files when rotation happens partway through.
                if (!prepareWrite(data.length)) {
                    allWritten = false;
                    break;
                }
                try {
                    if (mappedBuffer != null) {
                        mappedBuffer.put(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    allWritten = false;
                    break;
                }
            }
            // The header of the file that is open after the loop is refreshed once, even when the
            // write was partial.
            updateHeader();
        }

        return allWritten;
    }

    /**
     * Stores position - 4 at offset 0 as the payload length and then restores the position;
     * example: position 1004 stores 1000.
     */
    public final void updateHeader() {
        if (mappedBuffer == null) {
            return;
        }

        int position = mappedBuffer.position();
        int pos = position - 4;
        mappedBuffer.position(0);
        mappedBuffer.putInt(pos);
        mappedBuffer.position(position);
        fileSizes.put(currentFileName, pos);
    }

    /**
     * Queues the lines for the handler thread and a close 10 ms later; it always returns true, so
     * the write's own result is not passed back.
     */
    public boolean writeAsync(List<String> lines) {
        Message msg = handler.obtainMessage(MSG_WRITE);
        msg.obj = lines;
        handler.sendMessage(msg);
        handler.sendEmptyMessageDelayed(MSG_CLOSE, DURATION_CLOSE);
        return true;
    }

    /**
     * implemented by caller
     */
    public interface EntryProvider {
        /**
         * Called by prepareWrite with maxFileSize for each newly created file; the returned
         * strings are written in order at the start of that file.
         */
        List<String> get(int maxSize);
    }

    public interface ReadCallback {
        /**
         * Called once for each non-empty file by readAll; data is null when the read fails or the
         * stored length is not positive.
         */
        void onFileRead(@Nullable byte[] data, String fileName);
    }

    static public final class Builder {
        public JournalWriter journal;

        /**
         * Uses dir when it exists or can be created, otherwise the app files directory plus
         * /journal/. A non-null directory gets a trailing / so fileName can append to it, and an
         * empty suffix keeps .journal.
         */
        public Builder(String dir, String fileSuffix) {
            journal = new JournalWriter();
            if (!TextUtils.isEmpty(dir)) {
                File f = new File(dir);
                if (!f.exists()) {
                    f.mkdirs();
                }
                if (f.exists()) {
                    journal.directory = f.getAbsolutePath();
                }
            }

            if (journal.directory == null) {
                File f = AppContextProvider.getAppContext().getFilesDir();
                if (f != null) {
                    journal.directory = f.getAbsolutePath() + "/journal/";
                }
            }
            if (journal.directory != null && !journal.directory.endsWith("/")) {
                journal.directory += "/";
            }

            if (!TextUtils.isEmpty(fileSuffix)) {
                journal.fileSuffix = fileSuffix;
            }
        }

        public Builder setEntryProvider(EntryProvider entryProvider) {
            if (journal != null) {
                journal.entryProvider = entryProvider;
            }

            return this;
        }

        public Builder setMaxFiles(int maxFiles) {
            if (journal != null) {
                journal.maxFiles = maxFiles;
            }

            return this;
        }

        /**
         * Sizes of zero or less are ignored and the default is kept.
         */
        public Builder setMaxFileSize(int size) {
            if (journal != null && size > 0) {
                journal.maxFileSize = size;
            }

            return this;
        }

        @Nullable
        public JournalWriter build() {
            return journal;
        }
    }
}
