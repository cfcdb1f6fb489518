/*
 * Produces a host identifier; the LOCAL_IP strategy returns the local host's address text.
 */
package com.netease.mail.android.wzp.locate;

import java.net.InetAddress;
import java.net.UnknownHostException;

public interface NetworkIdGenerator {

	public String generate();

	public static final NetworkIdGenerator LOCAL_IP = new NetworkIdGenerator() {

		@Override
		public String generate() {
			try {
				return InetAddress.getLocalHost().getHostAddress();
			} catch (UnknownHostException e) {

			}
			// Null is returned when the local host name cannot be resolved.
			return null;
		}
	};
}
