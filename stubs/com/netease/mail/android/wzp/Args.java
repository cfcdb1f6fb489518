// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.android.wzp;

/**
 * 参数检查, 以及WZP的默认超时.
 */
public final class Args {
	private static final int DEFAULT_TIMEOUT_IN_SECONDS = 30;

	private Args() {
	}

	public static void check(boolean expression, String message) {
		if (!expression) {
			throw new IllegalArgumentException(message);
		}
	}

	public static <T> T notNull(T value, String name) {
		if (value == null) {
			throw new IllegalArgumentException(name + " may not be null");
		}
		return value;
	}

	public static int getDefaultTimeoutInSeconds() {
		return DEFAULT_TIMEOUT_IN_SECONDS;
	}
}
