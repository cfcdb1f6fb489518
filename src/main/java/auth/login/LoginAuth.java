/*
 * Runs a login by binding to a remote login service in one of two apps, here called gl and mkey.
 * startLogin builds the ordered intents with buildIntents, wraps them in an AuthAttempt and calls
 * bindAuthService. That method checks the target app's version, binds, and on connection calls
 * login with a callback stub. Remote results and connect-time errors are posted as messages to
 * mainHandler. The handler unbinds, clears the static state, then succeeds, cancels, or records a
 * failure and binds the next intent.
 */
package auth.login;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Pair;

import app.aidl.auth.LoginAuthService;
import app.aidl.auth.LoginAuthServiceCallback;

import com.netease.gl.authsdk.exception.AuthException;

import java.util.ArrayList;
import java.util.List;

public class LoginAuth {

	/**
	 * These static fields are shared by every login. Each bindAuthService call replaces them, and
	 * the handler sets four of them back to null after each posted message.
	 */
	public static ServiceConnection connection;
	public static Context appContext;
	public static LoginAuthService remoteService;
	public static LoginAuthServiceCallback errorCallback;
	public static Handler mainHandler;

	public static class AuthOptions {

	}

	public static ServiceConnection getConnection() {
		return connection;
	}

	public static ServiceConnection setConnection(ServiceConnection connection) {
		LoginAuth.connection = connection;
		return connection;
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static Context setAppContext(Context appContext) {
		LoginAuth.appContext = appContext;
		return appContext;
	}

	public static LoginAuthService getRemoteService() {
		return remoteService;
	}

	public static LoginAuthService setRemoteService(
			LoginAuthService remoteService) {
		LoginAuth.remoteService = remoteService;
		return remoteService;
	}

	public static LoginAuthServiceCallback getErrorCallback() {
		return errorCallback;
	}

	public static LoginAuthServiceCallback setErrorCallback(
			LoginAuthServiceCallback errorCallback) {
		LoginAuth.errorCallback = errorCallback;
		return errorCallback;
	}

	/**
	 * This makes no change itself. Because recordFailure has already advanced the attempt's index,
	 * the nested bindAuthService call targets the next intent.
	 */
	public static void retryBind(Context context, AuthAttempt attempt,
			String uri, String appId) {
		bindAuthService(context, attempt, uri, appId);
	}

	public static Handler getMainHandler() {
		return mainHandler;
	}

	/**
	 * Messages always use what 0 and carry their values under the keys "code" and "info", which
	 * handleMessage reads back. The message goes to whatever handler getMainHandler returns at the
	 * moment of the call.
	 */
	private static void postResult(int code, String info) {
		Message message = Message.obtain(getMainHandler(), 0);
		Bundle data = new Bundle();
		data.putInt("code", code);
		data.putString("info", info);
		message.setData(data);
		message.sendToTarget();
	}

	public static Intent buildIntent(String pkgName, String className, String urs,
			String pid, String uuid, String sign, AuthOptions options) {
		Intent intent = new Intent();
		String uri = buildLoginUri(urs, pid, uuid, sign);
		intent.setData(Uri.parse(uri));
		intent.setComponent(new ComponentName(pkgName, className));
		return intent;
	}

	public static String buildLoginUri(String urs, String pid, String uuid,
			String sign) {
		return "mkey://login?urs=" + urs + "&pid=" + pid + "&uuid=" + uuid
				+ "&sign=" + sign;
	}

	@SuppressLint("HandlerLeak")
	public static synchronized void bindAuthService(final Context context,
			final AuthAttempt attempt, final String uri, final String appId) {
		try {
			// A missing or outdated app records code 6 without binding, then the next intent is tried.
			if (!isServiceVersionOk(context, attempt.getCurrentIntent())) {
				String appName = getAppName(attempt.getCurrentIntent());
				attempt.recordFailure(6,
						appName + "版本太低，请先升级");
				if (!attempt.isExhausted()) {
					retryBind(context, attempt, uri, appId);
				}
				return;
			}
			// The application context is stored so the handler can later unbind through the same
			// context that did the binding.
			appContext = context.getApplicationContext();
			// The no-argument Handler binds to the calling thread's Looper. bindAuthService
			// therefore needs a thread with a Looper, and results are handled on that thread.
			mainHandler = new Handler() {
				@Override
				public final void handleMessage(Message msg) {
					synchronized (this) {
						try {
							try {
								getAppContext().unbindService(getConnection());
							} catch (Exception e) {
								e.printStackTrace();
							}
						} finally {
							// This cleanup sits in finally so the static state is cleared even
							// when unbindService throws.
							setConnection(null);
							setRemoteService(null);
							setAppContext(null);
							setErrorCallback(null);
						}
					}
					// Only onResult and failed login calls post messages, always with what 0.
					if (msg.what == 0) {
						int errCode = msg.getData().getInt("code");
						String errInfo = msg.getData().getString("info");
						// code 0 means success, code 8 means the user cancelled
						if (errCode == 0) {
							attempt.succeed();
							return;
						}
						if (errCode == 8) {
							attempt.cancel();
							return;
						}
						// Any other code counts as a failed attempt. Once the list is exhausted,
						// recordFailure has already reported to the callback, so no rebind
						// happens.
						attempt.recordFailure(errCode, errInfo);
						if (!attempt.isExhausted()) {
							retryBind(context, attempt, uri, appId);
						}
					}
				}
			};
			// onServiceConnected runs only after bindService succeeds. By then setErrorCallback
			// below has run, so login receives the stub rather than null.
			setConnection(new ServiceConnection() {
				@Override
				public final void onServiceConnected(ComponentName className,
						IBinder service) {
					setRemoteService(LoginAuthService.Stub.asInterface(service));
					try {
						// Remote and security failures are logged and reported as codes 9 and 4.
						getRemoteService().login(uri, getErrorCallback());
					} catch (RemoteException e) {
						e.printStackTrace();
						postResult(9, "未知错误");
					} catch (SecurityException e) {
						e.printStackTrace();
						postResult(4, "调用将军令服务失败,请检查权限设置");
					}
				}

				@Override
				public final void onServiceDisconnected(ComponentName className) {
				}
			});
			setErrorCallback(new LoginAuthServiceCallback.Stub() {
				@Override
				public final String getId() {
					return appId;
				}

				@Override
				public final void onResult(int code, String info) {
					// This arrives from the remote side and is handed to mainHandler, so all
					// outcome handling happens on the handler's thread.
					postResult(code, info);
				}
			});

			// A false return means no service matched or binding was refused; it is reported as
			// code 4, then the next intent is tried.
			if (!appContext.bindService(attempt.getCurrentIntent(),
					getConnection(), Context.BIND_AUTO_CREATE)) {
				attempt.recordFailure(4,
						"调用将军令服务失败,请检查权限设置");
				if (!attempt.isExhausted()) {
					retryBind(context, attempt, uri, appId);
				}
			}
		} catch (SecurityException e) {
			attempt.recordFailure(4,
					"调用将军令服务失败,请检查权限设置");
			if (!attempt.isExhausted()) {
				retryBind(context, attempt, uri, appId);
			}
		} catch (Exception e) {
			attempt.recordFailure(9, "未知错误");
		}
	}

	/**
	 * A null intent or one without a component fails the check. mkey needs versionCode 40 or more
	 * and gl needs 6500 or more; gl at 6499 fails. Any other package expects 0, so it passes even
	 * when getVersionCode returns 0 because the package is missing.
	 */
	public static boolean isServiceVersionOk(Context context, Intent intent) {
		if (intent == null || intent.getComponent() == null) {
			return false;
		}
		String pkgName = intent.getComponent().getPackageName();
		int expectVersion = 0;
		if ("com.netease.mkey".equals(pkgName)) {
			expectVersion = 40;
		} else if ("com.netease.gl".equals(pkgName)) {
			expectVersion = 6500;
		}
		if (getVersionCode(pkgName, context.getPackageManager()) < expectVersion) {
			return false;
		}
		return true;
	}

	/**
	 * isInnerCall picks the service class names, which bindAuthService needs; otherwise the
	 * activity class names are used. When only one app is installed, serviceLevel is ignored and
	 * that app's single intent is returned.
	 */
	public static List<Intent> buildIntents(Context context, String urs, String pid,
			String uuid, String sign, AuthOptions options, int serviceLevel,
			boolean isInnerCall) {
		List<Intent> intents = new ArrayList<Intent>();
		String glClass = isInnerCall ? "com.netease.mkey.auth.LoginAuthService"
				: "com.netease.mkey.auth.LoginAuthActivity";
		String mkeyClass = isInnerCall ? "com.netease.mkey.service.LoginAuthService"
				: "com.netease.mkey.activity.LoginAuthActivity";
		PackageManager pm = context.getPackageManager();
		boolean glInstalled = isPackageInstalled(
				"com.netease.gl", pm);
		boolean mkeyInstalled = isPackageInstalled(
				"com.netease.mkey", pm);

		if (!glInstalled && !mkeyInstalled) {
			throw new AuthException(5,
					"网易大神和手机将军令都没有安装");
		}
		if (glInstalled && !mkeyInstalled) {
			intents.add(
					LoginAuth.buildIntent("com.netease.gl", glClass, urs,
							pid, uuid, sign, options));
			return intents;
		}
		if (!glInstalled && mkeyInstalled) {
			intents.add(LoginAuth.buildIntent("com.netease.mkey", mkeyClass,
					urs, pid, uuid, sign, options));
			return intents;
		}
		// both apps installed: levels 1 and 3 use the gl app, 2 and 3 the mkey app,
		// level 4 falls back to the gl app
		if (3 == serviceLevel
				|| 1 == serviceLevel) {
			intents.add(LoginAuth.buildIntent("com.netease.gl", glClass,
					urs, pid, uuid, sign, options));
		}
		if (3 == serviceLevel
				|| 2 == serviceLevel) {
			intents.add(LoginAuth.buildIntent("com.netease.mkey", mkeyClass,
					urs, pid, uuid, sign, options));
		}
		if (4 == serviceLevel && intents.isEmpty()) {
			intents.add(LoginAuth.buildIntent("com.netease.gl", glClass,
					urs, pid, uuid, sign, options));
		}
		// With both apps installed, any serviceLevel other than 1 to 4 yields an empty list.
		// bindAuthService then gets a null current intent and records code 6. That moves index to
		// 1, which equals max(0, 1), so the callback is told at once.
		return intents;
	}

	/**
	 * This returns an empty string for a null intent, a missing component or an unknown package.
	 * The code 6 message then starts without an app name.
	 */
	public static String getAppName(Intent intent) {
		if (intent == null || intent.getComponent() == null) {
			return "";
		}
		String pkgName = intent.getComponent().getPackageName();
		String appName = "";
		if ("com.netease.gl".equals(pkgName)) {
			appName = "网易大神";
		} else if ("com.netease.mkey".equals(pkgName)) {
			appName = "手机将军令";
		}
		return appName;
	}

	/**
	 * A package that is not installed reports version 0 rather than throwing.
	 */
	public static int getVersionCode(String pkgName, PackageManager pm) {
		try {
			return pm.getPackageInfo(pkgName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * Installation is judged only by whether getPackageInfo finds the package; the GET_ACTIVITIES
	 * flag does not affect the result.
	 */
	public static boolean isPackageInstalled(String pkgName, PackageManager pm) {
		try {
			pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * The call always uses the service classes and no options. Setup errors go to notifyResult
	 * with throwException true, and the pid doubles as the appId returned by the callback stub's
	 * getId. When intents stays null because of an exception, nothing is bound.
	 */
	public static void startLogin(Context context, String urs,
			String pid, String uuid, String sign, int serviceLevel,
			AuthCallback callback) {
		List<Intent> intents = null;
		try {
			intents = buildIntents(context, urs, pid, uuid, sign,
					null, serviceLevel, true);
		} catch (AuthException e) {
			notifyResult(callback, e.getErrorCode(), e.getMessage(), true);
		} catch (Exception e) {
			notifyResult(callback, 9, "未知错误", true);
		}
		if (intents != null) {
			AuthAttempt attempt = new AuthAttempt(callback, intents);
			bindAuthService(context, attempt, buildLoginUri(urs, pid, uuid, sign), pid);
		}
	}

	/**
	 * This reports a failure that happened before any attempt existed. Each list holds a single
	 * entry, and the AuthResult has a null intent. The dispatch order matches
	 * AuthAttempt.recordFailure, and a plain AuthCallback or a null callback is told nothing.
	 */
	public static void notifyResult(AuthCallback callback, int errCode,
			String errInfo, boolean throwException) {
		if (null == callback) {
			return;
		}
		if (callback instanceof AuthResultListCallback) {
			List<AuthResult> results = new ArrayList<AuthResult>();
			results.add(new AuthResult(null, errCode, errInfo, throwException));
			((AuthResultListCallback) callback).onResultList(results);
		} else if (callback instanceof AuthErrorListCallback) {
			List<Pair<Integer, String>> results = new ArrayList<Pair<Integer, String>>();
			results.add(new Pair<Integer, String>(errCode, errInfo));
			((AuthErrorListCallback) callback).onErrorList(results);
		} else if (callback instanceof AuthErrorCallback) {
			((AuthErrorCallback) callback).onError(errCode, errInfo);
		}
	}
}
