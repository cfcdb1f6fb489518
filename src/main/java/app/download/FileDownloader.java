/*
 * Fetches a URL with a plain GET into memory, then writes all the bytes to the target path,
 * creating parent directories first. download returns true on success. On an IOException it
 * deletes the file at the path, keeps the exception for getException, logs it and returns false.
 */
package app.download;

import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.file.FileUtils;

/**
 * 文件下载器
 */
public class FileDownloader {
    public String url;
    public String path;
    public Exception exception;
    public boolean forUrlContent;

    public FileDownloader(String url, String path, boolean forUrlContent) {
        this.url = url;
        this.path = path;
        this.forUrlContent = forUrlContent;
    }

    /**
     * 下载文件
     */
    public boolean download() {
        File file = null;
        InputStream is = null;
        FileOutputStream fos = null;

        // Cleared at the start so a reused downloader does not report an earlier failure.
        exception = null;
        try {
            URL realUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();

            // 请求方式  
            connection.setRequestMethod("GET");

            // 设置连接超时为10秒  
            connection.setConnectTimeout(10000);

            // 设置读取超时为20秒  
            connection.setReadTimeout(20 * 1000);

            is = connection.getInputStream();
            // The whole body is buffered before the file is opened, so a network failure before
            // this point leaves the target untouched, and memory use grows with the file size.
            byte[] result = readAll(is);

            file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            fos = new FileOutputStream(file);
            fos.write(result);

            return true;
        } catch (IOException e) {
            // Removes a partly written file when creating directories or writing fails.
            FileUtils.deleteRecursive(file);
            exception = e;
            FeedbackLog.sendLog("downloadTinyFileInSilence: " + e.toString(), false);
            return false;
        } finally {
            // Both streams are closed on every path, success included.
            app.storage.FileUtils.closeQuietly(is);
            app.storage.FileUtils.closeQuietly(fos);
        }
    }

    public final byte[] readAll(InputStream in) throws IOException {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int readCount = 0;
        while ((readCount = in.read(buffer)) != -1) {
            bos.write(buffer, 0, readCount);
        }
        // Closing a ByteArrayOutputStream has no effect; its bytes can still be read afterwards.
        bos.close();

        return bos.toByteArray();
    }

    public Exception getException() {
        return exception;
    }
}
