/*
 * Adds one call carrying the last failure's code and message.
 */
package auth.login;

public interface AuthErrorCallback extends AuthCallback {
	void onError(int errCode, String errInfo);
}
