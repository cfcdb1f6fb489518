/*
 * Plain holder for a tab's label, drawable resource id and numeric tab id, all set by the
 * constructor.
 */
package app.mainpage.tabicon;

import androidx.annotation.DrawableRes;

public class TabTextItem {
    public String label;
    @DrawableRes
    public int iconRes;
    public int tabId;

    public TabTextItem(String label, @DrawableRes int iconRes, int tabId) {
        this.label = label;
        this.iconRes = iconRes;
        this.tabId = tabId;
    }
}
