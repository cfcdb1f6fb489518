/*
 * Holds two global mutable switches, enabled and debug, both initially false.
 */
package collector.base;

public class CacheFlags {

    public static boolean enabled = false;
    public static boolean debug = false;
}
