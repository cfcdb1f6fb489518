/*
 * Common contract for login handlers, letting LoginController start, feed results to, finish and
 * tear down any provider the same way.
 */
package app.login.auth;

import android.content.Intent;

import com.netease.talnolor.httptask.login.LoginResultModel;

public interface ThirdPartyAuth {
    // 开始授权
    void startAuth();

    // 删除授权
    void deleteAuth();

    // startActivityForResult回调
    void onActivityResult(int requestCode, int resultCode, Intent data);

    // api的Handler回调
    void authCallBack(Object response);

    // 登录完成
    void loginFinish(boolean success, LoginResultModel loginResultModel);
}
