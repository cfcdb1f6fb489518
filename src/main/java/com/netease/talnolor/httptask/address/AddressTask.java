/*
 * Declares the address endpoints in suspend style: each method returns Object and takes a Kotlin
 * Continuation as its last parameter, which receives the typed result. Callers pass the query
 * values as strings, and RequiredApi gives each call its server path.
 */
package com.netease.talnolor.httptask.address;

import app.api.annotation.Body;
import app.api.annotation.Headers;
import app.api.annotation.PathParam;
import app.api.annotation.RequiredApi;

import java.util.HashMap;

import app.kotlin.UnitObject;

import kotlin.coroutines.Continuation;

public interface AddressTask {

    /**
     * Origin of an address request, with a numeric code kept next to each constant: Normal is 0
     * and Good_Detail is 1.
     */
    enum From {
        Normal(0),
        Good_Detail(1);

        public final int code;

        From(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }
    }

    @RequiredApi(api = "/xhr/address/list/v2")
    Object listAddresses(@PathParam("from") String from, @PathParam("addressId") String addressId,
                         @PathParam("hasSupermarketGoods") String hasSupermarketGoods, Continuation<? super AddressListVO> continuation);

    @RequiredApi(api = "/xhr/address/market/list")
    Object listMarketLocations(Continuation<? super LocationListVO> continuation);

    @RequiredApi(api = "/xhr/address/deleteAddress")
    Object deleteAddress(@PathParam("id") String id, Continuation<? super UnitObject> continuation);

    /**
     * This is the only call here that sends a body; the header marks it as UTF-8 JSON and it sets
     * method to 1.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @RequiredApi(api = "/xhr/address/global/report", method = 1)
    Object reportGlobal(@Body HashMap<String, Object> body, Continuation<? super Boolean> continuation);
}
