/*
 * Wires vector caching into the application lifecycle. Database trimming and user-vector building
 * run through AsyncTask.execute, so neither blocks the calling thread. The three static getters
 * all return the same BaseApplication.application.
 */
package app.cache2;

import android.app.Application;
import android.os.AsyncTask;

import app.lifecycle.BaseApplication;
import app.cache.store.VectorDatabase;
import app.recommend.history.UserVectorCache;

public class CacheApplication extends BaseApplication {
    public CacheApplication(Application application) {
        super(application);
    }

    public static Application getApplication() {
        return BaseApplication.application;
    }

    public static Application getAppContext() {
        return BaseApplication.application;
    }

    public static Application getBaseApplication() {
        return BaseApplication.application;
    }

    @Override
    public void trimCache() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // create first makes sure the file and table exist, so trimRecords can open them.
                VectorDatabase.create(getBaseApplication()).trimRecords(getAppContext());
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                UserVectorCache.buildUserVector(getApplication());
            }
        });
    }
}
