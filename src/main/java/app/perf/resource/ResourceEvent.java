package app.perf.resource;

/**
 * Battery used while the app was in the foreground: cost is the level dropped (percent), duration
 * and total the foreground time and the time since the first reading (ms), screenBrightness the
 * system setting (0-255), display whether the screen was on.
 */
public class ResourceEvent {
    public boolean isCharging;
    public float cost;
    public long duration;
    public long total;
    public float screenBrightness;
    public boolean display;
}
