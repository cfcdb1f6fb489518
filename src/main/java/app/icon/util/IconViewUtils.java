/*
 * Adds icon views to a host's container and finds them by view tag. addIconView stamps the child
 * with the given tag before adding it, which is what lets findIconView locate it through
 * findViewWithTag. The special tag is refused while the container already holds a view tagged with
 * iconTagKey; every other non-null tag is allowed.
 */
package app.icon.util;

import android.view.View;

import app.festival.icon.FestivalIconHost;

public class IconViewUtils {

    public static final Integer iconTagKey = 8193;
    public static final Integer iconDefaultTag = 8194;
    public static final Integer iconSpecialTag = 8195;

    public static boolean isTagAllowed(FestivalIconHost frame, Integer tag) {
        if (frame == null || tag == null) {
            return false;
        }
        if (tag.compareTo(iconSpecialTag) == 0) {
            return frame.getIconContainer().findViewWithTag(iconTagKey) == null;
        }
        return true;
    }

    public static boolean addIconView(FestivalIconHost frame, View child, Integer tag) {
        if (frame == null || child == null || !isTagAllowed(frame, tag)) {
            return false;
        }
        child.setTag(tag);
        frame.getIconContainer().addView(child);
        return true;
    }

    public static final <T extends View> T findIconView(FestivalIconHost frame, Integer tag) {
        if (frame == null || tag == null) {
            return null;
        }
        return (T) frame.getIconContainer().findViewWithTag(tag);
    }
}
