package com.netease.epay.sdk.base.core;

import android.os.Build;

public class BaseConstants {
    public static final String PHONE_MODEL_NAME = Build.MANUFACTURER + " " + Build.MODEL;

    /**
     * Signs request bodies that carry no session (see Base64DataConverter); with a session the
     * secret comes from it.
     */
    public static final String SECRET_CODE = "epaysdk";
}
