/*
 * Contract a login flow uses to report success or failure.
 */
package account.login;

public interface LoginCallback {
    /**
     * 登录成功回调
     */
    void onLoginSuccess();

    /**
     * 登录失败回调
     */
    void onLoginFailed();
}
