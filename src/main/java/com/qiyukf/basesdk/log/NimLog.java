/*
 * Static logging front end that forwards every call to LogImpl, either under fixed tags
 * (AudioRecorder, test, stat, ui, core, RES) or a caller-given tag. Each message except those from
 * stat goes through buildMessage first, which currently returns it unchanged. init passes its
 * configuration straight to LogImpl, whose rules for these values apply.
 */
package com.qiyukf.basesdk.log;

public class NimLog {
    /**
     * Returns the content as is, so messages reach LogImpl unaltered; this is the single hook all
     * wrappers but stat share for reshaping text.
     */
    public static String buildMessage(String content) {
        return content;
    }

    public static final void audio(String msg) {
        LogImpl.i("AudioRecorder", buildMessage(msg));
    }

    public static void test(String msg) {
        LogImpl.v("test", buildMessage(msg));
    }

    public static void stat(String msg) {
        // Skips buildMessage, which gives the same text only while buildMessage stays an identity.
        LogImpl.v("stat", msg);
    }

    public static final void ui(String msg) {
        LogImpl.i("ui", buildMessage(msg));
    }

    public static final void core(String msg) {
        LogImpl.i("core", buildMessage(msg));
    }

    /**
     * Same "core" tag as core but at debug level.
     */
    public static final void coreDebug(String msg) {
        LogImpl.d("core", buildMessage(msg));
    }

    public static final void res(String msg) {
        LogImpl.i("RES", buildMessage(msg));
    }

    /**
     * Debug-level counterpart of res under the same "RES" tag.
     */
    public static final void resDebug(String msg) {
        LogImpl.d("RES", buildMessage(msg));
    }

    public static final void i(String tag, String msg) {
        LogImpl.i(tag, buildMessage(msg));
    }

    public static final void e(String tag, String msg) {
        LogImpl.e(tag, buildMessage(msg));
    }

    public static final void w(String tag, String msg) {
        LogImpl.w(tag, buildMessage(msg));
    }

    public static final void d(String tag, String msg) {
        LogImpl.d(tag, buildMessage(msg));
    }

    public static final void v(String tag, String msg) {
        LogImpl.v(tag, buildMessage(msg));
    }

    public static final void init(String tag, String path, int maxSize, boolean debug) {
        LogImpl.init(tag, path, maxSize, debug);
    }

    public static final void w(String tag, String msg, Throwable ex) {
        LogImpl.w(tag, buildMessage(msg), ex);
    }

    public static final void w(String tag, Throwable ex) {
        // Logs the throwable with an empty message text.
        LogImpl.w(tag, buildMessage(""), ex);
    }

    public static final void v(String tag, String msg, Throwable ex) {
        LogImpl.v(tag, buildMessage(msg), ex);
    }

    public static final void i(String tag, String msg, Throwable ex) {
        LogImpl.i(tag, buildMessage(msg), ex);
    }

    public static final void d(String tag, String msg, Throwable ex) {
        LogImpl.d(tag, buildMessage(msg), ex);
    }

    public static final void e(String tag, String msg, Throwable ex) {
        LogImpl.e(tag, buildMessage(msg), ex);
    }
}
