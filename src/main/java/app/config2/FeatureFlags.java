/*
 * Carries six independent on/off switches, all set once through the constructor and kept in public
 * fields.
 */
package app.config2;

public class FeatureFlags {
    public boolean firstEnabled;
    public boolean secondEnabled;
    public boolean thirdEnabled;
    public boolean fourthEnabled;
    public boolean fifthEnabled;
    public boolean sixthEnabled;

    /**
     * The arguments map to the fields in the same order, first through sixth, and nothing is
     * checked or defaulted.
     */
    public FeatureFlags(boolean firstEnabled, boolean secondEnabled,
                        boolean thirdEnabled, boolean fourthEnabled,
                        boolean fifthEnabled, boolean sixthEnabled) {
        this.firstEnabled = firstEnabled;
        this.secondEnabled = secondEnabled;
        this.thirdEnabled = thirdEnabled;
        this.fourthEnabled = fourthEnabled;
        this.fifthEnabled = fifthEnabled;
        this.sixthEnabled = sixthEnabled;
    }
}
