/*
 * Keeps the R.string id in one static final field for callers to reference.
 */
package collector.resource;

import com.netease.collector.R;

/** SearchView 语音按钮描述文字的资源 id
 * **/
public class SearchStrings {

    public static final int voiceDescription = R.string.abc_searchview_description_voice;
}
