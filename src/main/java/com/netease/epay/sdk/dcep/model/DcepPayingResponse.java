/*
 * Empty model class with no fields or behaviour.
 */
package com.netease.epay.sdk.dcep.model;

public class DcepPayingResponse {
}
