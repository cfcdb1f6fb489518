/*
 * Model holding one public scheme string, with no logic.
 */
package com.netease.epay.sdk.dcep.model;

import androidx.annotation.Keep;

@Keep
public class DcepSchemeResponse{
    public String scheme;
}
