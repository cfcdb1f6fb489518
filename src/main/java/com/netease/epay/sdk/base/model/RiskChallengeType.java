package com.netease.epay.sdk.base.model;

/**
 * The extra check the server asks for when it holds a request for risk.
 */
public class RiskChallengeType {
    public String challengeType;
    public String challengeDesc;
}
