/*
 * Declares one no-argument callback, held in SingleLookState's discoveryListener field.
 */
package app.autoplay;

public interface DiscoveryResumeListener {
    void onDiscoveryResume();
}
