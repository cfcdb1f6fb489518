/*
 * Holds total, success and failure counts as plain public ints.
 */
package app.userpage.stats2;

public class PreemptionStats {
    public int total;
    public int success;
    public int failure;
}
