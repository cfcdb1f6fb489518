/*
 * Numeric codes for extra headers on trace log units; LogObject.addExtraHeader uses them to tag
 * OS, version, level, user, category, file and device token.
 */
package com.netease.mail.android.wzp.logger;

class TraceSemanticDefine {
	static int EXTRA_HEADER_OS = 0x130;
	static int EXTRA_HEADER_OS_VERSION = 0x131;
	
	static int EXTRA_HEADER_LOG_LEVEL = 0x132;
	static int EXTRA_HEADER_USERNAME = 0x133;
	static int EXTRA_HEADER_CATEGORY = 0x135;
	static int EXTRA_HEADER_DEVICE_TOKEN = 0x134;
	static int EXTRA_HEADER_FILENAME = 0x106;
	
	static int EXTRA_HEADER_MACHINE_TYPE = 0x136;
	static int EXTRA_HEADER_MOBILE_NETCODE = 0x137;
	static int EXTRA_HEADER_EVENT_TAG = 0x139;

	public TraceSemanticDefine() {
	}
	
}
