package category3;

/**
 * Listener to listen to index changed event.
 */
public interface PositionListener {

    /**
     * Receives the index that has just become current.
     */
    void onIndexChanged(int index);
}
