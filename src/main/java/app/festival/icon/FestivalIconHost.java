/*
 * Contract a screen implements to receive a festival icon: a container view and its page URL.
 */
package app.festival.icon;

import android.view.ViewGroup;

public interface FestivalIconHost {

    ViewGroup getIconContainer();

    String getFestivalPageUrl();
}
