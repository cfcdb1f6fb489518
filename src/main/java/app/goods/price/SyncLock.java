/*
 * Holds one shared static object to serve as a synchronization monitor.
 */
package app.goods.price;

public class SyncLock {
    public static final Object lock = new Object();
}
