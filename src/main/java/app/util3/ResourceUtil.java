/*
 * Static access to the app's Resources, fetched lazily from AppContext on first use and cached in
 * a field. Most methods are thin wrappers or aliases of a base getter on that cached object, so
 * each alias returns the same result as its target. The first time an id is requested,
 * getDrawableAsync loads the drawable on BackgroundExecutor and delivers it on the main thread. It
 * remembers the id so later requests load it synchronously. Two helpers build URI strings from
 * resource ids.
 */
package app.util3;

import android.content.ContentResolver;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.netease.yanxuan.application.AppContext;
import app.task.BackgroundExecutor;
import app.ui.callback.ResultCallback;

/**
 * 用于解析外部资源和内部资源(如图片)
 *
 */
public class ResourceUtil {

    public static Resources resources;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A synchronized set, because ids are added on the background executor and read on the calling
     * thread.
     */
    public static Set< Integer > loadedDrawableIds = Collections.synchronizedSet(new HashSet<Integer>());

    public static Set<Integer> getLoadedDrawableIds() {
        return loadedDrawableIds;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Bitmap loadBitmap(@DrawableRes int id) {
        return BitmapFactory.decodeResource(getResources2(), id);
    }

    @ColorInt
    public static int getColor3(@ColorRes int resId) {
        return getResources2().getColor(resId);
    }

    public static int getColor(@ColorRes int resId) {
        return getColor3(resId);
    }

    public static ColorStateList getColorStateList2(@ColorRes int resId) {
        return getResources2().getColorStateList(resId);
    }

    /**
     * Returns the raw float pixel value. The getDimensionPixelSize variants round to an int, which
     * Android keeps at least 1 for a nonzero size.
     */
    public static float getDimension3(@DimenRes int resId) {
        return getResources2().getDimension(resId);
    }

    public static float getDimension(@DimenRes int resId) {
        return getDimension3(resId);
    }

    public static int getDimensionPixelSize2(@DimenRes int resId) {
        return getResources2().getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelSize(@DimenRes int resId) {
        return getDimensionPixelSize2(resId);
    }

    public static Drawable getDrawable2(@DrawableRes int resId) {
        return getResources2().getDrawable(resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return getDrawable2(resId);
    }

    public static void getDrawableAsync(@DrawableRes final int resId, final ResultCallback<Drawable> resultCallback) {
        // For an id already loaded, the drawable is fetched on the calling thread and the callback
        // runs before this method returns, not through the main handler.
        if (loadedDrawableIds.contains(resId)) {
            if (resultCallback != null) {
                resultCallback.onResult(getResources2().getDrawable(resId));
            }
            return;
        }
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The drawable is fetched even when the callback is null. The id is marked only
                // after getDrawable returns without throwing.
                final Drawable drawable = getResources2().getDrawable(resId);
                loadedDrawableIds.add(resId);
                // The callback is posted to the main looper, so on this path it runs on the UI
                // thread after this method has returned.
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ResultCallback<Drawable> callbackCopy = resultCallback;
                        if (callbackCopy != null) {
                            callbackCopy.onResult(drawable);
                        }
                    }
                });
            }
        });
    }

    public static String buildResUri(int resId) {
        return "res:///" + resId;
    }

    public static String buildRawResUri(@RawRes int resId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
            AppContext.getPackageName() + "/" + resId;
    }

    public static Resources getResources2() {
        // Cached after the first call, so AppContext must have a context by then.
        if (resources == null) {
            resources = AppContext.getContext().getResources();
        }
        return resources;
    }

    public static String getString3(@StringRes int resId) {
        return getResources2().getString(resId);
    }

    public static String getString(@StringRes int resId) {
        return getString3(resId);
    }

    public static String[] getStringArray2(@ArrayRes int id) {
        return getResources2().getStringArray(id);
    }

    public static String getFormattedString(@StringRes int resId, Object... formatArgs) {
        String format = getString3(resId);
        // String.format uses the default locale. The arguments must match the resource's
        // placeholders, or a format exception is thrown.
        return String.format(format, formatArgs);
    }

    // The names the pages call for the same look-ups.

    public static int getDimenPx(@DimenRes int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getDimenPixelSize(@DimenRes int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getDimen(@DimenRes int resId) {
        return getDimensionPixelSize(resId);
    }

    public static String formatString(@StringRes int resId, Object... formatArgs) {
        return getFormattedString(resId, formatArgs);
    }

    public static String format(@StringRes int resId, Object... formatArgs) {
        return getFormattedString(resId, formatArgs);
    }

    public static void loadDrawable(@DrawableRes int resId, ResultCallback<Drawable> resultCallback) {
        getDrawableAsync(resId, resultCallback);
    }
}
