/*
 * Rotating on-disk journal of text items: strings are appended as raw bytes to one of fileCount
 * files, each memory-mapped as a 4-byte length header followed by maxFileSize bytes of data.
 * Callers post writes, reads and deletes through enqueueWrite, scheduleRead and scheduleDelete,
 * and handleMessage runs them one at a time on a private handler thread. writeItems asks
 * prepareWrite for room; prepareWrite commits the header, releases the old mapping and lets
 * chooseFile pick the current file, a free slot or else the oldest file to wipe. fileSizes caches
 * each file's data length, and lock guards the mapped buffer and open file.
 */
package app.journal;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.context.AppContextHolder;
import app.cache.StreamUtils;
import util.collection.CollectionUtils2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 日志轮转
 */
public class Journal implements Handler.Callback {

    /**
     * Asked for seed items when a writer opens an empty file; the argument is the byte budget,
     * passed as maxFileSize, and null entries are skipped.
     */
    public interface ItemSupplier {
        List<String> get(int remaining);
    }

    /**
     * Receives the data bytes after the header, or null when the header is not positive or reading
     * fails, along with the bare file name.
     */
    public interface ReadCallback {
        void onRead(byte[] bytes, String fileName);
    }

    /**
     * Held by writeItems and release so the mapping is not closed in the middle of a batch of
     * puts.
     */
    public final Object lock = new Object();
    public ItemSupplier supplier;
    public String directory;
    public String suffix = ".journal"; // file suffix
    public int fileCount = 3;
    /**
     * Data capacity of each file; the mapped region and the full file length are four bytes more
     * because of the size header.
     */
    public int maxFileSize = 1048448;

    public RandomAccessFile accessFile = null;
    public MappedByteBuffer buffer = null;
    /**
     * Path that writes go to; chooseFile tries it first, so a file is kept until it fills.
     */
    public String currentPath; // for cached the file path
    public String currentName = null;
    /**
     * File name to data length in bytes, filled by hasRoom and commitPosition and cleared for a
     * file that chooseFile wipes.
     */
    public volatile Map<String, Integer> fileSizes = new HashMap<>();

    /**
     * Bound to the thread started below, so every scheduled write, read and delete runs in order
     * on it.
     */
    public Handler handler;

    public Journal() {
        HandlerThread handlerThread = new HandlerThread("journal");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
    }

    public void scheduleDelete(String fileName, boolean front) {
        if (fileName == null) {
            return;
        }
        Message message = handler.obtainMessage(4);
        message.obj = fileName;
        // Front of queue puts the delete ahead of writes already waiting.
        if (front) {
            handler.sendMessageAtFrontOfQueue(message);
        } else {
            handler.sendMessage(message);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // write items
                final Object obj = msg.obj;
                if (obj instanceof List) {
                    writeItems((List) obj);
                }
                return true;
            case 2: // release once no writes are pending
                // enqueueWrite posts this 10 ms after each write, so the mapping stays open while
                // writes keep arriving and is released once none are queued.
                if (!handler.hasMessages(1)) {
                    release();
                }
                return true;
            case 3: // read all files
                readAll((ReadCallback) msg.obj);
                return true;
            case 4: // delete one file
                deleteNamed((String) msg.obj);
                return true;
            case 5: // delete all files
                deleteAll();
                return true;
        }
        // Unknown codes report unhandled to the Handler.
        return false;
    }

    public final void release() {
        synchronized (lock) {
            if (buffer != null) {
                try {
                    // Pushes the mapped pages to the file before the mapping is dropped.
                    buffer.force();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                buffer.flip();
                buffer = null;
            }

            if (accessFile != null) {
                StreamUtils.closeQuietly(accessFile);
                accessFile = null;
            }
        }
    }

    public final void deleteAll() {
        // Closes the file being written before every non-empty slot is deleted.
        release();
        for (File file : listFiles()) {
            file.delete();
        }
    }

    public final void deleteNamed(String name) {
        if (name == null) {
            return;
        }
        for (File file : listFiles()) {
            if (TextUtils.equals(file.getName(), name)) {
                // Closing the mapping of the file in use makes the next write go back through
                // prepareWrite and map a file again.
                if (TextUtils.equals(name, currentName)) {
                    release();
                }
                file.delete();
                return;
            }
        }
    }

    @NonNull
    public final List<File> listFiles() {
        // Checks indices 0 to fileCount - 1 and leaves out missing or empty slots.
        List<File> fileList = new LinkedList<>();
        for (int i = 0; i < fileCount; i++) {
            String path = filePath(i);
            File file = new File(path);
            if (file.exists() && file.length() > 0) {
                fileList.add(file);
            }
        }
        return fileList;
    }

    /**
     * Picks the file for a line of lineSize bytes, creating the directory if needed; null when
     * directory is unset or no slot fits.
     */
    public final File chooseFile(int lineSize) {
        if (directory == null) {
            return null;
        }
        File file;
        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (!TextUtils.isEmpty(currentPath)) {
            file = new File(currentPath);
            if (hasRoom(file, lineSize)) {
                return file;
            }
        }
        File eldest = null;
        String filePath;
        // Starting from now means only a file modified before this moment can become eldest.
        long lastModified = System.currentTimeMillis();
        for (int i = 0; i < fileCount; i++) {
            filePath = filePath(i);
            file = new File(filePath);
            if (file.exists()) {
                long modified = file.lastModified();
                if (modified < lastModified) {
                    lastModified = modified;
                    eldest = file;
                }
            }
            // hasRoom creates a missing slot, so the first absent index counts as a fresh empty
            // file; with fileCount 3 and slots 0 and 1 full, slot 2 is used.
            if (hasRoom(file, lineSize)) {
                currentPath = filePath;
                return file;
            }
        }
        // Every slot exists and is full, so the oldest is deleted and its path reused; dropping
        // its cached size makes hasRoom measure it again.
        if (eldest != null) {
            currentPath = eldest.getPath();
            eldest.delete();
            fileSizes.remove(eldest.getName());
            return new File(currentPath);
        }
        return null;
    }

    /**
     * For example "/files/journal/" + ".journal" + 2 gives "/files/journal/.journal2"; the
     * Builder's trailing slash puts the file inside the directory.
     */
    public final String filePath(int index) {
        if (directory == null) {
            return null;
        }
        return directory + suffix + index;
    }

    /**
     * True when lineSize more bytes still fit below maxFileSize; creates a missing file, and an
     * empty file always has room.
     */
    public final boolean hasRoom(File file, int lineSize) {
        do {
            if (file == null) {
                break;
            }
            if (lineSize >= maxFileSize) {
                break;
            }
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (!file.exists()) {
                break;
            }
            if (file.length() == 0) {
                return true;
            }
            Integer cache = null;
            Integer size = null;
            // A file of exactly maxFileSize + 4 bytes has been mapped, so its length says nothing
            // and the data size is read from the header int and cached.
            if (file.length() == maxFileSize + 4 && (size = fileSizes.get(file.getName())) == null) {
                RandomAccessFile randomAccessFile = null;
                try {
                    randomAccessFile = new RandomAccessFile(file, "r");
                    cache = randomAccessFile.readInt();
                    // cached the file size in the map
                    fileSizes.put(file.getName(), cache);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    StreamUtils.closeQuietly(randomAccessFile);
                }
            } else if (size != null) {
                cache = size;
            }
            if (cache != null) {
                // Strict less-than: with maxFileSize 1048448, a stored size of 1048000 and a
                // 448-byte line, 1048448 is not below the limit, so the line is refused.
                return cache + lineSize < maxFileSize;
            }
            // Any other length is taken as four header bytes plus data.
            cache = (int) (file.length() - 4); // exclude the head(size) of the buffer
            fileSizes.put(file.getName(), cache);
            return cache + lineSize < maxFileSize;
        } while (false);
        return false;
    }

    /**
     * Reuses the open mapping when it has more than lineSize + 4 bytes left; otherwise switches
     * files. Returns whether the line fits.
     */
    public final boolean prepareWrite(int lineSize) {
        File file;
        do {
            if (buffer != null && accessFile != null
                    && buffer.remaining() - 4 > lineSize) {
                break;
            }
            // The header of the file being left is written before its mapping is released.
            commitPosition();
            release();
            file = chooseFile(lineSize);
            if (file == null) {
                return false;
            }
            try {
                if (!file.exists() && !file.createNewFile()) {
                    return false;
                }
                boolean empty = file.length() == 0;
                currentName = file.getName();
                accessFile = new RandomAccessFile(file, "rw");
                // Mapping maxFileSize + 4 bytes read-write grows a shorter file to that length,
                // the length hasRoom checks for.
                buffer = accessFile.getChannel().map(
                        FileChannel.MapMode.READ_WRITE, 0, maxFileSize + 4);
                int header = buffer.getInt(); // size of the written data
                // Writing resumes just after the stored data: four header bytes plus its size.
                buffer.position(header + 4);
                fileSizes.put(currentName, header);
                // Only a file that had no bytes before mapping is seeded from the supplier, and
                // the seed's size is committed at once.
                if (empty) {
                    if (supplier != null) {
                        List<String> items = supplier.get(maxFileSize);
                        if (items != null) {
                            for (String item : items) {
                                if (item == null) {
                                    continue;
                                }
                                buffer.put(item.getBytes());
                            }
                            commitPosition();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } while (false);
        // A failure above leaves buffer or accessFile unset, so partial state is released and the
        // write refused.
        if (buffer == null || accessFile == null) {
            release();
            return false;
        }
        return buffer.remaining() > lineSize;
    }

    public void scheduleRead(ReadCallback callback) {
        if (callback == null) {
            return;
        }
        Message message = handler.obtainMessage(3);
        message.obj = callback;
        handler.sendMessage(message);
    }

    /**
     * Copies up to the header's count of bytes after the header, capped at the file length; null
     * when that count is not positive or on any error.
     */
    public final byte[] readFile(File file) {
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            int length = (int) randomAccessFile.length();
            MappedByteBuffer buffer = randomAccessFile.getChannel()
                    .map(FileChannel.MapMode.READ_ONLY, 0, randomAccessFile.length());
            int headerSize = buffer.getInt();
            if ((length = Math.min(headerSize, length)) <= 0) {
                return null;
            }
            byte[] bytes = new byte[length];
            buffer.get(bytes, 0, length);
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(randomAccessFile);
        }
        return null;
    }

    public final void readAll(ReadCallback callback) {
        if (callback == null) {
            return;
        }
        // Flushes and closes the mapping so files hold the latest committed header before being
        // read.
        release();
        for (File file : listFiles()) {
            callback.onRead(readFile(file), file.getName());
        }
    }

    /**
     * Appends each non-empty item's bytes with no separator, stopping at the first that does not
     * fit or fails; returns whether all were written.
     */
    public boolean writeItems(List<String> items) {
        if (CollectionUtils2.isCollectionEmpty(items)) {
            return false;
        }
        synchronized (lock) {
            boolean completed = true;
            for (String item : items) {
                if (TextUtils.isEmpty(item)) {
                    continue;
                }
                byte[] bytes = item.getBytes();
                if (!prepareWrite(bytes.length)) {
                    completed = false;
                    break;
                }
                try {
                    buffer.put(bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                    completed = false;
                    break;
                }
            }
            // Runs after a break too, so bytes already put are counted in the header.
            commitPosition();
            return completed;
        }
    }

    /**
     * Stores position minus the four header bytes, e.g. position 104 stores 100, then restores the
     * position and updates the cache.
     */
    public final void commitPosition() {
        if (buffer == null) {
            return;
        }
        final int end = buffer.position();
        final int size = end - 4;
        buffer.position(0);
        buffer.putInt(size);
        buffer.position(end);
        fileSizes.put(currentName, size);
    }

    public boolean enqueueWrite(List<String> items) {
        if (CollectionUtils2.isCollectionEmpty(items)) {
            return false;
        }
        if (!TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            return false;
        }
        Message msg = handler.obtainMessage(1);
        msg.obj = items;
        handler.sendMessage(msg);
        handler.sendEmptyMessageDelayed(2, 10);
        return true;
    }

    public static final class Builder {
        public Journal journal = new Journal();

        /**
         * Uses dir when it exists or can be created, else a journal folder under the app files
         * directory; a non-null directory gets a trailing slash.
         */
        public Builder(String dir, String suffix) {
            if (!TextUtils.isEmpty(dir)) {
                File filesDir = new File(dir);
                if (!filesDir.exists()) {
                    filesDir.mkdirs();
                }
                if (filesDir.exists()) {
                    journal.directory = filesDir.getAbsolutePath();
                }
            }
            if (journal.directory == null) {
                File filesDir = AppContextHolder.getAppContext().getFilesDir();
                if (filesDir != null) {
                    journal.directory = filesDir.getAbsolutePath() + "/journal/";
                }
            }
            if (journal.directory != null && !journal.directory.endsWith("/")) {
                journal.directory += "/";
            }
            if (!TextUtils.isEmpty(suffix)) {
                journal.suffix = suffix;
            }
        }

        @Nullable
        public Journal getJournal() {
            return journal;
        }

        public Builder setSupplier(ItemSupplier itemSupplier) {
            if (journal != null) {
                journal.supplier = itemSupplier;
            }
            return this;
        }

        public Builder setFileCount(int fileCount) {
            if (journal != null) {
                journal.fileCount = fileCount;
            }
            return this;
        }

        public Builder setMaxFileSize(int maxFileSize) {
            // Non-positive sizes are ignored and the default kept.
            if (journal != null && maxFileSize > 0) {
                journal.maxFileSize = maxFileSize;
            }
            return this;
        }
    }
}
