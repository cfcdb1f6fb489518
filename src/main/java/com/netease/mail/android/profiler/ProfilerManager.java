/*
 * Sets up the Profiler at most once per process. The first init call, with probability ENABLE_RATE
 * or always when forced, creates a file-backed normal store under the app's external files
 * directory, and that store may upload only on WiFi. buildProfile then registers the normal store,
 * an instant store paired with it, and any global stores. The connectivity manager is kept in a
 * static field so the upload check can read it later.
 */
package com.netease.mail.android.profiler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import com.netease.mail.profiler.Configs;
import com.netease.mail.profiler.Profiler;
import com.netease.mail.profiler.record.InstantRecordStore;
import com.netease.mail.profiler.record.NormalRecordStore;
import com.netease.mail.profiler.record.RecordStore;

import java.io.File;

public class ProfilerManager {
    
    private static final String TAG = "ProfilerManager";
    
    /**
     * Sets the chance that a non-forced init enables the normal store; Math.random() <= 0.1 holds
     * in about one run in ten.
     */
    private static final double ENABLE_RATE = 0.1;

    private static volatile ConnectivityManager cm;

    /**
     * The flag is set before any work, so a setup that fails or is skipped is not retried by later
     * calls.
     */
    private static volatile boolean isInit = false;

    private static synchronized void buildProfile(RecordStore areg, RecordStore... gr) {
        // A null varargs array is treated as no global stores. If there is no normal store either,
        // the Profiler is not built at all.
        if(gr == null) gr = new RecordStore[0];
        if(areg == null && gr.length == 0) {
    		return;
    	}
    	InstantRecordStore ireg = areg != null ? new InstantRecordStore(null) : null; 
    	try {
            Profiler.builder()
                      .normalStore(areg)
                      .instantStore(ireg)
                      .globalStore(gr)
                    .build();
    	} catch (Exception e) {
    	    Log.w(TAG, "Init wzp profiler failed", e);
    		cm = null;

    	}
    }


    public static synchronized void init(Context context, boolean force, RecordStore... gr) {
        if(isInit) return;
        isInit = true;

        NormalRecordStore areg = null;
        // Outside the sample areg stays null, so buildProfile registers only the global stores, if
        // any.
        if(force || Math.random() <= ENABLE_RATE) {
            try {
                Context appContext = context.getApplicationContext();
                cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                
                // Without external storage there is no normal store, so only the global stores
                // passed in are registered.
                if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Log.w(TAG, "External Storage is not usable");
                    buildProfile(null, gr);
                    return;
                }
                
                String path = null;
            
                // The wzp and profiler directories are created one level at a time, because mkdir
                // makes only the last directory of a path.
                File dir = appContext.getExternalFilesDir("wzp");
                if (!dir.exists()) {
                    dir.mkdir();
                }          
    
                dir = new File(dir, "profiler");
                if(!dir.exists()) {
                    dir.mkdir();
                }
                
                path = new File(dir, "normalStore.txt").getPath();
                
                areg = new NormalRecordStore(path, new RecordStore.UploadInterceptor() {
                    @Override
                    public boolean onUpload() {
                        return isWifiUsable();
                    }
                });
                
                // Forced runs also change both spent-time thresholds in Configs.
                if(force) {
                    Configs.setNormalRecordSpentTimeThreshold(1000);
                    Configs.setInstantRecordSpentTimeThreshold(1000);
                }
                
            } catch (Exception e) {
    		    Log.w(TAG, "Init wzp profiler new normalStore failed", e);
    			// If the store cannot be created, areg stays null and buildProfile still runs with
    			// the global stores.
    			cm = null;
            }
        }
        buildProfile(areg, gr);
    }
    
    private static boolean isWifiUsable() {
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
    	if (networkInfo != null && networkInfo.isConnected()) {
    		int networkType = networkInfo.getType();
            if (networkType == ConnectivityManager.TYPE_WIFI) {
    			return true;
    		}
    	}
    	return false;
    }

    private ProfilerManager(){
    }
}
