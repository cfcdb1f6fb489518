package app.icon;

import android.view.View;

import festival.IconHost;

/**
 * Tags in this class are boxed Integers, and findViewWithTag compares them with equals, so the
 * value matters and not the instance.
 */
public class IconViewHelper {
    public static final Integer TAG_SINGLE_ICON = 0x2001;
    public static final Integer TAG_MULTI_ICON = 0x2002;
    public static final Integer TAG_UNIQUE_KEY = 0x2003;
    public static final Integer TAG_REMOVABLE = 0x2004;


    public static boolean addIcon(IconHost iconHost, View view, Integer flag) {
        if (iconHost == null || view == null || !canAddIcon(iconHost, flag)) {
            return false;
        }
        // The flag is stored as the view's tag so that findIcon and canAddIcon can find the view
        // again by that value.
        view.setTag(flag);
        iconHost.getIconContainer().addView(view);
        return true;
    }

    /**
     * Only TAG_UNIQUE_KEY is restricted: it is refused while the container holds a view tagged
     * TAG_SINGLE_ICON. Any other non-null tag is always allowed.
     */
    public static boolean canAddIcon(IconHost iconHost, Integer tag) {
        if (iconHost == null || tag == null) {
            return false;
        }
        if (tag.equals(TAG_UNIQUE_KEY)) {
            View view = iconHost.getIconContainer().findViewWithTag(TAG_SINGLE_ICON);
            if (view != null) {
                return false;
            }
        }

        return true;
    }

    public static final <T extends View> T findIcon(IconHost iconHost, Integer tag) {
        if (iconHost == null || tag == null) {
            return null;
        }
        return iconHost.getIconContainer().findViewWithTag(tag);
    }
}
