/*
 * Reads app resources through one Resources instance taken lazily from the application context.
 * Most getters come in pairs, where the plain name delegates to a numbered variant that calls
 * Resources. loadDrawableAsync uses a thread-safe set of drawable ids already loaded once to
 * choose between loading on the caller's thread and loading on a background executor with delivery
 * on the main thread. The remaining helpers build resource URI strings and convert between dp and
 * pixels using the display density.
 */
package app.util;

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

import app.context.AppContextHolder;
import app.task.BackgroundExecutor;
import callback.ResultCallback;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 资源加载工具类
 */
public class ResourceUtil {

    public static Resources resources = null;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Set<Integer> loadedDrawableIds = Collections.synchronizedSet(new HashSet<Integer>());

    public static Resources getResources3() {
        // Cached on first use; AppContextHolder must already hold a context at that point.
        if (resources == null) {
            resources = AppContextHolder.getContext().getResources();
        }
        return resources;
    }

    public static String getString2(@StringRes int resId) {
        return getResources3().getString(resId);
    }

    public static String getString(@StringRes int resId) {
        return getString2(resId);
    }

    public static String getFormattedString(@StringRes int stringId, Object... paramStrings) {
        // Formats with String.format in the default locale, so a resource "%1$s items" with "3"
        // gives "3 items".
        return String.format(getString2(stringId), paramStrings);
    }

    public static String[] getStringArray2(@ArrayRes int resId) {
        return getResources3().getStringArray(resId);
    }

    @ColorInt
    public static int getColor2(@ColorRes int resId) {
        return getResources3().getColor(resId);
    }

    public static int getColor(@ColorRes int resId) {
        return getColor2(resId);
    }

    public static ColorStateList getColorStateList2(@ColorRes int resId) {
        return getResources3().getColorStateList(resId);
    }

    public static ColorStateList getColorStateList(@ColorRes int resId) {
        return getColorStateList2(resId);
    }


    public static Drawable getDrawable2(@DrawableRes int resId) {
        return getResources3().getDrawable(resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return getDrawable2(resId);
    }

    public static void loadDrawableAsync(@DrawableRes int resId, final ResultCallback<Drawable> callback) {
        // A hit means the id was loaded before, so the drawable is fetched again synchronously and
        // the callback runs on the calling thread before this method returns.
        if (loadedDrawableIds.contains(resId)) {
            if (callback != null) {
                callback.onResult(getResources3().getDrawable(resId));
            }
        } else {
            // On a miss, the drawable loads on the background executor and is delivered on the
            // main thread. Both paths skip a null callback.
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    final Drawable drawable = getResources3().getDrawable(resId);
                    // The id is recorded only after a background load, so two misses for the same
                    // id that arrive before this line both load it.
                    getLoadedDrawableIds().add(resId);
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(drawable);
                            }
                        }
                    });
                }
            });
        }
    }

    public static Set getLoadedDrawableIds() {
        return loadedDrawableIds;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static String getRawResUri(@RawRes int rawId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + AppContextHolder.getContext().getPackageName() + "/" + rawId;
    }

    public static String getIdentifierUri(String name, String type) {
        int resId = getResources3().getIdentifier(name, type, AppContextHolder.getContext().getPackageName());
        return toResUri(resId);
    }

    public static String toResUri(int resId) {
        return "res:///" + resId;
    }

    public static Bitmap getBitmap(@DrawableRes int resId) {
        // BitmapFactory returns null when the resource cannot be decoded as a bitmap, for example
        // an XML drawable.
        return BitmapFactory.decodeResource(getResources3(), resId);
    }

    public static float getDimension2(@DimenRes int resId) {
        return getResources3().getDimension(resId);
    }

    public static float getDimension(@DimenRes int resId) {
        return getDimension2(resId);
    }


    public static int getDimensionPixelSize2(@DimenRes int resId) {
        return getResources3().getDimensionPixelSize(resId);
    }

    public static int getDimensionPixelSize(@DimenRes int resId) {
        return getDimensionPixelSize2(resId);
    }

    public static float getDimensionDp(@DimenRes int resId) {
        // Divides the pixel dimension by density, so 30 px at density 3.0 gives 10 dp.
        return getDimension2(resId) / getResources3().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, giving 28. Negative results are truncated toward zero after the
        // shift.
        return (int) (getResources3().getDisplayMetrics().density * dp + 0.5f);
    }

}
