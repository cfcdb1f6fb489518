package auth.login;

import android.content.Intent;

/**
 * One failed try of the login authorization: the intent that was tried (null when none was),
 * the error code and text, and whether the error is to be raised.
 */
public class AuthResult {
	public final Intent intent;
	public final int errCode;
	public final String errInfo;
	public final boolean throwException;

	public AuthResult(Intent intent, int errCode, String errInfo, boolean throwException) {
		this.intent = intent;
		this.errCode = errCode;
		this.errInfo = errInfo;
		this.throwException = throwException;
	}
}
