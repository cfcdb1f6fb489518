/*
 * Runs skin switching for the app through a lazily created singleton built on SkinHost. init
 * installs an activity filter in skinCore, creates the resource loader once, fixes the skin
 * directories under the app's files dir, and queues the boot skin package for copying on the
 * thread pool. refreshSkin does nothing until init has created the loader, and it always runs the
 * host refresh on the main thread. canSkin lets the filter decide which activities get skinned.
 */
package app.skin;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.context.thread.ThreadPool;
import app.monitor.filter.ActivityFilter;

import skin.loader.SkinCopyTask;
import skin.loader.SkinResourceLoader;
import skin.view.SkinHost;

import app.monitor.filter.AcceptAllFilter;

import java.io.File;

import skin.attr.AttrRegistry;
import skin.attr.SkinAttr;

/**
 * 换肤实现的类
 */

public class SkinManager extends SkinHost {

    public static SkinManager instance;
    public String skinDir;
    public String resourceDir;
    public SkinResourceLoader skinResources;
    public boolean enabled = true; //默认打开换皮肤功能

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public ActivityFilter activityFilter = new AcceptAllFilter();

    /**
     * The instance is created on the first call. A second null check inside the class lock stops
     * concurrent first calls from creating two instances.
     */
    public static SkinManager getInstance() {
        if (instance == null) {
            synchronized (SkinManager.class) {
                if (instance == null) {
                    instance = new SkinManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void refreshSkin() {
        if (skinResources == null) {
            return;
        }
        // A call from a background thread is posted to the main looper, so the refresh runs later
        // rather than before refreshSkin returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.refreshSkin();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    SkinManager.super.refreshSkin();
                }
            });
        }
    }

    public void init(@NonNull Application application, String bootSkinPath, @NonNull ActivityFilter activityFilter) {
        // super.init runs even when this method then returns early. A second call repeats it but
        // keeps the first loader, filter and directories.
        super.init(application);
        if (application == null || skinResources != null) {
            return;
        }
        String version = null;
        try {
            // The version name is passed to SkinResourceLoader. If the package lookup fails, it
            // stays null and setup continues.
            version = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("SkinManager", String.valueOf(e));
        }

        // A null filter keeps the current one, which starts as AcceptAllFilter.
        if (activityFilter != null) {
            this.activityFilter = activityFilter;
        }
        skinCore.setFilter(this.activityFilter);
        skinResources = new SkinResourceLoader(application.getApplicationContext(), version);

        // Example: with files dir /data/x/files, the skin dir is /data/x/files/.skin and the
        // resource dir is /data/x/files/.skin/resource.
        skinDir = application.getFilesDir().getPath() + File.separator + ".skin";
        resourceDir = skinDir + File.separator + "resource";
        loadSkinPackage(bootSkinPath);
    }

    public boolean loadSkinPackage(String skinPath) {
        if (TextUtils.isEmpty(skinPath)) {
            return false;
        }
        File skinPackage = new File(skinPath);
        if (!skinPackage.exists()) {
            return false;
        }
        // The copy runs on the thread pool, so true only means the file exists and the task was
        // queued, not that the skin has been applied.
        ThreadPool.execute(new SkinCopyTask(skinPath, false));
        return true;
    }

    public void clearSkin() {
        skinCore.clear();
    }

    public String getSkinDir() {
        return skinDir;
    }

    public String getResourceDir() {
        return resourceDir;
    }

    public SkinResourceLoader getSkinResources() {
        return skinResources;
    }

    /**
     * Returns the same loader as getSkinResources.
     */
    public SkinResourceLoader getResources() {
        return skinResources;
    }

    /** The skin attribute that views name attrName are changed by (TabSkinHelper adds the tab pager ones). */
    public void addAttrHandler(String attrName, SkinAttr attr) {
        AttrRegistry.register(attrName, attr);
    }

    public boolean canSkin(Activity activity) {
        ActivityFilter activityFilter = this.activityFilter;
        // A null filter lets every activity be skinned.
        return activityFilter == null || activityFilter.shouldTrack(activity);
    }
}
