/*
 * Edits and compares URLs with android.net.Uri: appends, replaces and removes query parameters,
 * compares URLs while ignoring the fragment or the query, strips a leading www from the host, and
 * resolves short links. The query-editing methods share one pattern: collect the parameters to
 * keep into a HashMap of name to value list, clear the query on a Uri.Builder, and append every
 * value back. Kept parameters therefore come out in HashMap order rather than their original
 * order. queryLongUrl checks a URL with isShortUrl before starting QueryLongUrlHttpTask.
 */
package app.util3;

import android.net.Uri;
import android.net.Uri.Builder;
import android.text.TextUtils;

import com.netease.talnolor.httptask.all.QueryLongUrlHttpTask;

import util.collection.CollectionUtils2;
import app.http.request.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class UrlUtils {
   /**
    * A null key or null value returns url unchanged. Otherwise the result comes from
    * appendQueryParams, so an empty url becomes an empty string.
    */
   public static String addQueryParameter(String url, String key, String value) {
      String result = url;
      if (key != null) {
         if (value == null) {
            result = url;
         } else {
            HashMap params = new HashMap();
            params.put(key, value);
            result = appendQueryParams(url, params);
         }
      }

      return result;
   }

   /**
    * Appends without removing existing values, so a url ending in ?a=1 with {a: 2} ends in
    * ?a=1&a=2. An empty url, or params that CollectionUtils2 reports empty, gives an empty string
    * rather than the url.
    */
   public static String appendQueryParams(String url, Map<String, String> params) {
      if (!CollectionUtils2.isEmpty(params)) {
         if (TextUtils.isEmpty(url)) {
            return "";
         } else {
            Builder builder = Uri.parse(url).buildUpon();
            Iterator iterator = params.entrySet().iterator();

            while(iterator.hasNext()) {
               Entry entry = (Entry)iterator.next();
               builder.appendQueryParameter((String)entry.getKey(), (String)entry.getValue());
            }

            return builder.build().toString();
         }
      } else {
         return "";
      }
   }

   public static boolean isSameUrl(String url1, String url2, boolean ignoreFragment, boolean ignoreQuery) {
      // A null or empty URL on either side makes the pair unequal.
      if (!TextUtils.isEmpty(url1) && !TextUtils.isEmpty(url2)) {
         // With neither flag set, the raw strings are compared. Otherwise both URLs are normalized
         // the same way and their rebuilt strings are compared.
         if (ignoreFragment || ignoreQuery) {
            Uri uri1 = Uri.parse(url1);
            Uri uri2 = Uri.parse(url2);
            Builder builder1 = uri1.buildUpon();
            Builder builder2 = uri2.buildUpon();
            if (ignoreFragment) {
               // Both sides get the same empty fragment, so URLs that differ only after # compare
               // equal.
               builder1 = builder1.fragment("");
               builder2 = builder2.fragment("");
            }

            if (ignoreQuery) {
               builder1.clearQuery();
               builder2.clearQuery();
            }

            uri1 = builder1.build();
            uri2 = builder2.build();
            return TextUtils.equals(uri1.toString(), uri2.toString());
         }

         return TextUtils.equals(url1, url2);
      } else {
         return false;
      }
   }

   public static Uri removeAndroidQueryParams(Uri uri) {
      if (uri == null) {
         return null;
      } else {
         Set names = uri.getQueryParameterNames();
         HashMap queryParams = new HashMap();
         Iterator nameIterator = names.iterator();

         String name;
         while(nameIterator.hasNext()) {
            name = (String)nameIterator.next();
            // Drops every parameter whose name ends in _android and keeps all values of the rest,
            // so ?a=1&b_android=2&a=3 keeps a=1 and a=3.
            if (!name.endsWith("_android")) {
               queryParams.put(name, uri.getQueryParameters(name));
            }
         }

         Builder builder = uri.buildUpon();
         builder.clearQuery();

         Iterator valueIterator;
         for(Iterator queryIterator = queryParams.entrySet().iterator(); queryIterator.hasNext(); ) {
            Entry query = (Entry)queryIterator.next();
            name = (String)query.getKey();
            valueIterator = ((List)query.getValue()).iterator();

            while(valueIterator.hasNext()) {
               String value = (String)valueIterator.next();
               builder = builder.appendQueryParameter(name, value);
            }
         }

         return builder.build();
      }
   }

   /**
    * Same rebuild as removeAndroidQueryParams, except that names listed in excludedNames are
    * dropped. A null set returns the uri itself.
    */
   public static Uri removeQueryParams(Uri uri, Set<String> excludedNames) {
      if (uri == null) {
         return null;
      } else if (excludedNames == null) {
         return uri;
      } else {
         Set names = uri.getQueryParameterNames();
         HashMap queryParams = new HashMap();
         Iterator nameIterator = names.iterator();

         String name;
         while(nameIterator.hasNext()) {
            name = (String)nameIterator.next();
            if (!excludedNames.contains(name)) {
               queryParams.put(name, uri.getQueryParameters(name));
            }
         }

         Builder builder = uri.buildUpon();
         builder.clearQuery();

         Iterator valueIterator;
         for(Iterator queryIterator = queryParams.entrySet().iterator(); queryIterator.hasNext(); ) {
            Entry query = (Entry)queryIterator.next();
            name = (String)query.getKey();
            valueIterator = ((List)query.getValue()).iterator();

            while(valueIterator.hasNext()) {
               String value = (String)valueIterator.next();
               builder = builder.appendQueryParameter(name, value);
            }
         }

         return builder.build();
      }
   }

   public static String getHostWithoutWww(String url) {
      if (TextUtils.isEmpty(url)) {
         return "";
      } else {
         String host = Uri.parse(url).getHost();
         String result = host;
         if (host == null) {
            result = "";
         }

         host = result;
         if (result.startsWith("www.")) {
            host = result.substring("www.".length());
         }

         return host;
      }
   }

   public static String getQueryParam(String url, String name) {
      // An empty name gives an empty string, but a name absent from the query gives null from
      // Uri.getQueryParameter.
      return TextUtils.isEmpty(name) ? "" : Uri.parse(url).getQueryParameter(name);
   }

   public static boolean isShortUrl(String url) {
      if (TextUtils.isEmpty(url)) {
         return false;
      } else {
         Uri uri = Uri.parse(url);
         String scheme = uri.getScheme();
         if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
         } else {
            // A URL counts as short when it uses http or https and the first path segment, as
            // returned by CollectionUtils2.first, is exactly a.
            return TextUtils.equals("a", (CharSequence)CollectionUtils2.first(uri.getPathSegments()));
         }
      }
   }

   public static void queryLongUrl(String url, ResponseCallback callback) {
      // Without a callback nothing can be reported, so the check is skipped entirely.
      if (callback == null) {
         return;
      }
      if (!isShortUrl(url)) {
         // An invalid URL is reported through the error callback with status 400 instead of
         // starting a request.
         callback.onHttpErrorResponse(0, QueryLongUrlHttpTask.class.getName(), 400, "invalid short url");
      } else {
         (new QueryLongUrlHttpTask(url)).query(callback);
      }
   }

   /**
    * Puts the single key and value into a map and passes it to replaceQueryParams.
    */
   public static String replaceQueryParam(String url, String key, String value) {
      HashMap params = new HashMap();
      params.put(key, value);
      return replaceQueryParams(url, params);
   }

   public static String replaceQueryParams(String url, Map<String, String> params) {
      // An empty url or empty params gives an empty string.
      if (!CollectionUtils2.isEmpty(params) && !TextUtils.isEmpty(url)) {
         Uri uri = Uri.parse(url);
         Builder builder = uri.buildUpon();
         Set names = uri.getQueryParameterNames();
         HashMap queryParams = new HashMap();
         Iterator nameIterator = names.iterator();

         String name;
         while(nameIterator.hasNext()) {
            name = (String)nameIterator.next();
            queryParams.put(name, uri.getQueryParameters(name));
         }

         Iterator paramIterator = params.entrySet().iterator();

         // The outer loop runs once, since its body ends in a return.
         while(true) {
            // Each given key replaces all existing values for that name with its single value, so
            // ?a=1&a=2&b=3 with {a: 9} yields a=9 and b=3.
            while(paramIterator.hasNext()) {
               Entry param = (Entry)paramIterator.next();
               name = (String)param.getKey();
               ArrayList values = new ArrayList();
               values.add(param.getValue());
               queryParams.put(name, values);
            }

            builder.clearQuery();
            Iterator queryIterator = queryParams.entrySet().iterator();

            while(queryIterator.hasNext()) {
               Entry query = (Entry)queryIterator.next();
               String key = (String)query.getKey();
               Iterator valueIterator = ((List)query.getValue()).iterator();

               while(valueIterator.hasNext()) {
                  String value = (String)valueIterator.next();
                  builder.appendQueryParameter(key, value);
               }
            }

            return builder.build().toString();
         }
      } else {
         return "";
      }
   }
}
