/*
 * Declares an interface with no methods for implementers to provide.
 */
package com.netease.mail.android.push;

public interface ITimer {
	
}
