/*
 * Holds the shared statistics key POID_KEY as a mutable static string.
 */
package app.track;

public final class StatsConstants {
    public static String POID_KEY = "workopoid";
}
