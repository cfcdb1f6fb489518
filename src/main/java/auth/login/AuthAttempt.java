/*
 * Tracks one login across an ordered list of intents. LoginAuth reads the current intent, records
 * each failure and moves on until isExhausted. At that point recordFailure reports the gathered
 * failures once to the callback. Success and cancellation go straight to the callback, whatever
 * the index.
 */
package auth.login;

import android.content.Intent;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Tries the intents in order; index points at the one being tried and equals intents.size() once
 * all have failed (1 for an empty list, whose one failure exhausts it).
 */
public class AuthAttempt {
	public AuthCallback callback;
	public List<Intent> intents;
	public int index;
	/**
	 * errors and results each grow by one per recordFailure call, in the order the failures
	 * happened.
	 */
	public List<Pair<Integer, String>> errors;
	public List<AuthResult> results;

	public AuthAttempt(AuthCallback callback, List<Intent> intents) {
		this.callback = callback;
		this.intents = intents;
		index = 0;
		errors = new ArrayList<Pair<Integer, String>>();
		results = new ArrayList<AuthResult>();

	}

	/**
	 * For an empty list, or once index has passed the last intent, get throws. The exception is
	 * printed and null is returned.
	 */
	public synchronized Intent getCurrentIntent() {
		Intent currentIntent;
		try {
			currentIntent = intents.get(index);
		} catch (Exception e) {
			e.printStackTrace();
			currentIntent = null;
		}
		return currentIntent;
	}

	public boolean isExhausted() {
		boolean exhausted;
		synchronized (this) {
			exhausted = index >= intents.size();
		}
		return exhausted;
	}

	public void cancel() {
		if (null != callback) {
			callback.onCancel();
		}
	}

	public synchronized void recordFailure(int errCode, String errInfo) {
		// The result is built before index++ so it names the intent that just failed, not the next
		// one.
		results.add(new AuthResult(getCurrentIntent(), errCode, errInfo, true));
		index++;
		errors.add(new Pair<Integer, String>(errCode, errInfo));
		// This fires only when index reaches the threshold exactly, so later failures report
		// nothing more. A callback implementing several list or error interfaces gets only the
		// first matching branch, and a plain AuthCallback gets nothing.
		if (index == Math.max(intents.size(), 1) && null != callback) {
			if (callback instanceof AuthResultListCallback) {
				((AuthResultListCallback) callback).onResultList(results);
			} else if (callback instanceof AuthErrorListCallback) {
				((AuthErrorListCallback) callback).onErrorList(errors);
			} else if (callback instanceof AuthErrorCallback) {
				// The last recorded failure is the most recent one.
				Pair<Integer, String> lastError = errors
						.get(errors.size() - 1);
				((AuthErrorCallback) callback).onError(lastError.first,
						lastError.second);
			}
		}
	}

	public void succeed() {
		if (null != callback) {
			callback.onSuccess();
		}
	}
}
