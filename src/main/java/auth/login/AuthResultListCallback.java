package auth.login;

import java.util.List;

/**
 * Adds one call carrying the AuthResult of every failed attempt, in order.
 */
public interface AuthResultListCallback extends AuthCallback {
	void onResultList(List<AuthResult> resultList);
}
