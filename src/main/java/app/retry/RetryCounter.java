package app.retry;

public class RetryCounter {
    private boolean enabled = true;

    private int count = 0;

    private int code;
    private String message;
    private boolean ready;

    // Every call counts; fires once the count reaches five while ready and enabled, then disables itself.
    public boolean shouldTrigger() {
        // The count keeps rising while the counter isn't ready or is disabled, so once five calls
        // have passed it fires on the first ready call. The count resets only when it fires.
        boolean triggered = ++count >= 5 && ready && enabled;
        if (triggered) {
            count = 0;
            enabled = false;
        }
        return triggered;
    }

    /**
     * Only stored here, and shouldTrigger never reads it.
     */
    public void setError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getCode() {
        return code;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
