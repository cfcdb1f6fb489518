/*
 * Exposes one string resource id as a public constant for other code.
 */
package app.config5;

import com.netease.libs.collector.R;

public class ResourceIds {

    public static final int voiceHintResId = R.string.abc_searchview_description_voice;

}
