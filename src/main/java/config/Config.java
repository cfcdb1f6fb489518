/*
 * Mutable static settings, an unset marker of -1 and a 500 ms timeout, read through getters on one
 * shared instance.
 */
package config;

public final class Config {

    public static final Config INSTANCE = new Config();

    public static int unsetValue = -1;

    public static long timeoutMillis = 500L;

    public final long getTimeoutMillis() {return timeoutMillis;}

    public final int getUnsetValue() {return unsetValue;}
}
