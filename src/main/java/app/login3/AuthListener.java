/*
 * Callback pair through which an authenticator reports its login outcome.
 */
package app.login3;

public interface AuthListener {
    void onAuthSuccess(AuthResult date);
    void onAuthFailed(String msg);
}
