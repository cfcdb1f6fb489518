package app.trace.session;

/**
 * What the tracers read of one outgoing request: its URL (WZP requests: the path after the
 * service id), its method, the WZP service id, and the header and body that debug mode reports.
 * A skipped request is passed on untraced.
 */
public class RequestInfo {
    public String path;
    public int method;
    public String serviceId;
    public String requestHeader;
    public String requestBody;
    public boolean skipped;

    public boolean isSkipped() {
        return skipped;
    }
}
