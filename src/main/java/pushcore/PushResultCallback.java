package pushcore;

/**
 * Outcome of binding or unbinding accounts on the push channel.
 */
public interface PushResultCallback {
    void onSuccess();

    void onFailure();
}
