/*
 * Bundles a CountDownLatch, three strings and a success flag as public fields.
 */
package app.serverconfig;

import java.util.concurrent.CountDownLatch;

public class PairingState {
    public CountDownLatch latch;
    public String label;
    public String value;
    public String token;
    public boolean success;
}
