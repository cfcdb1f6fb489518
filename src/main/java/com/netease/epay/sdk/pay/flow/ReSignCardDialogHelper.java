/*
 * Decides from a server response's return code whether to show a two-button dialog, and if so
 * builds its callback and shows it in the given activity. The constructor copies retcode and
 * retdesc once. The callback created here reads retDesc back through this helper.
 */
package com.netease.epay.sdk.pay.flow;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.sdk.base.network.NewBaseResponse;
import com.netease.epay.sdk.base.ui.TwoButtonMessageFragment;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.pay.ui.card.CardPayActivity;

public class ReSignCardDialogHelper {
    public String retCode;
    public String retDesc;
    public TwoButtonMessageFragment.ITwoBtnFragCallback dialogCallback;

    /**
     * A null response leaves both fields null, so showReSignDialog then returns false.
     */
    public ReSignCardDialogHelper(NewBaseResponse responseData){
        if (responseData != null) {
            retCode = responseData.retcode;
            retDesc = responseData.retdesc;
        }
    }

    /**
     * Returns true only when the dialog was shown. A null activity, any other return code, or a
     * CardPayActivity host all give false and leave the response to the caller.
     */
    public boolean showReSignDialog(FragmentActivity activity) {
        if (activity != null && "016011".equals(retCode)){
            if (activity instanceof CardPayActivity) {
                return false;
            } else {
                dialogCallback = new ReSignDialogCallback(this, activity);
                if (dialogCallback != null) {
                    LogicUtil.showFragmentInActivity(TwoButtonMessageFragment.getInstance(dialogCallback), activity);
                    return true;
                }
            }
        }
        return false;
    }
}
