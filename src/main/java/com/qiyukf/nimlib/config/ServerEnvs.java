/*
 * Picks the server environment from marker files in the parent of the app files directory, one
 * each for TEST, PRE and DEV. serverEnv returns the first existing flag in envs order, and
 * devServer maps TEST and DEV to the test server. setDevServer deletes every flag, creates the
 * requested one and recomputes SERVER.
 */
package com.qiyukf.nimlib.config;

import com.qiyukf.basesdk.BaseSdk;
import com.qiyukf.basesdk.log.NimLog;

import java.io.File;
import java.io.IOException;

public final class ServerEnvs {
    public static final int TEST = 1;
    public static final int PRE = 2;
    public static final int DEV = 3;
    public static final int[] envs = new int[]{TEST, PRE, DEV};

    /**
     * Evaluated once at class load; after that, only setDevServer updates it.
     */
    public static ServerConfig.ServerEnv SERVER = devServer() ? ServerConfig.ServerEnv.TEST : ServerConfig.ServerEnv.REL;

    public static boolean devServer() {
        int env = 0;
        try {
            env = serverEnv();
        } catch (Exception e) {
            NimLog.e("serverEnv 方法调用失败", e.getMessage());
        }
        // PRE and 0 (no flag, or a failed lookup) select the release server.
        return (env == TEST || env == DEV);
    }

    public static int serverEnv() {
        for (int i : envs) {
            if ((testFlagFile(i) != null) && testFlagFile(i).exists()) {
                return i;
            }
        }
        return 0;
    }

    public static void setDevServer(int env) {
        for (int i : envs) {
            if (testFlagFile(i) != null) {
                testFlagFile(i).delete();
            }
        }
        try {
            // An env of 0 clears all flags, which sets SERVER back to REL.
            if (env != 0) {
                testFlagFile(env).createNewFile();
            }
        } catch (IOException e) {
            NimLog.i("set DevServer is error", e.getMessage());
        }
        SERVER = devServer() ? ServerConfig.ServerEnv.TEST : ServerConfig.ServerEnv.REL;
    }

    private static File testFlagFile(int env) {
        String path = null;
        if (env == TEST) {
            path = "test_flag";
        } else if (env == PRE) {
            path = "pre_flag";
        } else if (env == DEV) {
            path = "dev_flag";
        }
        // Any env value other than the three constants has no flag file and yields null.
        return (path != null) ? new File(BaseSdk.getContext().getFilesDir().getParent() + "/" + path) : null;
    }
}
