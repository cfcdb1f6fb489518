/*
 * Provider returning info strings, whole or by type, and formatting two doubles with a string.
 */
package com.netease.mobsecurity.core.provider;

import com.netease.mobsecurity.core.Provider;

public interface InfoProvider extends Provider {

	String getInfo();

	public abstract String getInfoByType(int type);

	public abstract String formatValue(double after, double pre, String str);

}
