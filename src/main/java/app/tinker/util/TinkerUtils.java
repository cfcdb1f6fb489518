/*
 * Static helpers around patching. checkPatchPrerequisites returns 0 when a patch may proceed and
 * otherwise a negative code, using a disk-space check that reads StatFs on the data directory.
 * ScreenOffReceiver delivers a single screen-off callback. stackTraceToString prints the root
 * cause's trace and cuts it at the first non-ASCII character.
 */
package app.tinker.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.StatFs;

import app.feedback.log.FeedbackUtil;
import app.userconfig.ServerEnvironment;
import app.text2.StringUtils2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class TinkerUtils {
    /**
     * Public and static with a default of false; isInitialized only reads it.
     */
    public static boolean initialized = false;

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * 封装后的检测功能
     *
     * @param requiredSize 补丁预计占用磁盘空间
     * @return 返回检测出错类型
     */
    public static int checkPatchPrerequisites(long requiredSize, int apiVersion) {
        // The checks run in a fixed order and the first failure wins: market -20, then apiVersion
        // below 45 gives -22, then space -21. For example, apiVersion 40 on a full disk returns
        // -22.
        if (ServerEnvironment.isGoogleMarket()) {
            return -20;
        }

        if (apiVersion < 45) {
            return -22;
        }

        // 可用空间须大于补丁预计占用空间
        if (!hasEnoughSpace(requiredSize)) {
            return -21;
        }
        return 0;
    }

    @Deprecated
    public static boolean hasEnoughSpace(long requiredSize) {
        // If StatFs throws, both values stay 0 and the method returns false.
        long size = 0;
        long blockCount = 0;
        try {
            StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
            //noinspection deprecation
            size = (long) fs.getAvailableBlocks() * (long) fs.getBlockSize();
            //noinspection deprecation
            blockCount = (long) fs.getBlockCount() * (long) fs.getBlockSize();
        } catch (Exception e) {
            // 读取失败时视为空间不足
        }

        // blockCount 0 means the stats were not read. With 4096-byte blocks and 1000 available,
        // size is 4,096,000 bytes, which is enough for requiredSize 4,000,000 but not for
        // 4,096,000, because the comparison is strict.
        return blockCount != 0 && size > requiredSize;
    }

    /**
     * Registers its receiver as soon as it is constructed; no reference to the receiver is kept,
     * so only the receiver itself can unregister.
     */
    public static class ScreenOffReceiver {
        public ScreenOffReceiver(Context context, final ScreenOffListener listener) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    // A null intent yields "", so the equals check fails and the listener is not
                    // called.
                    String action = intent == null ? "" : intent.getAction();
                    FeedbackUtil.logAndSave(StringUtils2.format3("ScreenReceiver action [%s] ", action));
                    if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                        if (listener != null) {
                            listener.onScreenOff();
                        }
                    }
                    // The receiver unregisters on its first delivery whatever the action was, so
                    // each ScreenOffReceiver calls its listener at most once.
                    receiverContext.unregisterReceiver(this);
                }
            }, filter);
        }

        public interface ScreenOffListener {
            void onScreenOff();
        }
    }

    public static String stackTraceToString(Throwable e) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        try {
            // Walks to the deepest cause, so only the root cause's trace is printed and the
            // wrapping exceptions are dropped.
            while (e.getCause() != null) {
                e = e.getCause();
            }
            e.printStackTrace(ps);
            return stripNonAscii(baos.toString());
        } finally {
            try {
                baos.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Returns the part of the string before the first character above 127, for example "abcé"
     * gives "abc". An all-ASCII string comes back unchanged, and null returns null.
     */
    public static String stripNonAscii(String in) {
        boolean stripped = false;
        if (in == null) {
            return null;
        }
        char[] out = in.toCharArray();
        if (out != null) {
            int i;
            for (i = 0; i < out.length; i++)
                if (out[i] > 127) {
                    out[i] = 0;
                    stripped = true;
                    break;
                }
            return stripped ? new String(out, 0, i) : in;
        }
        return null;
    }
}
