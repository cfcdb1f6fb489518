package app.belvaren;

/**
 * One sampled main-thread stack: its text, the key that merges samples of the same place, and how
 * many samples had that key.
 */
public class StackSample {
    public String stackText;
    public String key;
    public int count = 1;

    public StackSample(String stackText, String key) {
        this.stackText = stackText;
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
