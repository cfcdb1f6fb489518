/*
 * Downloads one URL with a single HTTP GET, holds the whole body in memory, then writes it to a
 * local path and creates any missing parent directories. fetchToFile drives the work and uses
 * readAll to drain the response. On an IOException it deletes whatever is at the destination,
 * keeps the exception for getError, logs it and returns false.
 */
package app.download;

import app.feedback.log.FeedbackUtil;
import app.cache.StreamUtils;
import app.file.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileFetcher {
    public String url;
    public String destPath;
    public boolean secure;
    public Exception error;

    public FileFetcher(String url, String path, boolean needVerify) {
        this.url = url;
        this.destPath = path;
        this.secure = needVerify;
    }

    public Exception getError() {
        return error;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, so the full body ends up in
     * memory; an empty stream gives an empty array.
     */
    public final byte[] readAll(InputStream inputStream) throws IOException {
        byte[] buf = new byte[1024];
        int readed;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        while ((readed = inputStream.read(buf)) != -1) {
            buffer.write(buf, 0, readed);
        }
        buffer.close();
        return buffer.toByteArray();
    }

    public boolean fetchToFile() {
        File file = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        // Cleared first so a reused fetcher does not report the previous call's failure.
        error = null;
        try {
            URL address = new URL(url);
            HttpURLConnection connect = (HttpURLConnection) address.openConnection();
            connect.setRequestMethod("GET");
            connect.setConnectTimeout(10 * 1000);
            connect.setReadTimeout(20 * 1000);

            inputStream = connect.getInputStream();
            // The destination is not opened until the whole body has arrived, so a failed connect
            // or read leaves no partly written file behind.
            byte[] data = readAll(inputStream);
            file = new File(destPath);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            outputStream = new FileOutputStream(file);
            outputStream.write(data);
            return true;
        } catch (IOException e) {
            // file is still null here when the failure came before the destination was resolved,
            // for example on connect or read.
            FileUtils.deleteRecursive(file);
            error = e;
            FeedbackUtil.logAndSave("downloadTinyFileInSilence: " + e.toString());
            return false;
        } finally {
            // Runs on success and on failure alike; either stream may still be null.
            StreamUtils.closeQuietly(inputStream);
            StreamUtils.closeQuietly(outputStream);
        }
    }

}
