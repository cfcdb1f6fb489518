/*
 * Operating systems the runtime can report; Tracing.init maps each to a code.
 */
package com.netease.mail.android.wzp.logger;

public enum OS_TYPE {
	iOS,
	Android,
	Windows,
	Unknonwn
}
