/*
 * Gives the icon manager a page URL for white-list checks and a container view.
 */
package festival;

import android.view.ViewGroup;

public interface IconHost {

    String getFestivalPageUrl();

    ViewGroup getIconContainer();

}
