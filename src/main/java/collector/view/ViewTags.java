/*
 * Resource ids used as View tag keys; ViewTracker reads the click name and click data stored under
 * them.
 */
package collector.view;

import com.netease.collector.R;

public interface ViewTags {
    int clickNameTag = R.id.view_tag_for_click_name;
    int clickDataTag = R.id.view_tag_for_click_data;
}
