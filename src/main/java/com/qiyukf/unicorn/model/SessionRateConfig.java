/*
 * Serializable pairing of an on/off switch with a float rate, both readable and writable through
 * accessors.
 */
package com.qiyukf.unicorn.model;

import java.io.Serializable;

public class SessionRateConfig implements Serializable {

    /**
     * Shared default with the switch on and rate 1.5; its fields are public and mutable, so a
     * change made through it reaches every user of DEFAULT.
     */
    public static final SessionRateConfig DEFAULT = new SessionRateConfig(true, 1.5f);

    public boolean switchs;
    public float rate;

    public SessionRateConfig(boolean switchs, float rate) {
        this.switchs = switchs;
        this.rate = rate;
    }

    public float getRate() {
        return rate;
    }

    public boolean isSwitchs() {
        return switchs;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setSwitchs(boolean switchs) {
        this.switchs = switchs;
    }
}
