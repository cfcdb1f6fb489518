/*
 * Buffers data points in memory and uploads them in batches once a trigger count is reached, or on
 * flush. init must run first: it sets the disk cache directory, the shared constants and the
 * appKey used by the send task. uploadDiskDps sends files left in that directory.
 */
package com.netease.epay.sdk.base.datacoll;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DataCollect {
    //Cache DataPoints
    public static List<DataPoint> cachePoints = new ArrayList<>(15);

    // Local Disk Cache
    public static final String DC_DISK_DIR = "epaysdkdc_";
    public static final String DC_DISK_FILE_SUFFIX = ".epaydc";
    public static String dcFileDir;

    /**
     * Batch trigger, 6 until init replaces it.
     */
    public static int size = 6;

    /**
     * append a data point
     **/
    public synchronized static void append(DataPoint dataPoint){
        cachePoints.add(dataPoint);
        // With size 6, the sixth append copies all six points into an array for the task, then
        // clears the list. A trigger of 0 or less uploads on every append.
        if(cachePoints.size() >= size ){
            DataPoint[] instance = new DataPoint[]{};
            DataPoint[] points = cachePoints.toArray(instance);
            new DataPointUploadTask().execute(points);
            cachePoints.clear();
        }
    }

    /**
     * send current cached DPs
     */
    public synchronized static void flush(){
        if(cachePoints.size() > 0){
            DataPoint[] instance = new DataPoint[]{};
            DataPoint[] points = cachePoints.toArray(instance);
            new DataPointUploadTask().execute(points);
            cachePoints.clear();
        }
    }

    public static String getDiskCacheDir() {
        return dcFileDir;
    }

    /**
     * Uses external app storage, falling back to internal storage. With nodot false the result
     * ends in a separator, e.g. ".../files/epaysdkdc_/".
     */
    public static String getExternalFilePath(Context c, String dir, boolean nodot){
        File f = c.getApplicationContext().getExternalFilesDir(null);
        if(f == null)
            f = c.getApplicationContext().getFilesDir();

        if(f != null){
            if(!nodot) dir = dir+File.separator;
            return f.getAbsolutePath()+File.separator+ dir;
        }else {
            return null;
        }
    }

    public static void init(Context c,String appKey,int trigger){
        // Only the first init sets the directory, but each call overwrites appKey and the trigger.
        if(dcFileDir == null)
            dcFileDir = getExternalFilePath(c,DC_DISK_DIR,false);

        BaseDataPointWrapper.initFixedParams(c,appKey);

        DataSendTask.appKey = appKey;
        size = trigger;
    }

    // upload disk cached DPs
    public static void uploadDiskDps(){
        if(dcFileDir == null) return;
        File dir = new File(dcFileDir);
        if(!dir.exists() || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if(files != null && files.length>0){
            new DiskCacheUploadTask().execute(files);
        }
    }


}
