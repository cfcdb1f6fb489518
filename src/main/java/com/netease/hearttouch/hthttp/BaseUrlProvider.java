package com.netease.hearttouch.hthttp;

/**
 * base url.
 */
public class BaseUrlProvider {

   /**
    * Empty until init supplies a non-empty one. getUrl then yields just the api path.
    */
   public static String baseUrl = "";

    public static String getBaseUrl() {
        return baseUrl;
    }
}
