package analytics;

/**
 * Turns the event cache's text into the form it is stored in and back; EventTracker takes one
 * at init.
 */
public interface ValueTransformer {
    String encrypt(String data);

    String decrypt(String data);
}
