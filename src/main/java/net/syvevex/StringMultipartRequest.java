/*
 * Multipart POST request whose response body is decoded to a String and delivered with cache
 * metadata taken from the response headers.
 */
package net.syvevex;

import com.netease.volley.NetworkResponse;
import com.netease.volley.Response;
import com.netease.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class StringMultipartRequest extends MultipartRequest<String> {
	
	public StringMultipartRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
	@Override
	public Response parseNetworkResponse(NetworkResponse response) {
		 String parsed;
	        try {
	            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
	        } catch (UnsupportedEncodingException e) {
	            // If the charset named in the headers is unsupported, the bytes are decoded with
	            // the platform default charset instead.
	            parsed = new String(response.data);
	        }
	        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
	}

}
