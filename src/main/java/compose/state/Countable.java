/*
 * Lets implementers report a single integer count.
 */
package compose.state;

public interface Countable {
    int getCount();
}
