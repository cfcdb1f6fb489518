/*
 * Holds per-upload settings (charset, chunk size, timeouts, retry counts, token refresh interval)
 * with defaults, exposed through getters and setters. Only setChunkSize validates its input,
 * throwing InvalidChunkSizeException when the size falls outside the allowed range.
 * getSuggestChunkSize is independent of the stored chunkSize: it asks NetworkUtil for the current
 * network class and maps slower classes to smaller chunks.
 */
package com.qiyukf.basesdk.net.http.upload.protocol;

import com.qiyukf.basesdk.BaseSdk;
import com.qiyukf.basesdk.net.http.upload.exception.InvalidChunkSizeException;
import com.qiyukf.basesdk.utils.system.NetworkUtil;

/**
 * nos上传配置
 */

public class NosUploadConf {

    /**
     * 默认使用https
     */
    public static final boolean USE_HTTPS = true;

    /**
     * 2G网络下建议使用的分片大小
     */
    public static final int SUGGEST_MIN_CHUNK_SIZE_2G = 16 * 1024;

    /**
     * 3G网络下建议使用的分片大小
     */
    public static final int SUGGEST_MIN_CHUNK_SIZE_3G = 64 * 1024;

    /**
     * 4G网络、wifi、未知网络下建议使用的分片大小
     */
    public static final int SUGGEST_MIN_CHUNK_SIZE_4G_WIFI_UNKNOWN = 128 * 1024;

    /**
     * 建议使用的最大分片大小
     */
    public static final int SUGGEST_MAX_CHUNK_SIZE = 1024 * 1024;

    /**
     * Unit multiplier used for the chunkSize default (131,072 bytes) and for both bounds in
     * setChunkSize.
     */
    public static final int K = 1024;

    /**
     * 上传、查询编码
     */
    public String charset = "utf-8";

    /**
     * 上传分片大小，不能小于4K，不能大于4M，默认128K
     */
    public int chunkSize = 128 * K;

    /**
     * 连接超时时间
     */
    public int connectionTimeout = 30 * 1000;

    /**
     * 读写超时时间
     */
    public int soTimeout = 30 * 1000;

    /**
     * 上传分片重试次数
     */
    public int chunkRetryCount = 2;

    /**
     * 查询重试次数
     */
    public int queryRetryCount = 2;

    /**
     * token刷新频率
     */
    public long refreshInterval = 2 * 60 * 60 * 1000;

    public String getCharset() {
        return this.charset;
    }

    public int getChunkRetryCount() {
        return this.chunkRetryCount;
    }

    public int getChunkSize() {
        return this.chunkSize;
    }

    public int getConnectionTimeout() {
        return this.connectionTimeout;
    }

    public int getQueryRetryCount() {
        return this.queryRetryCount;
    }

    public long getRefreshInterval() {
        return this.refreshInterval;
    }

    public int getSoTimeout() {
        return this.soTimeout;
    }

    /**
     * Starts from the 128 KB value and only lowers it for classes 1 and 2, so class 0, any
     * unlisted class, and a failed lookup all return 131,072.
     */
    public int getSuggestChunkSize() {
        int chunkSize = SUGGEST_MIN_CHUNK_SIZE_4G_WIFI_UNKNOWN;
        try {
            int NetworkClass = NetworkUtil.getNetworkClass(BaseSdk.getContext());
            // 网络类型：1 为 2G，2 为 3G，其余使用默认分片大小
            switch (NetworkClass) {
                // Class 0 keeps the default, the same as any value without a case.
                case 0:
                    break;
                case 1:
                    chunkSize = SUGGEST_MIN_CHUNK_SIZE_2G;
                    break;
                case 2:
                    chunkSize = SUGGEST_MIN_CHUNK_SIZE_3G;
                    break;
            }
        } catch (Exception e) {
            // A failing network lookup leaves chunkSize at its 128 KB starting value.
            e.printStackTrace();
        }
        return chunkSize;
    }

    public void setChunkRetryCount(int chunkRetryCount) {
        this.chunkRetryCount = chunkRetryCount;
    }

    /**
     * Both bounds are inclusive: 4096 and 4,194,304 are accepted, while 2048 throws and leaves the
     * field at its previous value.
     */
    public void setChunkSize(int chunkSize) throws InvalidChunkSizeException {
        // The accepted maximum of 4 MB is above SUGGEST_MAX_CHUNK_SIZE, which this check does not
        // consult.
        if (chunkSize > 4 * K * K || chunkSize < 4 * K) {
            throw new InvalidChunkSizeException();
        } else {
            this.chunkSize = chunkSize;
        }
    }

    /**
     * Stored without checks; the default is 30,000, like soTimeout.
     */
    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setQueryRetryCount(int queryRetryCount) {
        this.queryRetryCount = queryRetryCount;
    }

    /**
     * Stored without checks; the default evaluates to 7,200,000.
     */
    public void setRefreshInterval(long refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public void setSoTimeout(int soTimeout) {
        this.soTimeout = soTimeout;
    }
}
