/*
 * Serves colors, color state lists, drawables and strings either from the app's own resources or
 * from an external skin package. loadSkin resets state, reads the package name, and builds a
 * Resources over the package file through a reflective AssetManager.addAssetPath call. It then
 * reads a raw config that must list skinPath as a version and may map local resource names to
 * renamed ones. Only when that config check passes is useDefault cleared. Each getter looks up the
 * local entry name in the skin package, after mapping, and falls back to the app's resource
 * whenever the skin has no match.
 */
package garvibex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.yxskin.res.ResConfigModel;
import com.netease.yanxuan.yxskin.res.SpecialUnit;
import com.netease.yanxuan.yxskin.res.VersionDescModel;
import app.util3.CollectionUtils;
import app.cache.StreamUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 皮肤加载类
 */
public class SkinLoader {

    public static final String TAG = "b";

    public Resources skinResources;
    public Context context;
    /**
     * Package name read from the skin file. getIdentifier needs it to find entries inside the skin
     * Resources.
     */
    public String skinPackageName;

    /**
     * Matched against the version entries in the skin config. Only the constructor sets it,
     * separately from the package path given to loadSkin.
     */
    public String skinPath;
    /**
     * True whenever no skin has passed loading. Every getter then reads straight from the app's
     * context.
     */
    public boolean useDefault = true;
    /**
     * Maps a local resource entry name to the name used in the skin package. It is filled from the
     * config's special units and cleared by reset.
     */
    public Map<String, String> resourceNameMap;

    public SkinLoader(Context context, String path) {
        this.context = context;
        this.skinPath = path;

        resourceNameMap = new HashMap<>();
    }

    /**
     * Returns to defaults and closes the old skin's AssetManager. Close failures are ignored
     * because the object is dropped right after.
     */
    public void reset() {
        this.useDefault = true;
        if (skinResources != null) {
            try {
                skinResources.getAssets().close();
            } catch (Exception e) {
                //忽略关闭异常
            }
            skinResources = null;
        }
        skinPackageName = null;
        resourceNameMap.clear();
    }

    public int getColor(int resId) {
        if (useDefault) {
            return ContextCompat.getColor(context, resId);
        }

        // Looks up the entry under type color. An id of 0 means the skin lacks it, so the app's
        // color is used.
        int id = getResourceId(resId, "color");
        return id == 0 ? ContextCompat.getColor(context, resId) : skinResources.getColor(id);
    }

    public ColorStateList getColorStateList(int resId) {
        if (useDefault) {
            return ContextCompat.getColorStateList(context, resId);
        }
        // The type comes from the local resource, so the entry is searched under that same type in
        // the skin.
        String resType = context.getResources().getResourceTypeName(resId);
        int id = getResourceId(resId, resType);
        return id == 0 ? ContextCompat.getColorStateList(context, resId) : skinResources.getColorStateList(id);
    }

    public Drawable getDrawable(int resId) {
        if (useDefault) {
            return ContextCompat.getDrawable(context, resId);
        }

        // Searches under drawable first and then mipmap, since an image may sit in either folder
        // of the skin package.
        String localResName = context.getResources().getResourceEntryName(resId);
        String resName = mapResourceName(localResName);
        int id = skinResources.getIdentifier(resName, "drawable", skinPackageName);
        if (id == 0) {
            id = skinResources.getIdentifier(resName, "mipmap", skinPackageName);
        }
        return id == 0 ? ContextCompat.getDrawable(context, resId) : skinResources.getDrawable(id, null);
    }

    /**
     * Returns the renamed entry when the config maps this name, otherwise the name unchanged. For
     * example, with origin icon_a mapped to icon_b, lookups for icon_a search the skin for icon_b.
     */
    public final String mapResourceName(String name) {
        if (resourceNameMap.containsKey(name)) {
            return resourceNameMap.get(name);
        }
        return name;
    }

    /**
     * Reads the archive's manifest without installing it. A null PackageInfo for an unreadable
     * file throws into the catch, which leaves the result null.
     */
    public final String getSkinPackageName(String skinFilePath) {
        String packageName = null;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo localPackageInfo = manager.getPackageArchiveInfo(skinFilePath,
                    PackageManager.GET_ACTIVITIES);
            packageName = localPackageInfo.packageName;
        } catch (Exception e) {
            Log.e(TAG, "getSkinPackageName fail:" + e.toString());
        }
        return packageName;
    }

    @Nullable
    public final Resources loadSkinResources(String skinFilePath) {
        Resources newResources = null;
        try {
            AssetManager assetManager = AssetManager.class.newInstance();
            Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
            addAssetPath.invoke(assetManager, skinFilePath);
            Resources superRes = this.context.getResources();
            newResources = new Resources(assetManager, superRes.getDisplayMetrics(), superRes.getConfiguration());
        } catch (Exception e) {
            Log.e(TAG, "getSkinResources fail:" + e.toString());
        }
        return newResources;
    }

    public String getString(int resId) {
        if (useDefault) {
            return context.getString(resId);
        }
        String resType = context.getResources().getResourceTypeName(resId);
        int id = getResourceId(resId, resType);
        return id == 0 ? context.getString(resId) : skinResources.getString(id);
    }

    /**
     * Any failure, such as an unknown local id or null skin resources, yields 0 so callers fall
     * back to the app resource.
     */
    public final int getResourceId(int originResId, String resourceType) {
        int id;
        try {
            String localName = context.getResources().getResourceEntryName(originResId);
            String resourceName = mapResourceName(localName);
            id = skinResources.getIdentifier(resourceName, resourceType, skinPackageName);
        } catch (Exception e) {
            id = 0;
        }
        return id;
    }

    /**
     * Returns true only when the package holds raw/config, the content parses, the current time
     * lies within startTime and endTime inclusive, and a versionControl entry lists skinPath. That
     * entry's special renames are then put into resourceNameMap.
     */
    public final boolean loadSkinConfig() {
        if (TextUtils.isEmpty(skinPath)) {
            return false;
        }
        int descriptioId = skinResources.getIdentifier("config", "raw", skinPackageName);
        if (descriptioId == 0) {
            Log.e(TAG, "can't get the description in skin package!");
            return false;
        }

        String content = StreamUtils.readUtf8(this.skinResources.openRawResource(descriptioId));
        if (content != null) {
            ResConfigModel model = null;
            try {
                model = JSON.parseObject(content, ResConfigModel.class);
            } catch (Exception e) {
                ;
            }
            if (model == null || CollectionUtils.isEmpty(model.versionControl)) {
                return false;
            }
            long now = System.currentTimeMillis();
            // Compared with System.currentTimeMillis, so startTime and endTime are epoch
            // milliseconds. A current time equal to endTime still passes.
            if (now < model.startTime || now > model.endTime) {
                return false;
            }
            for (VersionDescModel thisModel : model.versionControl) {
                if (thisModel == null) {
                    continue;
                }
                // The first entry whose version list contains skinPath wins, and no later entries
                // are read.
                for (String version : thisModel.version) {
                    if (TextUtils.equals(version, skinPath)) {
                        if (thisModel.special != null) {
                            for (SpecialUnit unit : thisModel.special) {
                                resourceNameMap.put(unit.origin, unit.changed);
                            }
                        }
                        return true;
                    }
                }

            }
        } else {
            Log.e(TAG, "can't read the description content!");
            return false;
        }
        return false;
    }

    /**
     * Returns whether a skin is now active. reset runs first, so a failed load leaves defaults in
     * force and the earlier skin closed.
     */
    public boolean loadSkin(String skinPackagePath) {
        if (TextUtils.isEmpty(skinPackagePath)) {
            return false;
        }
        reset();
        this.skinPackageName = getSkinPackageName(skinPackagePath);
        this.skinResources = loadSkinResources(skinPackagePath);
        if (skinPackageName == null || skinResources == null) {
            Log.e(TAG, "load skin package failed!");
            return false;
        }
        // A package that loads but fails the config check keeps the defaults.
        this.useDefault = !loadSkinConfig();
        return !this.useDefault;
    }

    public boolean isUsingDefault() {
        return this.useDefault;
    }

}
