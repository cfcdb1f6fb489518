/*
 * Static helpers for the SDK's pages. They build and copy JSON objects, add query parameters to
 * urls, read resource strings through the page on top, group amounts by thousands, put fragments
 * and a loading dialog on an activity, and answer device questions about views, the keyboard, scan
 * urls and fingerprints. jsonPutAll and initRiskInfo both write through jsonPut, so a failed put
 * goes to ExceptionUtil instead of being thrown. showLoading and dismissLoading find the same
 * dialog by the tag they are given. initRiskInfo writes the static BaseData fields, and finishPay
 * clears BaseData through resetCacheData.
 */
package com.netease.epay.sdk.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.mobsecurity.interfacejni.SecruityInfo;

import java.text.DecimalFormat;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers shared by the SDK's pages and requests.
 */
public class LogicUtil {

    /**
     * Puts value under key; a null object or key is ignored, and so is a value JSON can't hold.
     */
    public static void jsonPut(JSONObject json, String key, Object value) {
        // The value may be null: org.json's put with a null value removes the key instead of
        // storing it.
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // A value JSON can't hold, such as a NaN or infinite double, ends here and the caller
            // goes on with the key unset.
            ExceptionUtil.handleException(e, "EP0301");
        }
    }

    /**
     * Copies each top-level entry of source into target through jsonPut; a key already in target
     * takes source's value, and a null argument changes nothing.
     */
    public static void jsonPutAll(JSONObject target, JSONObject source) {
        if (target == null || source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            jsonPut(target, key, source.opt(key));
        }
    }

    /**
     * Gives a deep copy by writing source to text and parsing it again, so nested objects don't
     * share with source; a null source gives null, but a failed parse gives an empty object.
     */
    public static JSONObject cloneJsonObject(JSONObject source) {
        if (source == null) {
            return null;
        }
        try {
            return new JSONObject(source.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Adds key=value to the url's query; an empty url or key leaves the url as it is.
     */
    public static String addUrlParam(String url, String key, String value) {
        // A null url comes back as null.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }

    /**
     * A string of the app's resources, read through the SDK page on top.
     */
    public static String getStringByRes(int resId, Object... args) {
        // Returns "" when FrameworkActivityManager reports no current activity.
        Activity activity = FrameworkActivityManager.getInstance().currentActivity();
        if (activity == null) {
            return "";
        }
        // With no args, the plain getString is used, so a string that contains % is not passed
        // through format.
        return args.length == 0 ? activity.getString(resId) : activity.getString(resId, args);
    }

    /**
     * Groups the digits of an amount by thousands: "1234567" gives "1,234,567".
     */
    public static String getSplitNum(String num) {
        if (TextUtils.isEmpty(num)) {
            return num;
        }
        try {
            // Only whole numbers within long range parse, so "12.50", "1e3" and overlong digit
            // strings come back unchanged, while "-1234" gives "-1,234". The separator follows the
            // default locale's grouping symbol.
            return new DecimalFormat("#,###").format(Long.parseLong(num));
        } catch (NumberFormatException e) {
            return num;
        }
    }

    /**
     * Uses the fragment's simple class name as its tag, and makes a dialog fragment cancelable
     * with a normal commit.
     */
    public static void showFragmentInActivity(Fragment fragment, FragmentActivity activity) {
        showFragmentWithConfig(fragment, fragment.getClass().getSimpleName(), activity, true, false);
    }

    /**
     * Shows a dialog fragment as a dialog, any other fragment as the activity's content.
     *
     * @param cancelable whether back dismisses a dialog fragment
     * @param allowStateLoss commit even after the activity saved its state
     */
    public static void showFragmentWithConfig(Fragment fragment, String tag, FragmentActivity activity, boolean cancelable, boolean allowStateLoss) {
        // A finishing activity gets nothing, so a late call after the page closes is dropped
        // quietly.
        if (fragment == null || activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // Cancelable has to be set before the show or commit below.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).setCancelable(cancelable);
        }
        if (fragment instanceof DialogFragment) {
            if (allowStateLoss) {
                // Added with no container, so the DialogFragment puts up its own window; show()
                // commits normally and throws IllegalStateException once the activity has saved
                // its state.
                fm.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
            } else {
                ((DialogFragment) fragment).show(fm, tag);
            }
        } else if (allowStateLoss) {
            // Replace removes whatever fragment sits in the content view, and because nothing goes
            // on the back stack, back does not bring the old fragment back.
            fm.beginTransaction().replace(android.R.id.content, fragment, tag).commitAllowingStateLoss();
        } else {
            fm.beginTransaction().replace(android.R.id.content, fragment, tag).commit();
        }
    }

    public static void showLoading(String tag, FragmentActivity activity) {
        showLoading(null, tag, activity);
    }

    /**
     * A tag that is already in the fragment manager means a loading dialog is up, so calling again
     * with the same tag shows only one.
     */
    public static void showLoading(String msg, String tag, FragmentActivity activity) {
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }
        LoadingFragment fragment = new LoadingFragment();
        Bundle args = new Bundle();
        // A null msg is stored as well; LoadingFragment then shows its default text.
        args.putString("msg", msg);
        fragment.setArguments(args);
        // Not cancelable: back does nothing, and only dismissLoading with the same tag takes the
        // dialog down.
        fragment.setCancelable(false);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, tag).commitAllowingStateLoss();
    }

    public static void dismissLoading(String tag, FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        // No fragment under the tag, or one that is not a dialog, makes this a no-op.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * The loading dialog that showLoading puts up.
     */
    public static class LoadingFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            // The arguments are null when the fragment was created without showLoading.
            String msg = getArguments() == null ? null : getArguments().getString("msg");
            dialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
            return dialog;
        }
    }

    public static Activity getActivityFromView(View view) {
        Context context = view == null ? null : view.getContext();
        // Unwraps ContextWrapper layers, for example a ContextThemeWrapper given to an inflater,
        // until it reaches an Activity. The walk stops at the first context that is not a wrapper,
        // and then returns null; a null view also gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void showSoftInput(View view) {
        // The view must be non-null, and it takes focus first so the keyboard attaches to it.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * A scan-to-pay link is an http(s) url with a "qr" path.
     */
    public static boolean isScanPay(String qrUrl) {
        if (TextUtils.isEmpty(qrUrl)) {
            return false;
        }
        Uri uri = Uri.parse(qrUrl);
        String path = uri.getPath();
        return ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))
                && path != null && path.contains("qr");
    }

    /**
     * Whether the device has a fingerprint sensor with a finger enrolled.
     */
    public static boolean isSupportFingerPrint(Context context) {
        // FingerprintManager only exists from API 23 (M), so older devices return false before it
        // is touched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context == null) {
            return false;
        }
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        // Hardware alone is not enough; at least one enrolled finger is also required.
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    /**
     * Reads the device's risk info and id into BaseData.
     */
    public static void initRiskInfo(SecruityInfo secruityInfo, Context context) {
        if (context == null) {
            return;
        }
        // When no SecruityInfo is passed, one is made on the application context so it does not
        // hold the page.
        SecruityInfo info = secruityInfo == null ? new SecruityInfo(context.getApplicationContext()) : secruityInfo;
        // deviceId is set before riskInfo is built, so both carry the same id.
        BaseData.deviceId = info.getUUID(101);
        JSONObject riskInfo = new JSONObject();
        jsonPut(riskInfo, "deviceId", BaseData.deviceId);
        jsonPut(riskInfo, "model", Build.MODEL);
        jsonPut(riskInfo, "osVersion", Build.VERSION.RELEASE);
        // The whole object is replaced at once, so readers never see riskInfo half filled.
        BaseData.riskInfo = riskInfo;
    }

    /**
     * Drops what an earlier business left in BaseData.
     */
    public static void resetCacheData() {
        BaseData.reset();
    }

    /**
     * Ends a pay business: its cached data goes.
     */
    public static void finishPay() {
        // Nothing else happens here: ending a pay business only clears BaseData.
        resetCacheData();
    }
}
