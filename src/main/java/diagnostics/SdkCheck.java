package diagnostics;

/**
 * One self-check of the payment SDK's environment; it adds what it finds wrong to the collector.
 */
public interface SdkCheck {

    void check(CheckCollector collector);
}
