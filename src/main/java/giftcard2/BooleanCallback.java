package giftcard2;

/**
 * Hands back a yes/no outcome, e.g. whether the real-name check passed.
 */
public interface BooleanCallback {
    void onResult(boolean result);
}
