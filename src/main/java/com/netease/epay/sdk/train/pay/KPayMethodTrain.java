/*
 * Train built from a PayMethodTk whose go override does nothing, so calling go on it has no
 * effect.
 */
package com.netease.epay.sdk.train.pay;

import com.netease.epay.sdk.train.Train;

public class KPayMethodTrain extends Train {
    public KPayMethodTrain(PayMethodTk tk) {
        super(tk);
    }

    @Override
    public void go() {
        // Intentionally does nothing.
    }

}
