/*
 * Converts an elliptic curve's field size in bits to whole bytes, rounding up: 256 bits gives
 * (256+7)/8 = 32, and 255 bits also gives 32.
 */
package com.netease.urs.sm.sm2;

import org.bouncycastle.crypto.params.ECDomainParameters;

public class BCECUtil {

    public static int getFieldByteLength(ECDomainParameters domainParams) {
        return (domainParams.getCurve().getFieldSize() + 7) / 8;
    }
}
