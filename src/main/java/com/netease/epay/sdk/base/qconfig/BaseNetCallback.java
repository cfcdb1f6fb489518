/*
 * Gives INetCallback default no-op behaviour, so a request callback only needs to override the
 * hooks it uses, such as success. The suggestion and self-parsed failure hooks answer false, and
 * the target response class and body parse answer null. Unhandled failures are only logged.
 */
package com.netease.epay.sdk.base.qconfig;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.network.INetCallback;
import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.util.LogUtil;

public abstract class BaseNetCallback<T> implements INetCallback<T> {

    @Override
    public boolean onSuggestionError(FragmentActivity activity, String suggestion, NewBaseResponse response, boolean pgYesButtion) {
        return false;
    }

    @Override
    public void onUIChanged(FragmentActivity activity, NewBaseResponse response) {

    }

    @Override
    public void onLaterDeal(FragmentActivity activity, NewBaseResponse response) {

    }

    @Override
    public boolean parseFailureBySelf(NewBaseResponse response){
        return false;
    }


    @Override
    public void onRiskBlock(FragmentActivity activity, NewBaseResponse response) {

    }

    @Override
    public void onUnhandledFail(FragmentActivity activity, NewBaseResponse response) {
        // Only the server's description text is logged; a null response or a null retdesc logs
        // nothing.
        if(response != null && response.retdesc != null){
            LogUtil.e(response.retdesc);
        }
    }

    @Override
    public void onResponseArrived() {

    }

    @Override
    public Class targetResponseClass(){
        return null;
    }

    @Override
    public T onBodyJson(String json){
        return null;
    }


}
