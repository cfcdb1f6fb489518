/*
 * Base class for a download that only starts on permitted network types. The constructor builds
 * one shared OkHttpClient with 30-second timeouts, stores the current network as a flag, and
 * registers the task for network changes. Each change reclassifies the network and calls the
 * subclass's execute whenever the new flag shares a bit with the allowed mask.
 */
package app.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.libs.yxcommonbase.net.NetworkUtil;

import java.util.concurrent.TimeUnit;

import app.network.HttpExecutor;

import app.option.NetworkChangeListener;

import okhttp3.OkHttpClient;

/**
 * 文件下载任务类
 */

abstract public class DownloadTask implements NetworkChangeListener {

    public String url;
    public String path;
    public int id;
    public int allowedNetworks;// 允许的网络状态，传入标志位
    public int currentNetwork;// 当前的网络状态，值为一个标志位
    public DownloadCallback listener;

    public static OkHttpClient client;// 用于下载的http client实例

    public DownloadTask(@NonNull String url, @NonNull String path, int id, int allowedNetworks, @Nullable DownloadCallback listener) {
        // The client is static, so only the first task builds it and later tasks reuse it.
        if (client == null) {
            OkHttpClient.Builder builder = HttpExecutor.createClientBuilder();
            builder.connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS);
            client = builder.build();
        }

        this.url = url;
        this.path = path;
        this.id = id;
        this.listener = listener;
        this.allowedNetworks = allowedNetworks;
        currentNetwork = classifyNetwork(NetworkUtil.getNetworkTypeCode());

        // Stays registered for the task's lifetime; DownloadTaskRunner removes it once its
        // download ends.
        NetworkUtil.addListener(this);// 添加网络变更监听
    }

    /**
     * 网络状态变更的回调
     */
    @Override
    public void onNetworkChanged(boolean connected, int typeCode) {
        // Runs on every change, connected or not; e.g. allowed mask 1 and type code 3 give flag 1,
        // 1 & 1 is non-zero, and execute runs.
        currentNetwork = classifyNetwork(typeCode);
        if ((currentNetwork & allowedNetworks) != 0) {
            execute();
        }
    }

    /**
     * 具体任务的执行方法，由子类实现
     */
    abstract public void execute();


    // 将网络类型码映射为标志位：1 -> 2，2/3/4 -> 1，其余 -> 0
    public final int classifyNetwork(int networkCode) {
        // Flags are single bits so they can be tested with & against an allowed mask; 0 matches no
        // mask.
        if (1 == networkCode) {
            return 2;
        } else if (4 == networkCode
                || 3 == networkCode
                || 2 == networkCode) {
            return 1;
        } else {
            return 0;
        }
    }
}
