// Stand-in for the NOS (object storage) upload SDK's settings: upload host, timeouts, chunking.
package nosclient;

import com.netease.cloud.nos.android.exception.InvalidParameterException;

public class NosUploadConfig {

    public String uploadHost;
    public int responseTimeout = 30 * 1000;
    public int connectionTimeout = 30 * 1000;
    public int concurrency = 1;
    /**
     * In KB.
     */
    public int chunkSize = 128;

    public void setUploadHost(String uploadHost) throws InvalidParameterException {
        if (uploadHost == null || uploadHost.isEmpty()) {
            throw new InvalidParameterException("empty upload host");
        }
        this.uploadHost = uploadHost;
    }

    public void setResponseTimeout(int responseTimeout) throws InvalidParameterException {
        if (responseTimeout <= 0) {
            throw new InvalidParameterException("responseTimeout must be positive");
        }
        this.responseTimeout = responseTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) throws InvalidParameterException {
        if (connectionTimeout <= 0) {
            throw new InvalidParameterException("connectionTimeout must be positive");
        }
        this.connectionTimeout = connectionTimeout;
    }

    public void setConcurrency(int concurrency) throws InvalidParameterException {
        if (concurrency <= 0) {
            throw new InvalidParameterException("concurrency must be positive");
        }
        this.concurrency = concurrency;
    }

    public void setChunkSize(int chunkSizeKb) throws InvalidParameterException {
        if (chunkSizeKb <= 0) {
            throw new InvalidParameterException("chunkSize must be positive");
        }
        this.chunkSize = chunkSizeKb;
    }
}
