/*
 * Keeps a login SDK's settings for one product. The builder supplies the product, the two URS keys
 * and the privacy level. Values live in the in-memory sMap, and most setters also write them to
 * one shared private SharedPreferences file under keys prefixed "<product>_". Values whose key
 * contains an ENCRYPT_KEYS entry are passed to CryptoHelper with the product's aesKey from
 * ConfigRegistry before storage and decrypted by get. get reads memory first and then preferences.
 * loadOld and encrptSPData carry older stored entries over to the prefixed, encrypted form. Static
 * fields hold process-wide switches shared by all instances. ConfigRegistry.context must be set
 * before any method that touches preferences.
 */
package com.netease.loginapi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.loginapi.expose.Reserved;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.URSUIProcessErrorCallback;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.privacy.PrivacyLevel;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.Devices;
import com.netease.loginapi.util.Trace;
import com.netease.urs.sm.sm4.SM4Util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import java.util.regex.Pattern;

public class NEConfig {

	/**
	 * Whether the stored data has already been checked for re-encryption.
	 */
	public boolean hasLoadOldVersion = false;

	/**
	 * Codes stored under KEY_INIT_WAY by oldInitDone and newInitDone and compared in checkIfInit.
	 * getInitWay falls back to 0 when nothing is stored, and 0 matches neither code.
	 */
	public static int OLD_INIT_WAY = 0x01;
	public static int NEW_INIT_WAY = 0x02;

	/**
	 * product name
	 */
	public static final String KEY_PRODUCT = "product";

	/**
	 * app id
	 */
	public static final String KEY_APP_ID = "id";
	/**
	 * app key
	 */
	public static final String KEY_KEY = "key";
	/**
	 * app sid
	 */
	public static final String KEY_APPSID = "appsid";
	/**
	 * user token
	 */
	public static final String KEY_TOKEN = "token";
	/**
	 * user mobile phone
	 */
	public static final String KEY_MOBILE = "mobile";
	public static final String KEY_FLAG_PASS = "flag_pass";
	public static final String KEY_SSN = "ssn";
	/**
	 * 帐号类型
	 */
	public static final String KEY_ACCOUNT_TYPE = "_k_accounttype";

	/**
	 * 用户名（邮箱or手机号）
	 */
	public static final String KEY_USER_NAME = "username";

	/**
	 * SIM operator name and IP address are kept only in sMap, under these bare keys. The other
	 * device keys go through put, so they are prefixed and persisted.
	 */
	public static final String KEY_SIM_OPERATOR_NAME = "sim_operator_name";
	public static final String KEY_IMEI = "device_imei";
	public static final String KEY_MAC_ADDRESS = "mac_address";
	public static final String KEY_IP_ADDRESS = "ip_address";
	public static final String KEY_ANDROID_ID = "android_id";

	/**
	 * 隐私等级
	 */
	public static final String KEY_PRIVACY_LEVEL = "KEY_PRIVACY_LEVEL";

	public static final String KEY_RESOLUTION = "device_resolution";

	/**
	 * Not in ENCRYPT_KEYS, so put stores the device id as given.
	 */
	public static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";

	public static final String KEY_SECRET_VALUE = "secret_value";

	public static final String KEY_UNIQUE_ID = "unique_id";

	public static final String KEY_INIT_WAY = "init_way";

	/**
	 * Together with the SM4 key below, these are held only in sMap under the bare key by putInMap.
	 * putInMap does not encrypt and does not persist.
	 */
	public static final String KEY_URS_SERVER_PUBLIC_KEY = "server_public_key";

	public static final String KEY_URS_CLIENT_PRIVATE_KEY = "client_private_key";

	public static final String KEY_URS_SM4_SECRET_KEY = "sm4_secret_key";

	/**
	 * A value of "1" under this key, with the product prefix, marks this product's stored values
	 * as re-encrypted. It is read by encrptSPData and written by it and by loadOld.
	 */
	public static final String KEY_Encrpt = "_k_encrpt";

	/**
	 * Set by openSdkDebug and setDebug. Nothing in this class clears it again.
	 */
	public static boolean SDK_DEBUG;
	public static String SDK_VERSION = "2.4.9.14";
	public static int SDK_VERSION_CODE = 21041401;
	public static boolean useHTTPS = true;
	public static boolean useIpv6;
	public static String currentHost;

	public static boolean ALLOW_MULTIPLE_SIGNATURES;
	/**
	 * Because this constant is false, isSmSecret is false, and all three sm4 methods return their
	 * input unchanged.
	 */
	public static final boolean SM4_TOGGLE = false;


	/**
	 * Fluent builder in which every setter returns this. The NEConfig constructor reads only the
	 * product, the two URS keys and the privacy level from it.
	 */
	public static class NEConfigBuilder implements Reserved {

		public String id;
		public String key;
		public String product;
		public String token;
		public String mobile;
		public String flagpass;
		public String username;
		public String SSN;
		public LoginOptions.AccountType accountType;
		public String ursClientPrivateKey;
		public String ursServerPublicKey;
		public PrivacyLevel privacyLevel;
		public String ursSM4SecretKey;

		public NEConfigBuilder id(String id) {
			this.id = id;
			return this;
		}

		public NEConfigBuilder key(String key) {
			this.key = key;
			return this;
		}

		public NEConfigBuilder product(String product) {
			this.product = product;
			return this;
		}

		public String getProduct() {
			return product;
		}

		public NEConfigBuilder token(String token) {
			this.token = token;
			return this;
		}

		public NEConfigBuilder mobile(String mobile) {
			this.mobile = mobile;
			return this;
		}

		public NEConfigBuilder flagpass(String flagpass) {
			this.flagpass = flagpass;
			return this;
		}

		public NEConfigBuilder username(String username) {
			this.username = username;
			return this;
		}

		public NEConfigBuilder accountType(LoginOptions.AccountType accountType) {
			this.accountType = accountType;
			return this;
		}

		public NEConfigBuilder ursClientPrivateKey(String ursClientPrivateKey) {
			this.ursClientPrivateKey = ursClientPrivateKey;
			return this;
		}

		public NEConfigBuilder ursServerPublicKey(String ursServerPublicKey) {
			this.ursServerPublicKey = ursServerPublicKey;
			return this;
		}

		public NEConfigBuilder ursSM4SecretKey(String ursSM4SecretKey) {
			this.ursSM4SecretKey = ursSM4SecretKey;
			return this;
		}

		public String getUrsClientPrivateKey() {
			return ursClientPrivateKey;
		}

		public String getUrsServerPublicKey() {
			return ursServerPublicKey;
		}

		public PrivacyLevel getPrivacyLevel() {
			return privacyLevel;
		}

		public NEConfigBuilder setPrivacyLevel(PrivacyLevel privacyLevel) {
			this.privacyLevel = privacyLevel;
			return this;
		}

		/**
		 * The constructor throws a RuntimeException when the product or either URS key is null or
		 * empty.
		 */
		public NEConfig build() {
			return new NEConfig(this);
		}
	}


	/**
	 * A null level is ignored. The enum name is kept only in sMap, without a product prefix, so it
	 * is not persisted.
	 */
	public void setPrivacyLevel(PrivacyLevel privacyLevel) {
		if (null != privacyLevel) {
			putInMap(KEY_PRIVACY_LEVEL, privacyLevel.name());
		}
	}

	/**
	 * valueOf throws on a missing (null) or unknown name, and both cases fall back to LOOSE. For
	 * example, a config built without setPrivacyLevel reports LOOSE.
	 */
	public PrivacyLevel getPrivacyLevel() {
		String s = getFromMap(KEY_PRIVACY_LEVEL);
		PrivacyLevel level;
		try {
			level = PrivacyLevel.valueOf(s);
		} catch (Exception e) {
			level = PrivacyLevel.LOOSE;
		}
		return level;
	}

	public static boolean isAllowMultipleSignatures() {
		return ALLOW_MULTIPLE_SIGNATURES;
	}

	public static void allowMultipleSignatures() {
		NEConfig.ALLOW_MULTIPLE_SIGNATURES = true;
	}

	/**
	 * The product is stored first because key building and encryption read it. An empty product,
	 * server key or client key throws before the later values are stored.
	 */
	public NEConfig(final NEConfigBuilder builder) {
		setProduct(builder.getProduct());
		setURSServerPublicKey(builder.getUrsServerPublicKey());
		setURSClientPrivateKey(builder.getUrsClientPrivateKey());
		setPrivacyLevel(builder.getPrivacyLevel());
	}


	/**
	 * Matching uses String.contains, so the prefixed key "game_token" matches "token". The short
	 * entry "id" matches any key holding "id", including one whose product prefix holds it. With
	 * product "vid", for example, every prefixed key counts as encrypted.
	 */
	public static final String[] ENCRYPT_KEYS = new String[] { KEY_APP_ID, KEY_KEY, KEY_APPSID,
			KEY_TOKEN, KEY_URS_SERVER_PUBLIC_KEY, KEY_URS_CLIENT_PRIVATE_KEY,
			KEY_SSN, KEY_USER_NAME, KEY_SIM_OPERATOR_NAME, KEY_IMEI, KEY_MAC_ADDRESS, KEY_ANDROID_ID,
			KEY_UNIQUE_ID };

	/**
	 * All products share this one file and are kept apart only by the "<product>_" key prefix.
	 */
	public static final String PREFERENCE_NAME = "NELoginConfig";

	/**
	 * For these keys, get returns the raw stored text when decryption fails, instead of null.
	 */
	public static final String[] IGNORE_DECRYPTION_ERROR_KEYS = new String[] { KEY_USER_NAME };

	public Activity defaultErrorProcessingActivity;

	public Activity getDefaultErrorProcessingActivity(){
		return defaultErrorProcessingActivity;
	}

	public void setDefaultErrorProcessingActivity(Activity defaultErrorProcessingActivity) {
		this.defaultErrorProcessingActivity = defaultErrorProcessingActivity;
	}

	public URSUIProcessErrorCallback ursuiProcessErrorCallback;

	public URSUIProcessErrorCallback getUrsuiProcessErrorCallback() {
		return ursuiProcessErrorCallback;
	}

	public void setUrsuiProcessErrorCallback(URSUIProcessErrorCallback ursuiProcessErrorCallback) {
		this.ursuiProcessErrorCallback = ursuiProcessErrorCallback;
	}

	@Deprecated
	public static void closeSdkLocation() {

	}

	public static void openSdkDebug() {
		SDK_DEBUG = true;
	}

	/**
	 * SDK_DEBUG becomes true whatever value is passed. Only the Trace log level depends on debug.
	 */
	public static void setDebug(boolean debug) {
		openSdkDebug();
		Trace.setLogLevel(debug, 10);
	}

	/**
	 * Dereferences ConfigRegistry.context, which must already be set.
	 */
	public static SharedPreferences getConfigSharedPreferences() {
		return ConfigRegistry.context.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
	}

	/**
	 * The pattern needs at least one hex digit, so "" gives false, "3fA0" gives true and "abc!"
	 * gives false. If anything throws, for example a NullPointerException from a null input, the
	 * result is true, so get treats the value as ciphertext.
	 */
	public static boolean isHex(String s) {
		// do not use String.matches
		try {
			return Pattern.compile("([0-9a-fA-F])+").matcher(s).matches();
		} catch (Throwable e) {
			return true;
		}
	}

	/**
	 * Substring test against ENCRYPT_KEYS, as explained on that array. The key must not be null.
	 */
	private boolean isEncryptedKey(String key) {
		for (String encryptKey : ENCRYPT_KEYS) {
			if (key.contains(encryptKey))
				return true;
		}
		return false;
	}

	/**
	 * Keys outside ENCRYPT_KEYS come back unchanged. On any failure the error is logged with code
	 * -25, the value is masked as "***", and the method returns null. putInMapAndSp treats null as
	 * "do not write".
	 */
	private String encryptValue(String key, String value) {

		if (!isEncryptedKey(key))
			return value;

		try {
			String aes = ConfigRegistry
					.forProduct(getProduct()).settings
					.aesKey;
			return CryptoHelper.encrypt(value, aes);
		} catch (Exception e) {
			final ErrorReport report = new ErrorReport(this);
			report.tag = NEConfig.class.getName() + ":encryptValue()";
			final ErrorReport codedReport = report.withCode(-25);
			codedReport.message = e.getMessage();
			codedReport.addField("key", key).addField("value", value == null ? null : "***").log(e);
		}

		return null;
	}

	/**
	 * For example, product "game" and key "token" give "game_token".
	 */
	private String convertToProductKey(String key) {
		return String.format("%s_%s", getProduct(), key);
	}

	/** MEMORY CACHE START **/
	public final ConcurrentHashMap<String, Object> sMap = new ConcurrentHashMap<String, Object>();

	/**
	 * ConcurrentHashMap rejects nulls, so a null key or value is silently dropped. Values are
	 * stored as strings, which keeps the String casts on getFromMap's results valid.
	 */
	private void putInMap(String key, Object value) {
		if (null == key || null == value)
			return;
		sMap.put(key, value.toString());
	}

	private <T> T getFromMap(String key) {
		return (T) sMap.get(key);
	}

	/** MEMORY CACHE END **/

	private void putInSp(String key, String value) {
		// apply updates the in-memory preferences at once and writes to disk in the background.
		SharedPreferences sp = getConfigSharedPreferences();
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		editor.apply();
	}

	public boolean isSmSecret() {
		return SM4_TOGGLE;
	}

	/**
	 * Uses the caller's key. On an exception it prints the stack trace and returns the unencrypted
	 * value.
	 */
	public String sm4Encryption(String key, String value) {
		if (isSmSecret()) {
			try {
				return SM4Util.c(key, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}
	/**
	 * Same as above, but with the SM4 key held in sMap.
	 */
	public String sm4Encryption(String value) {
		if (isSmSecret()) {
			try {
				return SM4Util.c(getUrsSM4SecretKey(), value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}
	/**
	 * On failure the input comes back unchanged, just as when the toggle is off.
	 */
	public String sm4Decrypt(String value) {
		if (isSmSecret()) {
			try {
				return SM4Util.a(getUrsSM4SecretKey(), value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}
	/**
	 * A null result from encryptValue, from a null value or a failed encryption, stops the write,
	 * so any older stored value stays.
	 */
	private void putInMapAndSp(String key, String value) {
		value = encryptValue(key, value);
		if (null == value) {
			return;
		}
		putInMap(key, value);
		putInSp(key, value);
	}

	/**
	 * put block start *
	 */

	private synchronized void put(String key, String value) {
		// Synchronized on this instance and adds the product prefix. get is not synchronized.
		key = convertToProductKey(key);
		putInMapAndSp(key, value);
	}

	/** put block end **/

	private String getFromSp(String key) {
		SharedPreferences sp = getConfigSharedPreferences();
		return sp.getString(key, null);
	}

	/** get block start **/

	/**
	 * get with the product key prefix.
	 */
	public String get(String key) {
		return get(key, true);
	}

	/**
	 * sMap wins over preferences, and a value read from preferences is not copied into sMap. Only
	 * keys that match ENCRYPT_KEYS are decrypted. Other values are returned as stored.
	 */
	public String get(String key, boolean isFormatKey) {
		if (isFormatKey) {
			key = convertToProductKey(key);
		}

		String ret = null;
		Object retInMap = sMap.get(key);
		if (null != retInMap) {
			ret = retInMap.toString();
		} else {
			ret = getFromSp(key);
		}

		if (null != ret) {
			if (isEncryptedKey(key)) {
				try {
					String aes = ConfigRegistry
							.forProduct(getProduct()).settings
							.aesKey;
					// This check comes before the hex test, so an empty aesKey throws error 2031
					// even for values stored in plain text.
					if (TextUtils.isEmpty(aes)) {
						throw URSException.ofRuntime(2031, "AES KEY IS EMPTY");
					}
					// Values with any non-hex character, such as plain text stored before
					// encryption, are returned without decryption.
					if (!isHex(ret)) {// value is not hex-encoded ciphertext
						return ret;
					}
					return CryptoHelper.decrypt(ret, aes);
				} catch (CryptoException e) {
					final ErrorReport report = new ErrorReport(this);
					report.tag = NEConfig.class.getName() + ":get()";
					final ErrorReport codedReport = report.withCode(-26);
					codedReport.message = e.getMessage();

					codedReport.addField("key", key).addField("isFormatKey",
							isFormatKey).log(e);

					// With product "game", the key "game_username" read with isFormatKey true
					// passes the prefix test. substring(5) is "username", which is in the list, so
					// the raw text is returned. With isFormatKey false, the bare "username"
					// matches the first test.
					if (Commons.inArray(key, IGNORE_DECRYPTION_ERROR_KEYS)
							|| (isFormatKey && key.startsWith(getProduct() + "_")
							&& Commons.inArray(key.substring(getProduct().length() + 1),
									IGNORE_DECRYPTION_ERROR_KEYS))) {
						return ret;
					}
					return null;

				} catch (URSException e) {// rethrow as is
					throw e;
				} catch (Exception e) {

					// Any other failure makes get return null after logging with code -14.
					ret = null;

					final ErrorReport report = new ErrorReport(this);
					report.tag = NEConfig.class.getName() + ":get()";
					final ErrorReport codedReport = report.withCode(-14);
					codedReport.message = e.getMessage();

					codedReport.addField("key", key).addField("isFormatKey",
							isFormatKey).log(e);
				}
			}
		}
		return ret;
	}

	/**
	 * Removes the keys with the product key prefix.
	 */
	private synchronized boolean remove(SharedPreferences sp, String... keys) {
		return remove(sp, true, keys);
	}

	/**
	 * set isFormatKey to false, if you want to delete key directly
	 *
	 * @param isFormatKey
	 *            convert with product key
	 * @param keys
	 */
	private synchronized boolean remove(SharedPreferences sp,
			boolean isFormatKey, String... keys) {
		// The loop variable is reassigned, but the array is not, so the second loop adds the
		// prefix again from the original names. Preferences are edited before sMap, and the method
		// always returns true.
		final SharedPreferences.Editor editor = sp.edit();
		for (String key : keys) {
			if (isFormatKey) {
				key = convertToProductKey(key);
			}
			editor.remove(key);
		}
		editor.apply();

		for (String key : keys) {
			if (isFormatKey) {
				key = convertToProductKey(key);
			}
			sMap.remove(key);
		}
		return true;
	}

	/**
	 * Does nothing when either array is null or empty or when their lengths differ. Both pairs go
	 * into one editor and one apply.
	 */
	private void putInSp(String[] keys, String[] values) {
		if (null == keys || null == values || keys.length != values.length
				|| keys.length == 0)
			return;
		SharedPreferences sp = getConfigSharedPreferences();
		SharedPreferences.Editor editor = sp.edit();
		for (int i = 0; i < keys.length; i++) {
			editor.putString(keys[i], values[i]);

		}

		editor.apply();
	}

	/**
	 * The key is already prefixed, so it goes to putInMapAndSp rather than put, which would add
	 * the prefix twice. RSA stores "" and the other case stores "AES/RSA".
	 */
	public void saveSecretValue(boolean isRSA) {
		String key = convertToProductKey(KEY_SECRET_VALUE);
		String value = isRSA ? "" : "AES/RSA";
		putInMapAndSp(key, value);


	}

	/**
	 * Re-encrypts the stored values of this product once, when needed.
	 */

	public synchronized void encrptSPData() {
		if (hasLoadOldVersion)
			return;
		hasLoadOldVersion = true;

		// An empty product stops the check here, but the once-only flag above is already set.
		String product = getProduct();
		if (TextUtils.isEmpty(product)) {
			return;
		}

		// If the "1" marker is missing, every prefixed value is rewritten through encryption and
		// then the marker is stored. If the marker is present, a 32-character value under the bare
		// "key" entry still triggers another pass.
		String flag = get(KEY_Encrpt);
		if (!"1".equals(flag)) {
			reEncryptValue();
			put(KEY_Encrpt, "1");
		} else {
			String key = getConfigSharedPreferences().getString(KEY_KEY, null);
			if (null != key && key.length() == 32) {// 32 len
				reEncryptValue();
			}
		}

	}

	/**
	 * Rewrites every stored entry that starts with "<product>_" through putInMapAndSp. This
	 * encrypts the values whose keys match ENCRYPT_KEYS and also loads all of them into sMap. For
	 * product "game", the prefix test also accepts keys such as "game_x_token".
	 */
	@SuppressWarnings("unchecked")
	private void reEncryptValue() {
		SharedPreferences sp = getConfigSharedPreferences();
		Map<String, String> result = (Map<String, String>) sp.getAll();
		if (null != result && result.size() > 0) {
			String prefix = getProduct() + "_";
			for (String key : result.keySet()) {
				if (key.startsWith(prefix)) {
					putInMapAndSp(key, result.get(key));
				}
			}
		}
	}

	/**
	 * True only when the stored init way equals initType and both the app id and the key are
	 * non-empty. The get calls can throw the 2031 error when the aesKey is empty.
	 */
	public boolean checkIfInit(int initType) {
		return getInitWay() == initType
				&& !TextUtils.isEmpty(get(KEY_APP_ID))
				&& !TextUtils.isEmpty(get(KEY_KEY));
	}

	public void oldInitDone() {
		put(KEY_INIT_WAY, "" + OLD_INIT_WAY);
	}

	/**
	 * Removes the prefixed entries from both preferences and sMap, so checkIfInit then returns
	 * false.
	 */
	public void resetInitState() {
		remove(getConfigSharedPreferences(), KEY_INIT_WAY, KEY_APP_ID, KEY_KEY);
	}

	public void newInitDone() {
		put(KEY_INIT_WAY, "" + NEW_INIT_WAY);
	}

	/**
	 * Deletes the bare keys left by older storage, without the product prefix.
	 */
	public void removeOld() {
		remove(getConfigSharedPreferences(), false, KEY_APP_ID, KEY_KEY,
				KEY_APPSID, KEY_TOKEN, KEY_MOBILE, KEY_FLAG_PASS, KEY_USER_NAME, KEY_ACCOUNT_TYPE,
				KEY_INIT_WAY);
	}

	/**
	 * Removes the prefixed init entries and "URSRSK_0", then the login data that clearLoginData
	 * removes.
	 */
	public void reset() {
		remove(getConfigSharedPreferences(), KEY_INIT_WAY, KEY_APP_ID, KEY_KEY,
				"URSRSK_0");
		clearLoginData();
	}

	public int getInitWay() {
		return Commons.asInt(get(KEY_INIT_WAY), 0);
	}

	public String getKey() {
		return get(KEY_KEY);
	}

	@Deprecated
	public String getId() {
		return getAppId();
	}

	/**
	 * Read only from sMap. The constructor fills it, so the value is non-empty for any built
	 * instance.
	 */
	public String getProduct() {
		return (String) getFromMap(KEY_PRODUCT);
	}

	public String getUserName() {
		return get(KEY_USER_NAME);
	}

	/**
	 * A missing or empty value gives UNKNOWN. Otherwise the stored code is parsed, with 0 as the
	 * fallback, and mapped by AccountType.from.
	 */
	public LoginOptions.AccountType getAccountType() {
		String accountType = get(KEY_ACCOUNT_TYPE);
		return TextUtils.isEmpty(accountType) ? LoginOptions.AccountType.UNKNOWN
				: LoginOptions.AccountType.from(Commons.asInt(accountType, 0));
	}

	/**
	 * Returns the SSN login type, yd means login type is phone number,
	 * otherwise by email
	 */
	public LoginOptions.AccountType getAccountTypeBySsn(String ssn) {
		// The test lowercases first, so "YD.abc" gives MOBILE, "abc" gives EMAIL, and null or ""
		// gives UNKNOWN.
		return !TextUtils.isEmpty(ssn) ? (ssn.toLowerCase().startsWith("yd.") ? LoginOptions.AccountType.MOBILE : LoginOptions.AccountType.EMAIL)
				: LoginOptions.AccountType.UNKNOWN;
	}

	/**
	 * Same rule as for the SSN, but the prefix is "yd_" with an underscore, so "YD_x" gives MOBILE
	 * and "yd.x" gives EMAIL.
	 */
	public LoginOptions.AccountType getAccountTypeByToken(String token) {
		return !TextUtils.isEmpty(token) ? (token.toLowerCase().startsWith("yd_") ? LoginOptions.AccountType.MOBILE : LoginOptions.AccountType.EMAIL)
				: LoginOptions.AccountType.UNKNOWN;
	}

	/**
	 * Persists the numeric code. A null type throws a NullPointerException.
	 */
	public void setAccountType(LoginOptions.AccountType type) {
		put(KEY_ACCOUNT_TYPE, "" + type.code);
	}

	/**
	 * Logs the app id with the key masked, then stores both values.
	 */
	public void setAppIdAndKey(final String id, final String key) {

		final ErrorReport report = new ErrorReport(this);
		report.tag = "setAppIdAndKey";
		report.addField("appId", id).addField("key", key == null ? null : "***").log(null);

		setAppIdAndKeyInner(id, key);
	}

	/**
	 * Unlike put, a null encryption result does not stop the method. putInMap skips the null, but
	 * the preference write still goes ahead with both array entries in one apply.
	 */
	public void setAppIdAndKeyInner(final String id, final String key) {
		String idFullKey = convertToProductKey(KEY_APP_ID);
		String keyFullKey = convertToProductKey(KEY_KEY);

		String encryptedId = encryptValue(idFullKey, id);
		String encryptedKey = encryptValue(keyFullKey, key);
		putInMap(idFullKey, encryptedId);
		putInMap(keyFullKey, encryptedKey);

		putInSp(new String[] { idFullKey, keyFullKey }, new String[] {
				encryptedId, encryptedKey });
	}

	public void setToken(String token) {
		put(KEY_TOKEN, token);
	}

	public void setUserName(String userName) {
		put(KEY_USER_NAME, userName);
	}

	public void setFlagPass(String flagpass) {
		put(KEY_FLAG_PASS, flagpass);
	}

	public String getFlagPass() {
		return get(KEY_FLAG_PASS);
	}

	public void setSSN(String SSN) {
		put(KEY_SSN, SSN);
	}

	public String getSSN() {
		return get(KEY_SSN);
	}

	/**
	 * A null mobile is ignored, so the stored number stays.
	 */
	public void setMobile(String mobile) {
		if (mobile == null)
			return;
		put(KEY_MOBILE, mobile);
	}

	public String getMobile() {
		return get(KEY_MOBILE);
	}

	public String getAppId() {
		return get(KEY_APP_ID);
	}

	/**
	 * set method block start *
	 */
	public void setImei(String imei) {
		put(KEY_IMEI, imei);
	}

	public void setSimOperatorName(String simOperatorName) {
		// Memory only and without a prefix, so a new instance looks the value up again. A null
		// value is dropped.
		putInMap(KEY_SIM_OPERATOR_NAME, simOperatorName);
	}

	public void setMacAddress(String mac) {
		put(KEY_MAC_ADDRESS, mac);
	}

	public void setAndroidId(String id) {
		put(KEY_ANDROID_ID, id);
	}

	public void setDeviceId(String id) {
		put(KEY_DEVICE_ID, id);
	}

	public String getDeviceId() {
		return get(KEY_DEVICE_ID);
	}

	/** set method block end **/

	/**
	 * auto build
	 */
	public String getImei(Context context) {
		// An empty or missing value triggers a Devices lookup. Its result is stored through put,
		// prefixed and encrypted, for the next call.
		String ret = get(KEY_IMEI);
		if (TextUtils.isEmpty(ret)) {
			ret = Devices.getIMEI(context);
			setImei(ret);
		}
		return ret;
	}

	public String getSimOperatorName(Context context) {
		// Read from memory only, so the value lasts for this instance's lifetime.
		String ret = getFromMap(KEY_SIM_OPERATOR_NAME);// from memory
		if (TextUtils.isEmpty(ret)) {
			ret = Devices.getSimOperatorName(context);
			setSimOperatorName(ret);
		}
		return ret;
	}

	public String getMacAddress(Context context) {
		String ret = get(KEY_MAC_ADDRESS);
		if (TextUtils.isEmpty(ret)) {
			ret = Devices.getMacAddr(context);
			setMacAddress(ret);
		}
		return ret;
	}

	public String getAndroidId(Context context) {
		String ret = get(KEY_ANDROID_ID);
		if (TextUtils.isEmpty(ret)) {
			ret = Devices.getAndroidId(context);
			setAndroidId(ret);
		}
		return ret;
	}

	public String getIpAddress(Context context) {// from memory
		// Only null triggers a lookup. A null result is not cached by putInMap, so the next call
		// tries again.
		String ret = getFromMap(KEY_IP_ADDRESS);
		if (null == ret) {
			ret = Devices.getIpAddress(context);
			putInMap(KEY_IP_ADDRESS, ret);
		}
		return Commons.stringNotNull(ret);
	}

	public String getResolution(Context context) {
		// Only null triggers a lookup, so a stored empty string is kept. The resolution key is not
		// in ENCRYPT_KEYS and is stored as given.
		String ret = get(KEY_RESOLUTION);
		if (null == ret) {
			ret = Devices.getResolution(context);
			put(KEY_RESOLUTION, ret);
		}
		return Commons.stringNotNull(ret);
	}

	public String getUniqueId(Context context) {
		// Devices receives this config. The result is stored encrypted because "unique_id" is in
		// ENCRYPT_KEYS.
		String ret = get(KEY_UNIQUE_ID);
		if (null == ret) {
			ret = Devices.getUniqueId(context,this);
			put(KEY_UNIQUE_ID, ret);
		}
		return Commons.stringNotNull(ret);
	}

	public String getToken() {
		return get(KEY_TOKEN);
	}

	public String getURSServerPublicKey() {
		return getFromMap(KEY_URS_SERVER_PUBLIC_KEY);
	}

	public String getUrsSM4SecretKey() {
		return getFromMap(KEY_URS_SM4_SECRET_KEY);
	}

	/**
	 * Throws on null or empty. The value stays in memory only and is never persisted.
	 */
	private void setURSServerPublicKey(String ursServerPublicKey) {
		if (TextUtils.isEmpty(ursServerPublicKey)) {
			throw new RuntimeException("urs server public key is empty!!!");
		}
		putInMap(KEY_URS_SERVER_PUBLIC_KEY, ursServerPublicKey);
	}

	public void setUrsSM4SecretKey(String ursSM4SecretKey) {
		putInMap(KEY_URS_SM4_SECRET_KEY, ursSM4SecretKey);
	}


	public String getURSClientPrivateKey() {
		return getFromMap(KEY_URS_CLIENT_PRIVATE_KEY);
	}

	private void setURSClientPrivateKey(String ursClientPrivateKey) {
		if (TextUtils.isEmpty(ursClientPrivateKey)) {
			throw new RuntimeException("urs client private key is empty!!!");
		}
		putInMap(KEY_URS_CLIENT_PRIVATE_KEY, ursClientPrivateKey);
	}

	private void setProduct(String product) {
		if (TextUtils.isEmpty(product)) {
			throw new RuntimeException("urs product is empty!!!");
		}
		putInMap(KEY_PRODUCT, product);
	}

	/**
	 * These static switches are process-wide and shared by every NEConfig instance.
	 */
	public static void setUseHTTPS(boolean useHTTPS) {
		NEConfig.useHTTPS = useHTTPS;
	}

	public static boolean isUseHTTPS() {
		return NEConfig.useHTTPS;
	}

	public static void setHost(String currentHost) {
		NEConfig.currentHost = currentHost;
	}

	public static String getCurrentHost() {
		return NEConfig.currentHost;
	}

	public static void setUseIpv6(boolean useIpv6) {
		NEConfig.useIpv6 = useIpv6;
	}

	public static boolean isUseIpv6() {
		return NEConfig.useIpv6;
	}

	/**
	 * 清除所有的登录数据，不是安全登录信息
	 */
	public void clearLoginData() {
		// Removes the prefixed entries from both preferences and sMap. The app id, the key, the
		// init way and the account type are kept.
		remove(getConfigSharedPreferences(), KEY_APPSID, KEY_TOKEN, KEY_MOBILE,
				KEY_FLAG_PASS, KEY_USER_NAME, KEY_SSN);
	}

	public String getP_uniqueID() {
		return p_uniqueID;
	}

	public void setP_uniqueID(String p_uniqueID) {
		this.p_uniqueID = p_uniqueID;
	}

	/**
	 * Plain field kept only on this instance, with no storage or encryption.
	 */
	public String p_uniqueID;


	public String getP_uniqueID_cf() {
		return p_uniqueID_cf;
	}

	public void setP_uniqueID_cf(String p_uniqueID_cf) {
		this.p_uniqueID_cf = p_uniqueID_cf;
	}

	public String p_uniqueID_cf;

	/**
	 * Each non-empty bare entry is read through get with isFormatKey false, which still decrypts
	 * keys that match ENCRYPT_KEYS. It is then rewritten with the prefix through put and deleted
	 * in its bare form. For example, "token" becomes "game_token". The "1" marker is stored only
	 * when at least one entry moved, so encrptSPData does not rewrite them again.
	 */
	private void loadOld(String... keys) {
		boolean needFlagged = false;
		for (String key : keys) {
			String value = get(key, false);
			if (!TextUtils.isEmpty(value)) {
				put(key, value);
				remove(getConfigSharedPreferences(), false, key);
				needFlagged = true;
			}
		}

		if (needFlagged) {
			put(KEY_Encrpt, "1");
		}
	}

	/**
	 *
	 * Try to get old version data, and remove them.
	 *
	 */
	public void loadOld() {
		loadOld(KEY_APP_ID, KEY_KEY, KEY_APPSID, KEY_TOKEN, KEY_MOBILE,
				KEY_FLAG_PASS, KEY_USER_NAME, KEY_SSN);
		loadOldAccountType();
		loadOldInitWay();
	}

	/**
	 * Goes through setAccountType, so the stored text is parsed and mapped by AccountType.from
	 * before it is stored again with the prefix.
	 */
	private void loadOldAccountType() {
		String t = get(KEY_ACCOUNT_TYPE, false);
		if (!TextUtils.isEmpty(t)) {
			setAccountType(LoginOptions.AccountType.from(Commons.asInt(t, 0)));
			remove(getConfigSharedPreferences(), false, KEY_ACCOUNT_TYPE);
		}
	}

	/**
	 * Copies a non-zero bare init way to the prefixed key. The bare entry stays here, and
	 * removeOld deletes it.
	 */
	private void loadOldInitWay() {
		int initWay = Commons.asInt(get(KEY_INIT_WAY, false), 0);
		if (0 != initWay) {
			put(KEY_INIT_WAY, "" + initWay);
		}
	}

	/**
	 * Kept for compatibility with old versions.
	 */
	@Deprecated
	public boolean needMobInit() {
		// Tests only for null, so an empty stored id or key counts as present here, while
		// checkIfInit treats it as missing.
		return get(NEConfig.KEY_APP_ID) == null || get(NEConfig.KEY_KEY) == null;
	}
}
