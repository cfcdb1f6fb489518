/*
 * Builds one fixed set of SM2 curve parameters at class load, in both Bouncy Castle and standard
 * JCA forms. The static block starts from a Bouncy Castle SM2P256V1Curve, reads its prime,
 * coefficients, order and cofactor, attaches a base point made from two fixed coordinates, and
 * derives the domain parameters and field byte length. It then rebuilds the same curve and base
 * point with java.security.spec types. Every field is static and final, so all callers share these
 * values once set.
 */
package com.netease.urs.sm.sm2;

import com.netease.urs.sm.common.GMBaseUtil;

import java.math.BigInteger;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.math.ec.custom.gm.SM2P256V1Curve;

public class SM2Util extends GMBaseUtil {

    public static final BigInteger fieldPrime;
    public static final BigInteger curveA;
    public static final BigInteger curveB;
    public static final BigInteger curveOrder;
    public static final BigInteger cofactor;

    public static final BigInteger baseX;
    public static final BigInteger baseY;

    public static final SM2P256V1Curve curve;
    public static final org.bouncycastle.math.ec.ECPoint basePoint;
    public static final ECDomainParameters domainParams;
    public static final ECParameterSpec paramSpec;
    public static final int fieldByteLength;
    public static final EllipticCurve ellipticCurve;

    public static final ECPoint javaBasePoint;

    static {
        curve = new SM2P256V1Curve();
        fieldPrime = curve.getQ();
        curveA = curve.getA().toBigInteger();
        curveB = curve.getB().toBigInteger();
        curveOrder = curve.getOrder();
        cofactor = curve.getCofactor();
        baseX = new BigInteger("32C4AE2C1F1981195F9904466A39C9948FE30BBFF2660BE1715A4589334C74C7", 16);
        baseY = new BigInteger("BC3736A2F4F6779C59BDCEE36B692153D0A9877CC62A474002DF32E52139F0A0", 16);
        basePoint = curve.createPoint(baseX, baseY);
        domainParams = new ECDomainParameters(curve, basePoint, curveOrder, cofactor);
        fieldByteLength = BCECUtil.getFieldByteLength(domainParams);

        // The JCA objects must be built after the Bouncy Castle ones, since they reuse the prime,
        // coefficients and base point read above.
        ECFieldFp                 field = new ECFieldFp(fieldPrime);
        ellipticCurve = new EllipticCurve(field, curveA, curveB);
        javaBasePoint = new ECPoint(
                basePoint.getAffineXCoord().toBigInteger(),
                basePoint.getAffineYCoord().toBigInteger()
        );
        // ECParameterSpec takes the cofactor as an int, so the BigInteger is narrowed with
        // intValue.
        paramSpec  = new ECParameterSpec(
                ellipticCurve,
                javaBasePoint,
                curveOrder,
                cofactor.intValue()
        );
    }
}
