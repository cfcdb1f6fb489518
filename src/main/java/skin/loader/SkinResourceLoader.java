/*
 * Resolves colors, color state lists, drawables and strings either from the app's own resources or
 * from a separately loaded skin package. loadSkin resets the state, reads the package name from
 * the archive and builds a Resources object over an AssetManager pointed at the file. loadConfig
 * then reads a raw "config" JSON inside the package. Only if that config parses, is inside its
 * time window and lists the skin path as a version does the loader stop using host resources. Each
 * getter turns a host id into its entry name, applies any rename from the config, looks that name
 * up in the skin package and falls back to the host resource when the lookup gives 0.
 */
package skin.loader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.logging.LogFacade;
import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.yxskin.res.ResConfigModel;
import com.netease.yanxuan.yxskin.res.SpecialUnit;
import com.netease.yanxuan.yxskin.res.VersionDescModel;
import util.collection.CollectionUtils2;
import app.text2.StringUtils2;

import java.util.HashMap;
import java.util.Map;

public class SkinResourceLoader {
    public static final String logTag = "b";
    public Context context;
    /**
     * Starts true, so every getter returns host values until a skin config is accepted.
     */
    public boolean useHostResources = true;
    public String skinPath;
    public String skinPackageName;
    public Resources skinResources;
    /**
     * Maps origin names to changed names, filled by loadConfig from the matched version's special
     * units and cleared on reset.
     */
    public Map<String, String> resourceNameMap;

    public SkinResourceLoader(Context context, String skinPath) {
        this.context = context;
        this.skinPath = skinPath;
        resourceNameMap = new HashMap<>();
    }

    public void reset() {
        useHostResources = true;
        // Address close skin assetManager in time !!!
        if (skinResources != null) {
            try {
                skinResources.getAssets().close();
            } catch (Exception ignored) {
            }
            skinResources = null;
        }

        skinPackageName = null;
        resourceNameMap.clear();
    }

    public int getColor(int resOriId) {
        if (useHostResources) {
            return ContextCompat.getColor(context, resOriId);
        }
        int targetId = getSkinResourceId(resOriId, "color");
        // For example, a host color whose name has no entry in the skin gives id 0 and falls back
        // to the host color.
        return targetId == 0 ? ContextCompat.getColor(context, resOriId) : skinResources.getColor(targetId);
    }

    public ColorStateList getColorStateList(int resOriId) {
        if (useHostResources) {
            return ContextCompat.getColorStateList(context, resOriId);
        }

        // The lookup type is the host resource's own type name, so a state list defined as color
        // or drawable is searched under that same type in the skin.
        int targetId = getSkinResourceId(resOriId, context.getResources().getResourceTypeName(resOriId));
        return targetId == 0 ? ContextCompat.getColorStateList(context, resOriId) : skinResources.getColorStateList(targetId);
    }

    @SuppressWarnings("deprecation")
    public Drawable getDrawable(int resOriId) {
        if (useHostResources) {
            return ContextCompat.getDrawable(context, resOriId);
        }

        int targetId = 0;
        // Drawables are looked up under "drawable" first and then "mipmap", whatever the host type
        // is, so a host mipmap can be replaced by a skin drawable with the same name.
        String resName = mapResourceName(context.getResources().getResourceEntryName(resOriId));

        // get drawable resource
        targetId = skinResources.getIdentifier(resName, "drawable", skinPackageName);

        // get mipmap resource
        if (targetId == 0) {
            targetId = skinResources.getIdentifier(resName, "mipmap", skinPackageName);
        }

        if (targetId == 0) {
            return ContextCompat.getDrawable(context, resOriId);
        }

        Drawable result = null;
        // The two-argument getDrawable is used from API 22 on; the theme passed is null, so no
        // theme attributes are resolved.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            result = skinResources.getDrawable(targetId);
        } else {
            result = skinResources.getDrawable(targetId, null);
        }
        return result;
    }

    public String getString(int resOriId) {
        if (useHostResources) {
            return context.getString(resOriId);
        }

        int targetId = getSkinResourceId(resOriId, context.getResources().getResourceTypeName(resOriId));
        return targetId == 0 ? context.getString(resOriId) : skinResources.getString(targetId);
    }

    // 获取皮肤资源的ID
    public final int getSkinResourceId(int resOriId, String type) {
        // Any failure, such as an id unknown to host resources or no skin resources, yields 0 and
        // therefore a host fallback.
        try {
            String temp = context.getResources().getResourceEntryName(resOriId);
            return skinResources.getIdentifier(mapResourceName(temp), type, skinPackageName);
        } catch (Exception e) {
            return 0;
        }
    }

    // 获取原始资源名映射皮肤的资源名
    public final String mapResourceName(String orgName) {
        if (resourceNameMap.containsKey(orgName)) {
            return resourceNameMap.get(orgName);
        }
        return orgName;
    }


    // 获取皮肤PackageName
    public final String getSkinPackageName(String skinPath) {
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageArchiveInfo returns null for a file that is not a readable package; the
            // resulting exception is caught and null is returned.
            PackageInfo info = pm.getPackageArchiveInfo(skinPath, PackageManager.GET_ACTIVITIES);
            return info.packageName;
        } catch (Exception e) {
            LogFacade.warn(logTag, "getSkinPackageName fail:" + e.toString());
            return null;
        }
    }

    @Nullable
    public final Resources loadSkinResources(String skinPath) {
        try {
            // The AssetManager is created and pointed at the package by reflection, calling
            // addAssetPath by name; display metrics and configuration come from the host so
            // qualifiers resolve the same way.
            AssetManager assetManager = AssetManager.class.newInstance();
            assetManager.getClass().getMethod("addAssetPath", String.class).invoke(assetManager, skinPath);
            Resources resources = context.getResources();
            return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
        } catch (Exception e) {
            LogFacade.warn(logTag, "getSkinResources fail:" + e.toString());
            return null;
        }
    }

    // 加载配置
    public final boolean loadConfig() {
        // Returns false, keeping host resources, if the path is empty, the package has no raw
        // config, it can't be read or parsed, it has no versionControl entries, or now lies
        // outside the inclusive startTime to endTime range in epoch milliseconds.
        if (TextUtils.isEmpty(skinPath)) {
            return false;
        }

        int descriptionId = skinResources.getIdentifier("config", "raw", skinPackageName);
        if (descriptionId == 0) {
            LogFacade.warn(logTag, "can't get the description in skin package!");
            return false;
        }

        String controlCdn = StringUtils2.readString(skinResources.openRawResource(descriptionId));
        if (controlCdn == null) {
            LogFacade.warn(logTag, "can't read the description content!");
            return false;
        }

        ResConfigModel controlResModel = null;
        try {
            controlResModel = JSON.parseObject(controlCdn, ResConfigModel.class);
        } catch (Exception ignored) {
        }

        if (controlResModel == null || CollectionUtils2.isCollectionEmpty(controlResModel.versionControl)) {
            return false;
        }

        long current = System.currentTimeMillis();
        if (current < controlResModel.startTime || current > controlResModel.endTime) {
            return false;
        }

        for (VersionDescModel model : controlResModel.versionControl) {
            if (model == null) {
                continue;
            }

            // A version matches only when it equals the whole skinPath string; the first matching
            // model wins and its renames are merged into resourceNameMap.
            for (String version : model.version) {
                if (TextUtils.equals(version, skinPath)) {
                    if (model.special != null) {
                        for (SpecialUnit unit : model.special) {
                            resourceNameMap.put(unit.origin, unit.changed);
                        }
                    }

                    return true;
                }
            }
        }

        return false;
    }

    public boolean isUseHostResources() {
        return useHostResources;
    }

    public boolean loadSkin(String skinPath) {
        if (TextUtils.isEmpty(skinPath)) {
            return false;
        }
        // Resetting first means a failed load leaves host resources active with no stale renames.
        reset();

        skinPackageName = getSkinPackageName(skinPath);
        skinResources = loadSkinResources(skinPath);

        if (skinPackageName == null || skinResources == null) {
            LogFacade.warn(logTag, "load skin package failed!");
            return false;
        }
        // Returns true only when the config accepted this path.
        useHostResources = !loadConfig();
        return !useHostResources;
    }

}
