/*
 * Static front for a pluggable JSON adaptor: init must set it before parse, parseObject or
 * toJSONString, and each of those only delegates to it.
 */
package com.netease.mail.android.wzp.json;

import java.util.Map;

public class JSONHelper {
	
	private static JSONAdaptor json;
	
	public static void init(JSONAdaptor json) {
		JSONHelper.json = json;
	}
	
	public static Object parse(String text) {
		return json.parse(text);
	}
	
	public static Map parseObject(String text) {
		return json.parseObject(text);
	}
	
	public static String toJSONString(Object object) {
		return json.toJSONString(object);
	}
}
