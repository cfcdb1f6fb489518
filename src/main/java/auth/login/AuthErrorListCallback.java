package auth.login;

import android.util.Pair;

import java.util.List;

/**
 * Adds one call carrying every failure's code and message, in order.
 */
public interface AuthErrorListCallback extends AuthCallback {
	void onErrorList(List<Pair<Integer, String>> errList);
}
