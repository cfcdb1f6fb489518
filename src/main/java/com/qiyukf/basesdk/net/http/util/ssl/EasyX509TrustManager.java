/*
 * Provides one cached SSL socket factory whose TLS context uses an X509 trust manager that passes
 * every check to the platform's default trust manager. The constructor picks that delegate from a
 * TrustManagerFactory. getSslSocketFactory builds the context on first use, keeps it in a static
 * field, and uses the platform default factory if building fails.
 */
package com.qiyukf.basesdk.net.http.util.ssl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class EasyX509TrustManager implements X509TrustManager {

	private X509TrustManager standardTrustManager = null;
	private static javax.net.ssl.SSLSocketFactory sslSocketFactory;

	public EasyX509TrustManager(KeyStore keystore) throws NoSuchAlgorithmException, KeyStoreException {
		super();
		TrustManagerFactory factory = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null keystore makes the factory use the platform's default trust material, and
		// buildSocketFactory passes null.
		factory.init(keystore);
		TrustManager[] trustmanagers = factory.getTrustManagers();
		// Only the first X509 manager the factory returns is kept; any others are ignored.
		for (TrustManager trustManager : trustmanagers) {
			if (trustManager instanceof X509TrustManager) {
				standardTrustManager = (X509TrustManager) trustManager;
				break;
			}
		}
		if(standardTrustManager == null) {
			throw new NoSuchAlgorithmException("no trust manager found");
		}
	}

	private static SSLSocketFactory buildSocketFactory() {
		SSLContext sslContext;
		try {
			sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, new TrustManager[] { new EasyX509TrustManager(null) }, null);
			return sslContext.getSocketFactory();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static javax.net.ssl.SSLSocketFactory getSslSocketFactory() {
		if (sslSocketFactory == null) {
			sslSocketFactory = buildSocketFactory();
			if (sslSocketFactory == null) {
				sslSocketFactory = (javax.net.ssl.SSLSocketFactory) javax.net.ssl.SSLSocketFactory.getDefault();
			}
		}
		return sslSocketFactory;
	}
	
	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		standardTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		standardTrustManager.checkClientTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return standardTrustManager.getAcceptedIssuers();
	}
}
