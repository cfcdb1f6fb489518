/*
 * Holds one shared static object for code to synchronize on.
 */
package app.home.item.price;

public class PriceLock {
    public static final Object lock = new Object();
}
