/*
 * Multipart request whose response body is decoded into a String using the charset named in the
 * response headers.
 */
package app.multipart;

import com.netease.volley.NetworkResponse;
import com.netease.volley.Response;
import com.netease.volley.toolbox.HttpHeaderParser;

import net.syvevex.MultipartRequest;

import java.io.UnsupportedEncodingException;

public class StringMultipartRequest extends MultipartRequest<String> {
    public StringMultipartRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public Response parseNetworkResponse(NetworkResponse networkResponse) {
        String parsed;
        try {
            parsed = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
        } catch (UnsupportedEncodingException e) {
            // If that charset is not supported, the bytes are decoded with the platform default
            // charset instead of failing the request.
            parsed = new String(networkResponse.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(networkResponse));
    }
}
