/*
 * Plain mutable holder for sampling, retry, timeout and minimum-speed settings.
 */
package diagnostics;

public class NpmSampleConfig {
    public int sampleWindow;
    public int sampleLimit;
    public int sampleCount;
    public boolean enabled;
    public int retryCount;
    public int timeoutMs;
    public int minSpeed;
}
