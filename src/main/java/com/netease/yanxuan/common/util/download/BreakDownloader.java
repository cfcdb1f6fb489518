/*
 * Downloads a URL to a file in ranged chunks on a thread owned by the instance, resuming across
 * runs from progress saved in preferences. run is the single worker step: it reads state and does
 * one thing, such as the range probe, the HEAD-based preparation, one chunk or the finish, and
 * each successful step posts the next run, so the state field drives the whole flow. Bytes are
 * appended to a temp file beside the target, while the offset and total length are saved under
 * keys built from the URL's MD5. On completion the temp file replaces the target, the listener
 * hears the outcome and the looper quits. pause, resume and execute change state from the caller's
 * side and take effect at the next step.
 */
package com.netease.yanxuan.common.util.download;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.talnolor.common.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketException;
import java.net.UnknownHostException;

import app.download.DownloadCallback;
import app.download.DownloadTask;
import app.file.FileUtils;
import app.cache.StreamUtils;
import app.network.HttpExecutor;
import app.setting.PrefsUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * @file 带断点续传的下载任务
 * <p>
 * 处理流程如下：
 * #1 开始下载，请求的header包含range字段
 * #2 通过返回码 206 判断支持partial content
 * #3 获取全文件的大小
 * #4 分块下载
 * #5 暂停时，停止后续分块下载
 * #6 文件下载完成后，重命名为最终下载文件名
 */
public class BreakDownloader extends DownloadTask implements Runnable {

    /**
     * 下载状态
     * PENDING：未开始，请求check range support
     * CHECK_SUPPORT：检查是否支持断点下载，如果ok切换为PARAMS
     * CHECK_PARAMS：检查本地文件大小，prepare临时变量，切换为DOWNLOADING
     * DOWNLOADING：分块下载
     * PAUSE：暂停下载
     * DONE：下载完成
     * CANCEL：下载取消
     */
    public enum DownloadState {
        /**
         * Declared in flow order; run acts on every state except PENDING and PAUSE, which only
         * wait for resume or execute.
         */
        PENDING, CHECK_SUPPORT, CHECK_PARAMS, DOWNLOADING, PAUSE, DONE, CANCEL;

        public static DownloadState[] all() {
            // Returns a new array in declaration order on each call, so callers may modify it.
            return new DownloadState[]{
                    PENDING,
                    CHECK_SUPPORT,
                    CHECK_PARAMS,
                    DOWNLOADING,
                    PAUSE,
                    DONE,
                    CANCEL,
            };
        }
    }

    /**
     * 不支持断点续传的异常
     */
    public static class UnsupportedException extends IOException {
        public UnsupportedException(String message) {
            super(message);
        }
    }

    /** 临时文件路径 */
    public String tempFilePath;

    /** 下载状态：初始化为pending */
    public DownloadState state;

    /** 分块下载的文件流 */
    public OutputStream outputStream;

    /** 文件总长度 */
    public long fileLength;

    /** SharedPreferences key 前缀 */
    public String keyPrefix;

    /** 已下载的字节数 */
    public long downloadedBytes;

    /** 后台线程 */
    public Handler handler;

    /**
     * 构造函数
     *
     * @param url             断点下载的链接
     * @param path            下载的最终路径
     * @param id              下载的任务id，回调时回传给listener
     * @param allowedNetworks 允许下载的网络
     * @param threadPriority  线程优先级
     * @param listener        完成下载的回调通知
     */
    public BreakDownloader(@NonNull String url, @NonNull String path, int id, int allowedNetworks, int threadPriority, @Nullable DownloadCallback listener) {
        super(url, path, id, allowedNetworks, listener);
        // 构造临时路径，用于后面保存临时文件
        tempFilePath = path + ".yxtmp";
        state = DownloadState.PENDING;
        // Keys derive from the URL, so any instance for the same URL resumes from the same saved
        // progress.
        keyPrefix = CryptoUtil.getInstance().md5String(url);
        downloadedBytes = 0;
        // Each instance owns its own thread; nothing runs on it until resume or execute posts the
        // first step.
        HandlerThread handlerThread = new HandlerThread("download", threadPriority);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * 启动下载
     * 仅在PAUSE状态下，恢复为DOWNLOADING继续下载
     */
    @Override
    public void execute() {
        // Only continues a paused task; a PENDING task must be started through resume.
        if (state == DownloadState.PAUSE) {
            state = DownloadState.DOWNLOADING;
            handler.post(this);
        }
    }

    /**
     * 恢复本地记录的下载进度，校验临时文件与文件总长度，准备写入流
     */
    public final boolean prepareFile() throws IOException {
        // The saved offset is compared with the real temp file size below. A mismatch, for example
        // 500000 saved but 400000 on disk, restarts the download from zero.
        downloadedBytes = loadProgress("current_download", 0L);

        // 临时文件
        File tempFile = new File(tempFilePath);
        // A directory at the temp path would make the append stream fail to open, so it is
        // removed.
        if (tempFile.exists() && tempFile.isDirectory()) {
            FileUtils.deleteRecursive(tempFile);
        }

        if (!tempFile.getParentFile().exists()) {
            // 父目录不存在时创建
            tempFile.getParentFile().mkdirs();
        }

        long localFileLength = tempFile.exists() ? tempFile.length() : 0;
        if (downloadedBytes != localFileLength) {
            // 之前下载的记录与本地实际下载内容不符，删除临时文件
            if (!resetDownload()) {
                return false;
            }
        }

        // HEAD请求，计算文件总长度
        Response response = fetchHeaders();
        if (response.isSuccessful()) {
            // A missing or non-numeric header, or a length beyond int range, throws, and run
            // reports it as a failure.
            fileLength = Integer.valueOf(response.header("Content-Length"));
            // 下载过程中文件总长度改变的话，需要重新下
            long previousFileLength = loadProgress("file_length", 0L);
            // Only checked when bytes were already saved; a changed remote length makes the
            // partial file unusable, so it is discarded.
            if (downloadedBytes > 0 && fileLength != previousFileLength) {
                // 文件长度与上次下载保存的长度不一致，删除临时文件，重新开始下载
                if (!resetDownload()) {
                    return false;
                }
            }

            // 保存文件长度
            saveProgress("file_length", fileLength);
            //准备文件流
            outputStream = new FileOutputStream(tempFilePath, true);
            // The temp file was opened in append mode just above, so new chunks follow the bytes
            // already on disk; the first chunk is queued next.
            state = DownloadState.DOWNLOADING;
            handler.post(this);
            return true;
        }
        return false;
    }

    /**
     * 检查服务器是否支持断点下载
     */
    public final boolean checkRangeSupport() throws IOException {
        Request.Builder builder = new Request.Builder();
        // 针对0-1的range请求
        Request request = builder.url(url)
                .addHeader("range", "bytes=" + 0 + "-" + 1)
                .tag("check_support").build();
        Response response = HttpExecutor.execute(DownloadTask.client, request);
        StreamUtils.closeQuietly(response.body());
        // A 206 reply proves the server honoured the range. Any other code, including a plain 200,
        // sets DONE only to end the flow, and run then reports the task as unsupported.
        if (response.code() == 206) {
            // 已确认支持range，开始尝试请求文件长度、准备文件
            state = DownloadState.CHECK_PARAMS;
            handler.post(this);
            return true;
        } else {
            // 如果不支持range，直接返回fail
            state = DownloadState.DONE;
            return false;
        }
    }

    /**
     * 文件下载完毕
     */
    public final void finishDownload() {
        // Closing first flushes every written byte before the rename. The progress keys are
        // cleared so a failed rename is not resumed: the next prepareFile sees a zero saved offset
        // against a non-empty temp file and resets.
        StreamUtils.closeQuietly(outputStream);
        removeProgress("current_download");
        removeProgress("file_length");

        File tempFile = new File(tempFilePath);
        File file = new File(path);
        boolean result = false;
        boolean deleted = true;
        // An existing file at the final path is removed first; if that fails, the rename is
        // skipped and a failure is reported.
        if (file.exists()) {
            deleted = FileUtils.deleteRecursive(file);
        }

        if (deleted && tempFile.renameTo(file)) {
            result = true;
        }

        if (result) {
            notifyResult(true, "download ok", null);
        } else {
            notifyResult(false, "rename failed", new Exception("rename failed"));
        }
    }


    /**
     * 分块下载文件
     */
    public final void downloadChunk(long startAt) throws IOException {
        Request.Builder builder = new Request.Builder();
        // The end offset is inclusive. With fileLength 600000, the first request asks for bytes
        // 0-262144, which is 262145 bytes, and the next one starts at 262145.
        Request request = builder.url(url)
                .addHeader("range", "bytes=" + startAt + "-" + Math.min(startAt + 256 * 1024, fileLength))
                .tag("download").build();
        Response response = HttpExecutor.execute(DownloadTask.client, request);
        // If the state changed while waiting, nothing is written and nothing is posted, so the
        // loop stops here. A failed response while still downloading is reported as a failure.
        if (response.isSuccessful() && state == DownloadState.DOWNLOADING) {
            // The whole chunk is read into memory before it is written.
            byte[] contentBytes = response.body().bytes();
            // 追加写入临时文件
            outputStream.write(contentBytes);

            // 更新下载过进度
            long fixDownloadedBytes = contentBytes.length;
            downloadedBytes += fixDownloadedBytes;
            saveProgress("current_download", downloadedBytes);
            // Once the total is reached the state becomes DONE, and the next posted run calls
            // finishDownload.
            if (downloadedBytes >= fileLength) {
                outputStream.flush();
                state = DownloadState.DONE;
            }

            // 继续处理下一块或完成下载
            handler.post(this);
        } else {
            StreamUtils.closeQuietly(response.body());
            if (state == DownloadState.DOWNLOADING) {
                throw new IOException("download chunk failed: " + response.code());
            }
        }
    }

    /**
     * 发送HEAD请求获取文件大小等信息
     */
    public final Response fetchHeaders() throws IOException {
        Request.Builder builder = new Request.Builder();
        // Only headers are needed, so the body is closed right away and the caller reads
        // Content-Length from the returned response.
        Request request = builder.url(url).method("HEAD", null).tag("file_length").build();
        Response response = HttpExecutor.execute(DownloadTask.client, request);
        StreamUtils.closeQuietly(response.body());
        return response;
    }

    /**
     * 回调通知下载结果
     * 仅在DONE状态下才算下载成功
     */
    public final void notifyResult(boolean success, String msg, Exception exception) {
        if (listener != null) {
            // The success flag alone is not enough; the state must also be DONE for onDownloaded
            // to fire.
            if (success && state == DownloadState.DONE) {
                listener.onDownloaded(id, new File(path));
            } else {
                listener.onFailed(id, msg, exception);
            }
        }
        // Quitting the looper ends the worker thread, so later posts from resume or execute have
        // no effect.
        handler.getLooper().quit();
        NetworkUtil.removeListener(this);
    }

    /**
     * 暂停
     */
    public void pause() {
        // Only DOWNLOADING can pause. The saved offset is kept, so resume continues with the next
        // chunk.
        if (state == DownloadState.DOWNLOADING) {
            state = DownloadState.PAUSE;
        }
    }

    /**
     * 从SharePreference获取下载相关的整数参数
     */
    public final long loadProgress(String key, final long dValue) {
        // All values live in the download preference module, under the URL hash followed by the
        // key.
        return PrefsUtils.getModuleLong("download", keyPrefix + key, dValue);
    }

    /**
     * 向SharePreference保存下载相关的整数参数
     */
    public final void saveProgress(String key, final long value) {
        PrefsUtils.putModuleLong("download", keyPrefix + key, value);
    }

    /**
     * 清理保存到SharePreference的下载参数
     */
    public final void removeProgress(String key) {
        PrefsUtils.removeModuleKey("download", keyPrefix + key);
    }

    /**
     * 重置下载进度
     * @return 重置成功与否
     */
    public final boolean resetDownload() {
        // Clears the in-memory count, the saved keys and the temp file; returns false only when
        // the temp file cannot be deleted.
        downloadedBytes = 0L;
        removeProgress("current_download");
        removeProgress("file_length");
        File tempFile = new File(tempFilePath);
        if (tempFile.exists()) {
            boolean ret = FileUtils.deleteRecursive(tempFile);
            if (!ret) {
                return false;
            }
        }
        return true;
    }

    /**
     * 继续下载、启动下载
     * PENDING -> CHECK_SUPPORT
     * PAUSE -> DOWNLOADING
     */
    public boolean resume() {
        boolean hasResume = false;
        // PENDING begins with the range check and PAUSE continues chunking. Any other state
        // returns false and posts nothing.
        switch (state) {
            case PENDING:
                hasResume = true;
                state = DownloadState.CHECK_SUPPORT;
                handler.post(this);
                break;
            case PAUSE:
                hasResume = true;
                state = DownloadState.DOWNLOADING;
                handler.post(this);
                break;
            default:
                hasResume = false;
                break;
        }

        return hasResume;
    }

    /**
     * 主体流程，状态flow直接在此流转
     */
    @Override
    public void run() {
        try {
            // The state is read once, so a change made from another thread during this step
            // affects only the next run.
            DownloadState currentState = state;
            if (currentState == DownloadState.CHECK_SUPPORT) {
                if (!checkRangeSupport()) {
                    notifyResult(false, "download failed", new UnsupportedException("unsupport partial content download"));
                }
            } else if (currentState == DownloadState.CHECK_PARAMS) {
                if (!prepareFile()) {
                    notifyResult(false, "checkParams failed", new Exception("checkParams failed"));
                }
            } else if (currentState == DownloadState.DOWNLOADING) {
                // allowedNetworks is a bit mask tested against the current network type from
                // DownloadTask; if they share no bit, the task pauses.
                if ((allowedNetworks & currentNetwork) != 0) {
                    try {
                        downloadChunk(downloadedBytes);
                    } catch (SocketException e) {
                        pause();
                    } catch (UnknownHostException e) {
                        pause();
                    }
                } else {
                    // 当前网络类型不允许下载时，暂停下载
                    pause();
                }
            } else if (currentState == DownloadState.DONE) {
                // 关闭数据流并重命名为最终文件
                finishDownload();
            } else if (currentState == DownloadState.CANCEL) {
                // 用户取消了任务
                notifyResult(false, "destroyed by user", new Exception("destroyed by user"));
            }
        } catch (Exception e) {
            // Any uncaught failure in a step closes the stream and reports failure, which also
            // stops the thread.
            LogUtil.logInfoChunked("BreakDownloader", e.toString());
            StreamUtils.closeQuietly(outputStream);
            notifyResult(false, "download failed", e);
        }
    }
}
