package com.netease.epay.sdk.base.model;

/**
 * The answer to sending an SMS code: the send itself is the result, so it carries nothing the
 * pages read.
 */
public class SmsCode {
}
