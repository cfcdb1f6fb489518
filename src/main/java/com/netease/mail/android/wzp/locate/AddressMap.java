/*
 * Stores address lists in three nested maps keyed by app type, then service type, then user, and
 * files a null user under a default key. Lookups return null at the first missing level. Setting a
 * list creates any missing inner maps on the way down.
 */
package com.netease.mail.android.wzp.locate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressMap {

	static final String DEFAULT_USER = "cj@cj.cj";
	
	private Map<Integer, Map<Integer, Map<String, List<WZPAddress>>>> addressMap = 
			new HashMap<Integer, Map<Integer, Map<String, List<WZPAddress>>>>();
	
	/**
	 * Returns the map under key, first storing newInstance when the key is absent or mapped to
	 * null. The caller builds newInstance even when it goes unused.
	 */
	private static <K, V extends Map<?, ?>> V getValue(Map<K, V> map, K key, V newInstance) {
		if (map.get(key) == null) {
			map.put(key, newInstance);
		}
		return map.get(key);
	}
	
	
	public List<WZPAddress> getAddressList(int appType, int serviceType, String user) {
		Map<Integer, Map<String, List<WZPAddress>>> serviceTypeMap = addressMap.get(appType);
		if (serviceTypeMap == null) {
			return null;
		}
		Map<String, List<WZPAddress>> userMap = serviceTypeMap.get(serviceType);
		if (userMap == null) {
			return null;
		}
		return userMap.get(user == null ? DEFAULT_USER: user);
	}
	
	public void setAddressList(int appType, int serviceType, String user, List<WZPAddress> addressList) {
		Map<Integer, Map<String, List<WZPAddress>>> serviceTypeMap = getValue(addressMap, appType, emptyServiceMap());	
		Map<String, List<WZPAddress>> userMap = getValue(serviceTypeMap, serviceType, emtpyDomainMap());
		// Replaces any earlier list stored for the same user.
		userMap.put(user == null ? DEFAULT_USER : user, addressList);
	}
	
	private static Map<Integer, Map<String, List<WZPAddress>>> emptyServiceMap() {
		return new HashMap<Integer, Map<String, List<WZPAddress>>>();
	}
	
	private static Map<String, List<WZPAddress>> emtpyDomainMap() {
		return new HashMap<String, List<WZPAddress>>();
	}
}
