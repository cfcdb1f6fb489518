package app.crash2;

import app.util3.LogUtils2;

/**
 * 对于 crash 的通用处理接口：普通 crash 和启动阶段的 crash 分别处理
 */
public abstract class CrashHandler {
    /**
     * 一次 crash 异常的最长处理时间
     */
    public abstract long getTimeoutMs();

    /**
     * 第一次生成的 crash 信息，之后直接复用
     */
    public static String cachedCrashInfo;

    /**
     * Builds the text once per process. Later calls return that first result, even for a different
     * thread or throwable.
     */
    public String buildCrashInfo(Thread t, Throwable e) {
        if (cachedCrashInfo == null) {
            // 2048 is only the starting capacity; longer text still fits.
            StringBuilder sb = new StringBuilder(2048);
            sb.append("\nThread: ").append(t.toString());
            sb.append("\n 反馈 FeedBack Crash: ");
            String crashDetail = LogUtils2.buildStackTrace(e, null, 3).toString();
            sb.append(crashDetail);
            cachedCrashInfo = sb.toString();
        }

        return cachedCrashInfo;
    }

    /**
     * 处理一次 crash
     * @param e uncaught exception
     */
    public abstract boolean onCrash(Thread t, Throwable e);

    /**
     * Launch Crash
     */
    public abstract boolean onLaunchCrash(Thread t, Throwable e);
}
