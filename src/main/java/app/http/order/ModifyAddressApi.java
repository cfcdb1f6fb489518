/*
 * Declares a suspending call to the modify-address page endpoint; orderId is bound as a path
 * parameter, and the ModifyAddressModel result comes back through the Continuation.
 */
package app.http.order;

import app.api.annotation.PathParam;
import app.api.annotation.RequiredApi;

import com.netease.talnolor.httptask.orderform.ModifyAddressModel;

import kotlin.coroutines.Continuation;

public interface ModifyAddressApi {
    @RequiredApi(api = "/xhr/address/queryDataForModifyPage.json")
    Object queryModifyPage(@PathParam("orderId") String orderId, Continuation<? super ModifyAddressModel> continuation);
}
