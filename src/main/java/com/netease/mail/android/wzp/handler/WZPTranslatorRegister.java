/*
 * Maps a class to the translator registered for it. Lookup is by exact class, not subtype, and
 * returns null when none is registered. Registering a class again replaces its earlier translator.
 */
package com.netease.mail.android.wzp.handler;

import java.util.HashMap;
import java.util.Map;

public class WZPTranslatorRegister {

	protected Map<Class<?>, WZPTranslator<?>> translators = new HashMap<Class<?>, WZPTranslator<?>>();

	public WZPTranslatorRegister() {
	}

	@SuppressWarnings("unchecked")
	public <T> WZPTranslator<T> getTranslator(Class<T> clazz) {
		return (WZPTranslator<T>) translators.get(clazz);
	}

	@SuppressWarnings("unchecked")
	public <T> void registerTranslator(Class<T> clazz, WZPTranslator<T> handler) {
		translators.put(clazz, (WZPTranslator<T>) handler);
	}

}
