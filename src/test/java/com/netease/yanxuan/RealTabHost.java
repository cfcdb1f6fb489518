package com.netease.yanxuan;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps added tabs out of the tab widget; the main page reads
 * each tab's view back from the widget, so the start runs TabHost's real code.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Its tab specs likewise keep their real indicators. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
