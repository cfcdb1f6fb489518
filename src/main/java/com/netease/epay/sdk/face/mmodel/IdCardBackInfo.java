/*
 * Holds the string pairs that MsonUtil.convert reads from an "idCardBackInfo" object field.
 */
package com.netease.epay.sdk.face.mmodel;

import com.asdgbc.mson.annotation.MsonClass;

import java.util.Map;

@MsonClass
public class IdCardBackInfo {
    public Map < String, String> info;
}
