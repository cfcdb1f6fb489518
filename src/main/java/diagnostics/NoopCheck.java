/*
 * SdkCheck whose check never adds anything to the collector.
 */
package diagnostics;

public class NoopCheck implements SdkCheck {

    @Override
    public void check(CheckCollector collector) {
        // do nothing
    }

}
