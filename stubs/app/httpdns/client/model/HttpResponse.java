// Stand-in for the HTTPDNS SDK's answer of one request: status, body and how long it took.
package app.httpdns.client.model;

public class HttpResponse {
    public final int code;
    public final String body;
    public final long costTime;

    public HttpResponse(int code, String body, long costTime) {
        this.code = code;
        this.body = body;
        this.costTime = costTime;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }

    public long getCostTime() {
        return costTime;
    }
}
