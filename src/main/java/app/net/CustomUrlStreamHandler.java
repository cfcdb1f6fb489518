/*
 * URL stream handler that answers every openConnection call with a new plugin.PluginURLConnection
 * for that URL.
 */
package app.net;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class CustomUrlStreamHandler extends URLStreamHandler {
    @Override
    public URLConnection openConnection(URL url) {
        return new plugin.PluginURLConnection(url);
    }
}
