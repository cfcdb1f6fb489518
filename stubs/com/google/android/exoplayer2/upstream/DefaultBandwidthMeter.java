// Stand-in for ExoPlayer's bandwidth meter (the registry serves ExoPlayer only as 2.14.2 and 2.19.1, whose callbacks differ from the 2.12-era ones the app overrides and calls): nothing is downloaded here, so no sample is sent.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.os.Handler;

public class DefaultBandwidthMeter implements BandwidthMeter {
    public static class Builder {
        public Builder(Context context) {
        }

        public DefaultBandwidthMeter build() {
            return new DefaultBandwidthMeter();
        }
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
    }
}
