/*
 * Receives the two outcomes that carry no error details: success and cancellation.
 */
package auth.login;

public interface AuthCallback {
	void onSuccess();

	void onCancel();
}
