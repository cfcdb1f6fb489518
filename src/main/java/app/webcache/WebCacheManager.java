/*
 * Serves web requests from locally unpacked web app packages and keeps those packages in sync with
 * the server. Each project is a folder under files/webcache, and preferences in the "webcache"
 * module hold its version and domain list. openCachedStream maps a URL host to projects through
 * domainProjects and returns the first cached file that matches the path. startSync runs run on a
 * pool thread, which reports local versions, starts a WebappDownloader for each returned model and
 * waits for all of them.
 */
package app.webcache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.netease.talnolor.abtest2.tester.XCacheAbTester;
import com.netease.yanxuan.application.AppContext;
import app.util3.JsonUtil;
import app.util3.LogUtils2;
import app.prefs.PreferenceHelper;
import app.prefs.ValueHolder;
import util.collection.CollectionUtils2;
import util.collection.Predicate2;
import app.task.BackgroundExecutor;
import app.context.thread.ThreadPool;

import com.netease.talnolor.httptask.config.WebappCheckConfigHttpTask;
import com.netease.talnolor.httptask.config.WebappCheckConfigModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public class WebCacheManager implements Runnable {
    /**
     * Created on the first getInstance call and shared by the downloaders and the request path.
     */
    public static WebCacheManager instance;
    /**
     * Absolute path of the webcache folder, resolved once and then reused; it stays null until an
     * app context with a files dir is available.
     */
    public static String cacheDir;

    /**
     * Maps a host, or the special key "all", to the names of the projects that serve it.
     */
    public Map<String, Set<String>> domainProjects = new HashMap<>();
    /**
     * Reset to 0 at the start of each sync, changed by onConfigUpdated, and read after all
     * downloads finish to update the stored "diff" counter.
     */
    public int syncState = 0; // 0 = no diff, 1 = diff, 2 = fix diff

    /**
     * Set by startSync and cleared when run ends, so at most one sync runs at a time.
     */
    public boolean syncing = false;
    /**
     * Caches one preference-backed holder per project key, so repeated lookups share the same flag
     * object.
     */
    public Map<String, ValueHolder<Boolean>> inProcessFlags = new HashMap<>();

    public static WebCacheManager getInstance() {
        if (instance == null) {
            synchronized (WebCacheManager.class) {
                if (instance == null) {
                    instance = new WebCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the folder on first use; it returns null when there is no context or files dir, and
     * callers treat that as cache unavailable.
     */
    public static String getCacheDir() {
        if (cacheDir == null) {
            Context context = AppContext.getContext();
            File baseDir = context != null ? context.getFilesDir() : null;
            if (baseDir != null) {
                File dir = new File(baseDir, "webcache");
                if (!dir.exists()) dir.mkdirs();
                cacheDir = dir.getAbsolutePath();
            }
        }
        return cacheDir;
    }

    /**
     * Preference key for a project's stored version; e.g. "shop" gives "shop_project".
     */
    public final String projectKey(String project) {
        return String.format(Locale.CHINA, "%s_project", project);
    }

    /**
     * Preference key for a project's domain list stored as a JSON array; e.g. "shop" gives
     * "shop_domains".
     */
    public final String domainsKey(String project) {
        return String.format(Locale.CHINA, "%s_domains", project);
    }

    /**
     * Returns the holder for a project's flag, creating it with default false on first use; e.g.
     * project "shop" uses key "webcache_shop_inprocess". Downloaders set the flag while they
     * replace files.
     */
    public ValueHolder<Boolean> inProcessFlag(String project) {
        String key = String.format(Locale.CHINA, "webcache_%s_inprocess", project);
        ValueHolder<Boolean> flag = inProcessFlags.get(key);
        if (flag == null) {
            flag = new ValueHolder<>(key, false, Boolean.class);
            inProcessFlags.put(key, flag);
        }
        return flag;
    }

    /**
     * Returns null, meaning no cache, in these cases: the experiment is off, the URL has no path,
     * or no project that is not updating has a matching file. Otherwise it returns an open stream
     * that the caller must close.
     */
    public InputStream openCachedStream(String reqUrl) {
        if (!XCacheAbTester.getInstance().isUseXCache()) return null;

        if (TextUtils.isEmpty(reqUrl)) return null;

        Uri uri = Uri.parse(reqUrl);
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) return null;

        Set<String> projects = getDomainProjects(uri.getHost());
        if (projects == null) return null;

        String rootDir = getCacheDir();
        if (rootDir == null) return null;

        for (String project : projects) {
            ValueHolder<Boolean> inProcessFlag = inProcessFlag(project);
            if (inProcessFlag.get()) continue; // 在更新中，直接跳过

            String fullPath;
            // e.g. root R, project "shop" and path "/js/app.js" give R/shop/js/app.js; a path
            // without a leading separator gets one inserted.
            if (path.startsWith(File.separator)) {
                fullPath = String.format(Locale.CHINA, "%s%s%s%s", rootDir, File.separator, project, path);
            } else {
                fullPath = String.format(Locale.CHINA, "%s%s%s%s%s", rootDir, File.separator, project, File.separator, path);
            }

            File cacheFile = new File(fullPath);
            // The canonical check rejects paths such as "/../other/x" that would resolve outside
            // the project's own folder.
            if (!isInsideDir(cacheFile, new File(rootDir, project))) continue;
            if (cacheFile.exists() && cacheFile.isFile()) {
                try {
                    LogUtils2.info("WEBCACHE", String.format(Locale.CHINA, "use cache %s", reqUrl));
                    // The first existing file wins; because projects come from a HashSet, their
                    // order is unspecified when several projects serve the same host.
                    return new FileInputStream(cacheFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Appending the separator stops a sibling such as "shop2" from passing as inside "shop"; any
     * IO error counts as outside.
     */
    private static boolean isInsideDir(File file, File dir) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the union of projects for the exact host and those under "all", in a new set. An
     * empty map triggers a reload, so a cache with no mapped projects is rescanned on each call.
     */
    public final synchronized Set<String> getDomainProjects(String domain) {
        if (domainProjects.isEmpty()) {
            loadDomainProjects();
        }

        Set<String> projects = new HashSet<>();
        if (domainProjects.containsKey(domain)) {
            projects.addAll(domainProjects.get(domain));
        }
        if (domainProjects.containsKey("all")) {
            projects.addAll(domainProjects.get("all"));
        }

        return projects;
    }

    /**
     * Rebuilds the map from disk. Each subfolder of the cache folder is a project, and its stored
     * domain JSON lists the hosts it serves. A project with no stored list, or an empty one, gets
     * no entry.
     */
    public final synchronized void loadDomainProjects() {
        domainProjects.clear();

        String cacheDir = getCacheDir();
        File cacheDirFile = cacheDir != null ? new File(cacheDir) : null;
        if (cacheDirFile == null || !cacheDirFile.exists()) return;

        List<String> projects = new ArrayList<>();
        File[] children = cacheDirFile.listFiles();
        for (File child : children) {
            if (child.isDirectory()) {
                projects.add(child.getName());
            }
        }

        for (String project : projects) {
            String domainsJson = PreferenceHelper.getStringInModule("webcache", domainsKey(project), null);
            List<String> domains = JsonUtil.parseArray(domainsJson, String.class);

            if (domains != null) {
                for (String domain : domains) {
                    Set<String> domainProjectSet = domainProjects.get(domain);
                    if (domainProjectSet == null) {
                        domainProjectSet = new HashSet<>();
                        domainProjects.put(domain, domainProjectSet);
                    }
                    domainProjectSet.add(project);
                }
            }
        }
    }

    /**
     * Called from each downloader thread, which is why it is synchronized. Failed downloads are
     * ignored. Status -1 removes the stored version and domains; any other status stores the
     * version and merges the domains into the map.
     */
    public synchronized void onConfigUpdated(boolean success, WebappCheckConfigModel model) {
        if (model == null || !success) return;

        if (model.status == -1) {
            PreferenceHelper.removeKeyInModule("webcache", projectKey(model.project));
            PreferenceHelper.removeKeyInModule("webcache", domainsKey(model.project));
            return;
        }

        // From 0, a status-1 model moves the state to 2; any status-0 model moves it to 1 unless
        // it is already 1. So models with status 1 then 0 end at 1, and models with status 0 then
        // 1 also stay at 1.
        if (syncState == 0 && model.status == 1) {
            syncState = 2;
        } else if (syncState != 1 && model.status == 0) {
            syncState = 1;
        }

        PreferenceHelper.putStringInModule("webcache", projectKey(model.project), model.version);

        if (model.userData != null) {
            List<String> domains = new ArrayList<>();
            // A null or empty domain list means the project serves every host, recorded in memory
            // under "all".
            if (CollectionUtils2.isCollectionEmpty(model.userData.domains)) {
                domains.add("all");
            } else {
                domains.addAll(model.userData.domains);
            }

            for (String domain : domains) {
                Set<String> projects = domainProjects.get(domain);
                if (projects == null) {
                    projects = new HashSet<>();
                    domainProjects.put(domain, projects);
                }
                projects.add(model.project);
            }

            // Only a non-null list is persisted, so a null list leaves any earlier stored domains
            // in place.
            if (model.userData.domains != null) {
                String domainsJson = JsonUtil.toJsonString(model.userData.domains, true);
                PreferenceHelper.putStringInModule("webcache", domainsKey(model.project), domainsJson);
            }
        }
    }

    /**
     * Does nothing while the experiment is off or a sync is running; being synchronized stops two
     * callers from both starting one.
     */
    public synchronized void startSync() {
        if (!XCacheAbTester.getInstance().isUseXCache()) return;
        if (syncing) return;
        syncing = true;
        ThreadPool.execute(this, "webcache");
    }

    @Override
    public void run() {
        try {
            String cacheDir = getCacheDir();
            if (cacheDir == null) return;
            File cacheDirFile = new File(cacheDir);
            // Every entry in the cache folder is treated as a project name, and only entries with
            // a stored version are reported to the server.
            String[] files = cacheDirFile.list();

            if (!cacheDirFile.exists() || files == null) return;

            List<WebappCheckConfigHttpTask.WebVersion> webVersions = new ArrayList<>();

            for (String project : files) {
                String version = PreferenceHelper.getStringInModule("webcache", projectKey(project), null);
                if (!TextUtils.isEmpty(version)) {
                    WebappCheckConfigHttpTask.WebVersion webVersion = new WebappCheckConfigHttpTask.WebVersion();
                    webVersion.project = project;
                    webVersion.version = version;
                    webVersions.add(webVersion);
                }
            }

            // diff counts syncs that ended in state 1; once it reaches 3, the task is built with
            // printlog false.
            int diff = PreferenceHelper.getIntInModule("webcache", "diff", 0);
            boolean printlog = diff < 3;
            WebappCheckConfigHttpTask task = new WebappCheckConfigHttpTask(printlog, webVersions);
            Object models = task.executeDefault();
            if (models == null) return;

            Collection<WebappCheckConfigModel> newModels = CollectionUtils2.filter((List<WebappCheckConfigModel>) models, new Predicate2<WebappCheckConfigModel>() {
                @Override
                public boolean test(WebappCheckConfigModel model) {
                    return model != null;
                }
            });
            if (CollectionUtils2.isCollectionEmpty(newModels)) return;

            // Reset before the downloads start, so only this round's onConfigUpdated calls decide
            // the outcome.
            syncState = 0;
            // One count per model, and each downloader counts down after its onConfigUpdated call.
            // await therefore returns only when every download has finished and been applied.
            final CountDownLatch latch = new CountDownLatch(newModels.size());
            for (final WebappCheckConfigModel model : newModels) {
                WebappDownloader downloader = new WebappDownloader(model) {
                    @Override
                    public void run() {
                        super.run();
                        onConfigUpdated(isSuccess(), model);
                        latch.countDown();
                    }
                };
                BackgroundExecutor.getInstance().execute(downloader);
            }

            try {
                latch.await();
                // State 1 increments the diff counter, state 2 removes it, and state 0 leaves it
                // unchanged.
                if (syncState == 1) {
                    PreferenceHelper.putIntInModule("webcache", "diff", diff + 1);
                } else if (syncState == 2) {
                    PreferenceHelper.removeKeyInModule("webcache", "diff");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } finally {
            // Cleared on every exit path, including early returns and exceptions, so a later
            // startSync can start a new round.
            syncing = false;
        }
    }
}
