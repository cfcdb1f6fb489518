package diagnostics;

/**
 * The measured speed of one finished request: its url and call time, the upload, download and
 * overall body speeds (bytes per millisecond), and when it was taken.
 */
public class SpeedRecord {
    public String url;
    public long callTime;
    public long upSpeed;
    public long downSpeed;
    public long totalSpeed;
    public long timestamp;
}
