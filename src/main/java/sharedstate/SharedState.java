/*
 * Holds one process-wide, mutable static counter that starts at zero.
 */
package sharedstate;

public class SharedState {
    public static int counter = 0;
}
