// Stand-in for the NOS upload SDK's outcome: HTTP status, the server's message, the upload context.
package nosclient;

public class NosUploadResult {

    private final Object param;
    private final int code;
    private final String message;
    private final String uploadContext;

    public NosUploadResult(Object param, int code, String message, String uploadContext) {
        this.param = param;
        this.code = code;
        this.message = message;
        this.uploadContext = uploadContext;
    }

    public Object getParam() {
        return param;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUploadContext() {
        return uploadContext;
    }
}
