/*
 * Supplies default behaviour for network callbacks, so subclasses override only the hooks they
 * need. A failed response that carries suggested actions is shown as a SuggestActionFragment.
 * Closing that dialog turns toasting off and then calls onUnhandledFail. Other unhandled failures
 * toast the response's retdesc. The remaining hooks do nothing, return null or false, or hand the
 * risk parameters back unchanged.
 */
package com.netease.epay.sdk.base.network;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.ui.SuggestActionFragment;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.base.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;

public abstract class AbsNetCallback<T> implements INetCallback<T> {

    /**
     * Only the suggestion dialog's close click clears this, and nothing sets it back, so after
     * that click every later onUnhandledFail on this instance stays silent.
     */
    private boolean needToastError=true;
    public String clientRequestId;

    @Override
    public boolean onSuggestionError(final FragmentActivity activity, final String url, final NewBaseResponse response, boolean isFinish) {
        // When the response is null or has no suggested actions, nothing is shown and false is
        // returned, leaving the caller to handle the failure another way.
        if (response != null && response.suggestActions != null && response.suggestActions.size() > 0) {
            final SuggestActionFragment suggestActionFragment = SuggestActionFragment.newInstance(null, response.suggestActions, response.retcode, response.retdesc, isFinish);
            suggestActionFragment.setSuggestCloseClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    needToastError = false;
                    onUnhandledFail(activity, response);
                }
            });
            // Subclasses can override needDismissSuggestDialog to return false, and the fragment
            // receives that value.
            suggestActionFragment.setShouldDismissDialog(needDismissSuggestDialog());
            LogicUtil.showFragmentWithConfig(suggestActionFragment, suggestActionFragment.getClass().getSimpleName(), activity, false, true);
            return true;
        }
        return false;
    }

    @Override
    public boolean parseFailureBySelf(NewBaseResponse response) {
        return false;
    }

    @Override
    public void onUIChanged(FragmentActivity activity, NewBaseResponse response) {

    }

    @Override
    public void onLaterDeal(FragmentActivity activity, NewBaseResponse response) {

    }

    @Override
    public void onRiskBlock(FragmentActivity activity, NewBaseResponse response){

    }

    @Override
    public JSONObject updateRiskParam(FragmentActivity activity, JSONObject reqParams) {
        return reqParams;
    }

    @Override
    public void onUnhandledFail(FragmentActivity activity, NewBaseResponse response) {
        if (needToastError) {
            ToastUtil.show(activity, response.retdesc);
        }
    }

    public boolean needDismissSuggestDialog() {
        return true;
    }

    @Override
    public T onBodyJson(String bodyJson) {
        return null;
    }

    @Override
    public void onResponseArrived() {
    }

    @Override
    public Class targetResponseClass(){
        return null;
    }
}
