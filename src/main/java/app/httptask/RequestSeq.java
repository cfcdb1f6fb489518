/*
 * Holds one shared, mutable static counter that starts at 1.
 */
package app.httptask;

public class RequestSeq {
    public static int nextId = 1;
}
