// Stand-in for the NOS upload SDK's object description: where the file goes and with which token.
package nosclient;

public class NosUploadParams {

    public String bucket;
    public String token;
    public String object;
    public String mimeType;

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
