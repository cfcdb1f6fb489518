package com.netease.hearttouch.hthttp;

/**
 * base url.
 */
public class BaseUrlProvider {

   /**
    * Empty until init supplies a non-empty one; till then the base url that the app's start sets
    * (app.http.request.ApiConfig) serves.
    */
   public static String baseUrl = "";

    public static String getBaseUrl() {
        return baseUrl.isEmpty() ? app.http.request.ApiConfig.getBaseUrl() : baseUrl;
    }
}
