// Stand-in for xCrash's crash callback (the native crash catcher can't run on the JVM).
package xcrash;

public interface ICrashCallback {
    void onCrash(String logPath, String emergency) throws Exception;
}
