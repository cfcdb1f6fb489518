package tags;

import com.netease.yanxuan.R;

/**
 * Keys of the view tags that the exposure statistics read: the kind of tab and its cover params.
 */
public class TagKeys {
    public static final int TAB_TYPE = R.id.tag_tab_type;
    public static final int COVER_PARAMS = R.id.tag_cover_params;
}
