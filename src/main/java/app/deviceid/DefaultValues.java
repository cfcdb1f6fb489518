/*
 * Fallback values shared by the process; they are not final, so any caller can reassign them.
 */
package app.deviceid;

public final class DefaultValues {
    public static String defaultString = "";
    public static int defaultInt = -1;

}
