/*
 * Holds one shared, mutable log tag in a static field, initially null.
 */
package app.config4;

/**
 * Log的Tag
 */
public class LogTag {
    public static String tag;
}
