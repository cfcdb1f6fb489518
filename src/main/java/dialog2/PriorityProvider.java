/*
 * Supplies an integer priority used to rank dialogs against each other.
 */
package dialog2;

public interface PriorityProvider {
    int getPriority();
}
