package net.syvevex;

import android.util.Log;

import com.netease.volley.Request;
import com.netease.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Always a POST. Parts are added before sending, and all of them are written through one
 * MultipartEntity.
 */
public abstract class MultipartRequest<T> extends Request<T> {
	public MultipartEntity mMultipartEntity;

    public final Response.Listener<T> mListener;

    
    /**
     * Charset used for every string part.
     */
    public static final String PROTOCOL_CHARSET = "utf-8";

    public static final int TIMEOUT_MS = 60000;

    /**
     * Creates a new multipart request.
     * @param url              URL to make multipart request to
     * @param errorListener    Error listener, or null to ignore errors
     */
    public MultipartRequest(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        mListener = listener;
        mMultipartEntity = new MultipartEntity();
    }
    public void addFilePart(String name,PartSource partSource){
        // No file name override is given. The content type comes from the source and may be null.
        FilePart fp = new FilePart(name,partSource, null,partSource.getContentType());
        mMultipartEntity.addPart(fp);
    }

    public void addStringPart(String name,String value){
        StringPart sp = new StringPart(name, value, PROTOCOL_CHARSET);
        mMultipartEntity.addPart(sp);
    }
    /**
     * Returns the MultipartEntity multipart entity that will compose the body of this request.
     */
    public MultipartEntity getMultipartEntity() {
        return mMultipartEntity;
    }

    @Override
    public byte[] getBody() {
        // Builds the whole body in memory. An IOException is logged and rethrown unchecked, so
        // no partial body is sent.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            mMultipartEntity.writeTo(bos);
        } catch (IOException e) {
            Log.e("", "IOException writing to ByteArrayOutputStream");
            throw new IllegalStateException("IOException writing multipart body", e);
        }
        return bos.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        // Taken from the entity, so the header describes the same body the entity writes.
        return mMultipartEntity.getContentType().getValue();
    }
    @Override
    public void deliverResponse(T response) {
        // The two-argument listener receives null as its second value.
        if (mListener != null) 
            mListener.onResponse(response,null);
    }
    
    @Override    
    public void deliverResponse(Response<T> backResponse) {        
    	if (mListener != null) {
    		// Passes the response's result and backResult together.
    		mListener.onResponse(backResponse.result, backResponse.backResult);
    	}
    }  
}
