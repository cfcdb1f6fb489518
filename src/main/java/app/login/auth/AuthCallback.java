/*
 * Receives the outcome of a provider login: auth info on success, or an error message.
 */
package app.login.auth;

public interface AuthCallback {
    void onAuthSuccess(LoginAuthInfo authToken);

    void onAuthError(String error);
}
