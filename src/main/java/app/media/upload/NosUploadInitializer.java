/*
 * Configures the upload SDK once per process, with 60-second response and connection timeouts,
 * concurrency 2, chunk size 2 and a fixed upload host. If a setter throws, the error is logged and
 * the SDK is still initialized with the settings applied so far. Later calls do nothing.
 */
package app.media.upload;

import com.netease.cloud.nos.android.exception.InvalidParameterException;

import app.log.LogFacade;
import nosclient.NosUploadConfig;
import nosclient.NosUploadManager;

public class NosUploadInitializer {
    private static boolean initialized = false;

    public static void init() {
        if (!initialized) {
            NosUploadConfig config = new NosUploadConfig();
            try {
                config.setResponseTimeout(1000 * 60);
                config.setUploadHost("nosup-jd1.127.net");
                config.setConnectionTimeout(1000 * 60);
                config.setConcurrency(2);
                config.setChunkSize(2);
            } catch (InvalidParameterException e) {
                LogFacade.info("NosMediaUpload", e.toString());
            }
            NosUploadManager.init(config);
        }
        initialized = true;
    }
}
