/*
 * Static device and app queries for Android: navigation bar presence and height, version name and
 * code, memory, CPU cores, screen size, OS version, camera flash and Flyme detection. It also
 * keeps a network-corrected clock. Core count, total memory and the Flyme flag are computed on
 * first use and cached in static fields without locking. syncTime stores the gap between a
 * server's HTTP Date header and the device clock in ntpOffset, and getCurrentTimeMillis adds it
 * back.
 */
package util.clock;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import app.context.AppContextProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Pattern;

public class SystemUtil2 {

	/**
	 * 0 means not yet computed.
	 */
	public static int cpuCoreCount = 0;
	/**
	 * 0 means not yet computed; -1 means /proc/meminfo could not be read, and that value stays
	 * cached.
	 */
	public static long totalMemory = 0;
	@Nullable
	public static Boolean flyme;
	/**
	 * Milliseconds added to the device clock; stays 0 until a syncTime succeeds.
	 */
	public static long ntpOffset = 0;

	public static boolean hasNavigationBar(Context context) {
		boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
		boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
		// With neither a permanent menu key nor a back key, navigation must be on screen.
		if (!hasMenuKey && !hasBackKey) {
			return true;
		}
		Resources resources = context.getResources();
		if (resources != null) {
			// Otherwise fall back to the framework's config_showNavigationBar flag; a missing
			// resource gives false.
			int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
			return identifier > 0 && resources.getBoolean(identifier);
		}
		return false;
	}

	@Nullable
	public static String getAppVersionName() {
		Context context = AppContextProvider.getAppContext();
		return getVersionName(context, context.getPackageName());
	}

	@Nullable
	public static String getVersionName(Context context, String packageName) {
		if (TextUtils.isEmpty(packageName)) {
			return null;
		}
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (Exception e) {
			return null;
		}
	}

	public static int getAppVersionCode() {
		Context context = AppContextProvider.getAppContext();
		return getVersionCode(context, context.getPackageName());
	}

	public static int getVersionCode(Context context, String packageName) {
		if (TextUtils.isEmpty(packageName)) {
			return 0;
		}
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static long getAvailMemory(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memoryInfo);
		// availMem is in bytes, so this returns kilobytes, e.g. 2147483648 bytes gives 2097152.
		return memoryInfo.availMem / 1024;
	}

	public static int getNavigationBarHeight(Context context) {
		Resources resources = context.getResources();
		int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		if (identifier > 0) {
			return resources.getDimensionPixelSize(identifier);
		}
		return 0;
	}

	public static long getNetworkTime() {
		URLConnection uc = null;
		try {
			URL url = new URL("http://www.baidu.com");
			uc = url.openConnection();
			uc.connect();
			// getDate reads the Date header as epoch milliseconds, or 0 when it is absent, and
			// syncTime treats 0 as failure.
			return uc.getDate();
		} catch (Exception e) {
			Log.e("time", "getBeijingTime error:" + e.toString());

			// Any network error also returns the 0 failure value.
			return 0;
		} finally {
			if (uc instanceof HttpURLConnection) {
				((HttpURLConnection) uc).disconnect();
			}
		}
	}

	public static int getCpuCoreCount() {
		if (cpuCoreCount == 0) {
			try {
				FileFilter cpuFilter = new FileFilter() {
					@Override
					public boolean accept(File fileName) {
						// Pattern.matches needs the whole name to match, so only cpu0 through cpu9
						// count and entries such as cpufreq are excluded.
						if (Pattern.matches("cpu[0-9]", fileName.getName())) {
							return true;
						}
						return false;
					}
				};
				cpuCoreCount = new File("/sys/devices/system/cpu/").listFiles(cpuFilter).length;
			} catch (Exception e) {
				Log.e("SystemUtil", "getNumCores exception", e);
				// On failure, e.g. a null listFiles result, one core is assumed and cached.
				cpuCoreCount = 1;
			}
		}
		return cpuCoreCount;
	}

	public static int getScreenHeight(Context context) {
		return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
	}

	public static int getScreenWidth(Context context) {
		return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
	}

	public static long getTotalMemory() {
		if (totalMemory == 0) {
			long longValue = -1;
			BufferedReader localBufferedReader = null;
			FileReader localFileReader = null;
			try {
				localFileReader = new FileReader("/proc/meminfo");
				localBufferedReader = new BufferedReader(localFileReader, 8192);
				// The first line of /proc/meminfo is MemTotal in kB; splitting on whitespace puts
				// the number at index 1, e.g. "MemTotal: 3891234 kB" gives 3891234.
				String line = localBufferedReader.readLine();
				if (line != null) {
					String[] parts = line.split("\\s+");
					longValue = Integer.valueOf(parts[1]).intValue();
				}
				localBufferedReader.close();
			} catch (IOException e) {
				Log.e("SystemUtil", "getTotalMemory exception = ",e );
			} finally {
				try {
					if (localFileReader != null) {
						localFileReader.close();
					}
				} catch (IOException e) {
					Log.e("SystemUtil", "close localFileReader exception = ",e );
				}
			}
			// Whatever was read, including -1 after an IOException, is cached, so the file is read
			// at most once.
			totalMemory = longValue;
		}
		return totalMemory;
	}

	public static boolean isFlyme() {
		if (flyme == null) {
			// Checked once against the lowercased Build.DISPLAY build string and then cached.
			flyme = Build.DISPLAY.toLowerCase().contains("flyme");
		}
		return flyme;
	}

	public static final void syncTime() {
		long networkTime = getNetworkTime();
		if (networkTime != 0) {
			// The offset is server time minus local time, e.g. a server time of 1000500 and a
			// local time of 1000000 give +500 ms. A failed fetch keeps the previous offset.
			ntpOffset = networkTime - System.currentTimeMillis();
		}
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static final long getCurrentTimeMillis() {
		// Equals the device clock until a sync succeeds.
		return System.currentTimeMillis() + ntpOffset;
	}

	public static boolean hasFlashlight() {
		return AppContextProvider.getAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}

}
