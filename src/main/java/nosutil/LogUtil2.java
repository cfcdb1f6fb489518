package nosutil;

/**
 * Log tags of the NOS upload SDK.
 */
public class LogUtil2 {
    private static final String PREFIX = "nos_";

    public static String makeLogTag(Class<?> cls) {
        return PREFIX + cls.getSimpleName();
    }
}
