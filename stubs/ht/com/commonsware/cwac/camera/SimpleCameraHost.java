// Stand-in for the camera library's host settings (the device camera is not rebuilt): holds the
// options the picker's camera screen sets.
package ht.com.commonsware.cwac.camera;

import android.content.Context;

public class SimpleCameraHost {

    public final Context context;
    public boolean fullBleedPreview;

    public SimpleCameraHost(Context context) {
        this.context = context;
    }

    public static class Builder {
        private final SimpleCameraHost host;

        public Builder(SimpleCameraHost host) {
            this.host = host;
        }

        public Builder useFullBleedPreview(boolean fullBleedPreview) {
            host.fullBleedPreview = fullBleedPreview;
            return this;
        }

        public SimpleCameraHost build() {
            return host;
        }
    }
}
