/*
 * Base for background uploads: subclasses build the body, and encodePoints and send post it. All
 * tasks share one static HTTP client and the appKey set by DataCollect.init.
 */
package com.netease.epay.sdk.base.datacoll;

import android.os.AsyncTask;

import app.device.Logger2;

import com.netease.epay.sdk.base.util.SdkBase64;
import com.netease.epay.verifysdk.util.HashUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;

public abstract class DataSendTask<T> extends AsyncTask<T, Integer, String> {

    public static final MediaType textMediaType = MediaType.parse("text/plain; charset=UTF-8");
    public static String appKey;
    public static OkHttpClient httpClient;
    /**
     * Counts attempts on this instance, and send stops once it exceeds 1.
     */
    public int retryCount = 0;

    public DataSendTask(){
        // Built by the first task created and reused by all later ones.
        if(httpClient == null)
            httpClient = new OkHttpClient.Builder().writeTimeout(12, TimeUnit.SECONDS)
                    .connectTimeout(8,TimeUnit.SECONDS)
                    .readTimeout(8,TimeUnit.SECONDS)
                    .build();
    }

    /**
     * encode DataPoints as a Base64 JSON array
     * @param points DataPoints
     * @return  encoded DataPoints
     */
    public static String encodePoints(DataPoint[] points){
        JSONArray dps = new JSONArray();
        // Null or empty input still encodes an empty JSON array.
        if(points != null && points.length > 0) {
            for (int i = 0; i < points.length; i++) {
                dps.put(points[i].toJson());
            }
        }
        return SdkBase64.encode(dps.toString().getBytes());
    }

    /**
     * Send data points, retrying once on failure
     */
    public final boolean send(String content){
        // The appKey is sent only as its SHA-1 hash, so init must have set it before this runs.
        Request.Builder builder = new Request.Builder().addHeader("X-SHA1-APPKEY", HashUtil.sha1(appKey));

        builder.addHeader("X-CLIENT-IP", "127.0.0.1");
        builder.url("https://collector.example/track/s/");
        builder.post(RequestBody.create(textMediaType, content));

        boolean isS = false;
        Response response = null;
        // Starting from 0 this makes at most two attempts, because a non-successful status counts
        // like an IOException.
        while(retryCount <= 1){
            try {
                response = httpClient.newCall(builder.build()).execute();
                if(response != null){
                    Logger2.logDebug("DataSendTask:code"+ response.code() +"msg"+ response.message());
                    isS = response.isSuccessful();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Logger2.logDebug("DataSendTask:Exception:"+ e.getMessage());
            } finally {
                // The finally block closes the response and returns on success. Otherwise it
                // counts the attempt, so an exception and a bad status are handled the same way.
                if(response != null){
                    response.close();
                }

                if(isS){
                    return true;
                }
                retryCount++;
            }
        }

        // Reached after both attempts fail.
        return false;
    }



}
