/*
 * Header and MIME-type helpers over the app's Response type, a request runner that logs any
 * exception and returns a null response, and a preset client builder. Content-type parsing goes
 * through MediaType.parse. The header helpers return null for a null response, a missing header or
 * an unparsable value.
 */
package app.xcache;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Protocol;

import app.http.MediaType;
import app.http.PayMethodHandler;
import app.http.ResUtils;
import app.http.Response;
import app.settings.ErrorLogger;
import app.settings.XCacheSettings;

public class HttpUtils {

    public static String getContentEncoding(Response response) {
        return response == null ? null : response.header("content-encoding");
    }

    public static String getContentType(Response response) {
        return response == null ? null : response.header("content-type");
    }

    public static String getCharsetName(Response response) {
        if (response == null) {
            return null;
        }

        String contentType = response.header("content-type");
        if (contentType == null) {
            return null;
        }

        MediaType mediaType = MediaType.parse(contentType);
        if (mediaType == null) {
            return null;
        }
        // Passing null as the default yields null when the content type has no charset parameter,
        // as with "text/html" compared with "text/html; charset=utf-8".
        Charset charset = mediaType.charset(null);
        return charset == null ? null : charset.name();
    }

    public static Response executeRequest(ResUtils httpClient, PayMethodHandler request) {
        Response response = null;
        try {
            // Any exception is sent to the configured error logger, if one is set, and the method
            // returns null, so callers must treat null as a failed download.
            response = httpClient.newCall(request).execute();
        } catch (Exception e) {
            ErrorLogger logger = XCacheSettings.getInstance().getErrorLogger();
            if (logger != null) {
                logger.log("xcache_download_error", "", e.toString());
            }
        }
        return response;
    }

    public static String parseMimeType(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        MediaType mediaType = MediaType.parse(str);
        if (mediaType == null) {
            return null;
        }
        // Parameters are dropped: "text/html; charset=utf-8" becomes "text/html".
        return mediaType.type() + "/" + mediaType.subtype();
    }
    
    public static String getResponseMimeType(Response response) {
        if (response == null) {
            return null;
        }
        String contentType = response.header("content-type");
        if (contentType == null) {
            return null;
        }
        MediaType mediaType = MediaType.parse(contentType);
        if (mediaType == null) {
            return null;
        }
        return mediaType.type() + "/" + mediaType.subtype();
    }
    

    /**
     * HTTP/2 is listed before HTTP/1.1, with retry on connection failure and redirect following
     * turned on; the builder is returned unbuilt so callers can add further settings.
     */
    public static ResUtils.Builder newHttpClientBuilder() {
        List<Protocol> protocols = new ArrayList<Protocol>();
        protocols.add(Protocol.HTTP_2);
        protocols.add(Protocol.HTTP_1_1);
        return new ResUtils.Builder()
                .protocols(protocols)
                .retryOnConnectionFailure(true)
                .followRedirects(true);
    }

}
