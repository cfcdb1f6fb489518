// Stub: stands in for the Hume channel SDK, which reads the distribution channel packed into the APK (no registry serves the Hume SDK); here the same META-INF entry as v1.ChannelHelper.
package hume;

import android.content.Context;

import v1.ChannelHelper;

public class HumeChannelHelper {

    /** The channel the APK carries; "" when none. */
    public static String getChannel(Context context) {
        return ChannelHelper.readChannel(context);
    }
}
