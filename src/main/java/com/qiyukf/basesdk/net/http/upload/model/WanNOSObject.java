/*
 * Holds what one upload needs to address and authorize its object; NosUploadExecutor sends the
 * token as a header, puts bucket and object name in the path, and sends Content-Type only when it
 * is non-null.
 */
package com.qiyukf.basesdk.net.http.upload.model;

/**
 * Where and how a file is stored: the upload token, bucket, object name, MD5 and content type.
 */
public class WanNOSObject {

    private final String uploadToken;
    private final String bucket;
    private final String objectName;
    private final String md5;
    /**
     * The only field that can change after construction.
     */
    private String contentType;

    public WanNOSObject(String uploadToken, String bucket, String objectName, String md5, String contentType) {
        this.uploadToken = uploadToken;
        this.bucket = bucket;
        this.objectName = objectName;
        this.md5 = md5;
        this.contentType = contentType;
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public String getBucket() {
        return bucket;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getMd5() {
        return md5;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
