/*
 * Sets up shared upload settings before any upload, guarded by a static flag; NosMediaUploader
 * calls init from its constructor.
 */
package app.media.task;

import com.netease.cloud.nos.android.exception.InvalidParameterException;

import app.logging.LogFacade;
import e.i.c.a.a.b.a_2;
import e.i.c.a.a.b.h_2;

/**
 * @description nos上传相关配置
 */

public class NosMediaUploadConfig {

    public static boolean initialized = false;

    public static void init() {
        // A failing setter is logged and skips the setters after it, but the object still goes to
        // h_2.e and initialized still becomes true.
        if (!initialized) {
            a_2 uploadConfig = new a_2();
            try {
                uploadConfig.w(60000L);
                uploadConfig.t("nosup-jd1.127.net");
                uploadConfig.z(60000);
                uploadConfig.u(2);
                uploadConfig.y(2);
            } catch (InvalidParameterException e) {
                LogFacade.error("NosMediaUpload", e.toString());
            }
            h_2.e(uploadConfig);
        }
        initialized = true;
    }

}
