/*
 * Gson-mapped initial page data holding only a dialog model read from the
 * "backInterceptorModalData" key.
 */
package com.netease.epay.sdk.h5c.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PageInitDataModel implements Serializable {

    @SerializedName("backInterceptorModalData")
    public DialogDataModel backInterceptorModalData;

}
