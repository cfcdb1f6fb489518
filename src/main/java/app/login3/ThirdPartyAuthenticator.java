/*
 * Contract the login manager uses to start one authorization flow, forward results to it, and
 * finish or revoke it.
 */
package app.login3;

import android.content.Intent;

import com.netease.talnolor.httptask.login.LoginResultModel;

public interface ThirdPartyAuthenticator {

    void startAuth();

    void authCallBack(Object authCallBackResult);


    //删除授权
    void deleteAuth();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void loginFinish(boolean success, LoginResultModel loginResultModel);

}
