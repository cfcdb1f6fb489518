/*
 * Starts downloads by three routes: the system DownloadManager, a breakpoint downloader with a
 * thread count, and background DownloadTaskRunner tasks that wait for an allowed network. The
 * DownloadManager route builds a request, checks that the system downloads provider is enabled,
 * enqueues the request on a lazily fetched shared manager, and registers a receiver that reports
 * its own download's completion to the callback. If the provider is disabled or enqueueing throws,
 * it opens the provider's system settings and shows a warning instead. A static wifiOnly flag
 * supplies the network choice for downloadDefault.
 */
package app.download;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.util.download.BreakDownloader;
import com.netease.yxabstract.R;

import app.util.ResourceUtil;
import app.util.ToastUtils;

import java.io.File;

/**
 * 下载文件工具类
 */
public class DownloadUtil {

    /**
     * Cached from the system service; both enqueueSystemDownload and getDownloadManager fill it
     * lazily.
     */
    public static DownloadManager downloadManager;
    /**
     * Read only by downloadDefault; it starts true, so default downloads wait for Wi-Fi until
     * setWifiOnly changes it.
     */
    public static boolean wifiOnly = true;

    /**
     * 下载文件
     */
    public static long downloadApk(Context context, String url, File destinationFile, boolean wifiOnly,
                                   @Nullable DownloadCallback listener) {
        // APK downloads always show a notification and carry no description.
        String title = ResourceUtil.getString(R.string.apk_download_title);
        return enqueueSystemDownload(context, url, destinationFile, wifiOnly, true, title, null, listener);
    }

    /**
     * 使用系统的 DownloadManager 下载
     */
    public static long enqueueSystemDownload(Context context,
                                             String url,
                                             File destinationFile,
                                             boolean wifiOnly,
                                             boolean showNotification,
                                             String title,
                                             String description,
                                             @Nullable DownloadCallback listener) {
        // Returns -1 for a missing destination, which differs from the 0 returned when the
        // download manager cannot be used.
        if (destinationFile == null) {
            LogUtil.logWarnMessage("file destinationFile is null");
            return -1L;
        }
        Uri resource = Uri.parse(url);
        final DownloadManager.Request request = new DownloadManager.Request(resource);
        // With wifiOnly false both the Wi-Fi and mobile bits are set, so either network may carry
        // the download.
        request.setAllowedNetworkTypes(wifiOnly
                ? DownloadManager.Request.NETWORK_WIFI
                : DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle(title);
        request.setDescription(description);
        request.setNotificationVisibility(showNotification
                ? DownloadManager.Request.VISIBILITY_VISIBLE
                : DownloadManager.Request.VISIBILITY_HIDDEN);
        // The same flag also hides the download from the system Downloads list when notifications
        // are off.
        request.setVisibleInDownloadsUi(showNotification);
        request.setDestinationUri(Uri.fromFile(destinationFile));
        final File file = destinationFile;
        if (isDownloadManagerEnabled(context)) {
            try {
                if (null == downloadManager) {
                    downloadManager = getDownloadManager(context);
                }
                final long id = downloadManager.enqueue(request);
                IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                //注册广播接收，下载完成后回调
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Every finished system download sends this broadcast, so the id
                        // comparison filters out other downloads; -1 stands in when the extra is
                        // absent.
                        long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                        if (id == downloadApkId) {
                            // The receiver unregisters on its own download's completion only.
                            context.unregisterReceiver(this);
                            if (listener != null) {
                                // The boolean returned by onDownloaded is ignored on this path.
                                listener.onDownloaded(id, file);
                            }
                        }
                    }
                };
                context.registerReceiver(receiver, filter);
                return id;
            } catch (Exception e) {
                // An exception from getting the manager, enqueueing or registering takes the same
                // path as a disabled provider, and is also reported.
                openDownloadSettings(context);
                ToastUtils.show(R.string.update_check_download_manager_warn);
                LogUtil.reportException(e);
                return 0L;
            }
        } else {
            openDownloadSettings(context);
            ToastUtils.show(R.string.update_check_download_manager_warn);
            return 0L;
        }
    }

    /**
     * The flag affects only later downloadDefault calls; the getDownloadManager call just fills
     * the cached manager.
     */
    public static void setWifiOnly(Context context, boolean only) {
        wifiOnly = only;
        getDownloadManager(context);
    }

    public static DownloadManager getDownloadManager(Context context) {
        if (null == downloadManager) {
            // Double-checked so the system service lookup runs once even when callers race.
            synchronized (DownloadManager.class) {
                if (null == downloadManager) {
                    downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                }
            }
        }
        return downloadManager;
    }

    public static void openDownloadSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Opens the downloads provider's app-details screen so the user can enable it again;
            // if no activity handles that, the general application list opens instead.
            intent.setData(Uri.parse("package:com.android.providers.downloads"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.logError("DownloadUtil", e.toString());
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static boolean isDownloadManagerEnabled(Context context) {
        try {
            int state;
            // Any state other than the three disabled ones, including the default state, counts as
            // enabled.
            state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (PackageManager.COMPONENT_ENABLED_STATE_DISABLED == state ||
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER == state ||
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED == state) {
                return false;
            }
        } catch (IllegalArgumentException e) {
            LogUtil.reportException(e);
        } catch (Exception e) {
            LogUtil.reportException(e);
        }
        return true;
    }


    /**
     * 默认下载方式，使用当前的 wifiOnly 设置。
     *
     * @param context         上下文
     * @param url             下载地址
     * @param destinationFile 下载存放的地方
     * @param callback        下载回调
     */
    public static long downloadDefault(Context context, String url, File destinationFile, @Nullable DownloadCallback callback) {
        // Goes through downloadApk, so every default download gets the APK title and a visible
        // notification.
        return downloadApk(context, url, destinationFile, wifiOnly, callback);
    }


    /**
     * 具有下载进度的下载
     *
     * @param id           下载任务的id
     * @param networkTypes 需要下载的网络情况
     * @param threads      断点下载的线程数量
     */
    public static void downloadWithBreakpoint(@NonNull String url, @NonNull String path, int id, int networkTypes, int threads, @Nullable final DownloadCallback listener) {
        BreakDownloader downloader = new BreakDownloader(url, path, id, networkTypes, threads, listener);
        downloader.resume();
    }

    /**
     * 后台下载文件
     */
    public static void downloadFile(String url, String filePath, int id, int networkType, @Nullable DownloadCallback listener, boolean forUrlContent) {
        // Uses normal thread priority, which becomes the shared download thread's priority when
        // this task runs.
        downloadInBackground(url, filePath, id, networkType, listener, forUrlContent, Thread.NORM_PRIORITY);
    }

    /**
     * 在后台线程中下载文件
     */
    public static void downloadInBackground(String url, String filePath, int id, int adaptNetwork, @Nullable DownloadCallback listener, boolean forUrlContent, int priority) {
        // If the current network is not allowed, the runner stays registered and pending, and a
        // later qualifying network change posts it.
        new DownloadTaskRunner(url, filePath, id, adaptNetwork, forUrlContent, priority, listener).startIfNetworkReady();
    }

}
