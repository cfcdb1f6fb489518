/*
 * Data holder for one network call's method, URL, response and status.
 */
package app.debug.floating.model;

public class FloatInfo {
    public String method;
    public String url;
    public String response;
    public boolean cached;
    public boolean success;
    public long timestamp;
}
