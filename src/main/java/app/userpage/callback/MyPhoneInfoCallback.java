/*
 * Handles the phone-info response for the user page. Responses of any other type and degraded
 * results are dropped. Otherwise the model is handed to PhoneBindingHelper, and its type code
 * decides whether a bind dialog or a set-phone dialog opens on the presenter's activity. Failures
 * are only logged under TAG.
 */
package app.userpage.callback;

import app.login.flow.PhoneBindingHelper;
import app.userpage.bindphone.PhoneNumberDialogs;
import app.util3.LogUtils2;

import com.netease.yanxuan.module.userpage.myphone.model.MyPhoneInfoModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

public class MyPhoneInfoCallback extends UserPageTabCallback {

    public static final String TAG = "p";

    public MyPhoneInfoCallback(UserPagePresenter presenter){
        super(presenter);
    }

    @Override
    public void onFailed(int requestCode, String url, int code, String message) {
        LogUtils2.debug(TAG, url + " : " + message);
    }

    @Override
    public void onSucceeded(int requestCode, String url, Object response) {
        if (!(response instanceof MyPhoneInfoModel)) {
            return;
        }
        MyPhoneInfoModel vo = (MyPhoneInfoModel) response;
        String mobile = vo.getMobile();
        boolean mobileBindV2Degrade = vo.getMobileBindV2Degrade();
        boolean mobileBindFlowControl = vo.getMobileBindFlowControl();
        // The degrade flag short-circuits everything below, so no phone info is stored and no
        // dialog is shown.
        if (mobileBindV2Degrade) {
            return;
        }
        PhoneBindingHelper.Companion.updatePhoneInfo(vo);
        int type = vo.getType();
        // Type 1 opens the bind dialog only while flow control is off. Types 2 and 5 open the set
        // dialog with the current mobile. Any other type shows nothing.
        if (type == 1 && !mobileBindFlowControl) {
            PhoneNumberDialogs.showBindPhoneDialog(presenter.getActivity());
        }
        if (type == 5 || type == 2) {
            PhoneNumberDialogs.showSetPhoneDialog(presenter.getActivity(), mobile);
        }
    }

}
